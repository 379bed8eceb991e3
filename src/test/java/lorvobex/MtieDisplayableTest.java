package lorvobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MtieDisplayableTest {
  @Test
  public void startShowsTheKnotList() throws Exception {
    MtieDisplayable list = new Phone().waitFor(MtieDisplayable.class);
    assertEquals("Mobile Tie Knots", list.getTitle());
    assertEquals(14, list.choiceGroup1.size());
    assertEquals("Atlantic", list.choiceGroup1.getString(0));
    assertEquals("Windsor", list.choiceGroup1.getString(13));
    assertEquals("Actual 14 Tie-Knots in the database !", list.getTicker().getString());
    assertEquals(Arrays.asList("Exit", "OK", "About"), Phone.commandLabels(list));
  }

  @Test
  public void exitEndsTheMidlet() throws Exception {
    Phone phone = new Phone();
    Phone.fire(phone.waitFor(MtieDisplayable.class), "Exit");
    assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
  }
}
