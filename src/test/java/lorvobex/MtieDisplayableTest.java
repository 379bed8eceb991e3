/*
 * Checks the knot list screen of the emulated phone: its title, fourteen choices and ticker, and
 * that Exit ends the MIDlet. It also checks that OK opens the chosen knot on step one. About on
 * both the list and knot screens should thank the user or ask them to register, depending on the
 * list's shareware flag.
 */
package lorvobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MtieDisplayableTest {
  @Test
  public void startShowsTheKnotList() throws Exception {
    MtieDisplayable list = new Phone().waitFor(MtieDisplayable.class);
    assertEquals("Mobile Tie Knots", list.getTitle());
    // The ticker's count of fourteen matches the number of choices.
    assertEquals(14, list.knotChoice.size());
    assertEquals("Atlantic", list.knotChoice.getString(0));
    assertEquals("Windsor", list.knotChoice.getString(13));
    assertEquals("Actual 14 Tie-Knots in the database !", list.getTicker().getString());
    Phone.assertCommands(list, "Exit", "OK", "About");
  }

  @Test
  public void exitEndsTheMidlet() throws Exception {
    Phone phone = new Phone();
    Phone.fire(phone.waitFor(MtieDisplayable.class), "Exit");
    // After Exit the emulator no longer reports this test's MIDlet as current.
    assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
  }

  @Test
  public void okOpensTheSelectedKnotOnStepOne() throws Exception {
    Phone phone = new Phone();
    MtieDisplayable list = phone.waitFor(MtieDisplayable.class);
    // Index 7 is the eighth choice, expected to be Oriental with six steps.
    list.knotChoice.setSelectedIndex(7, true);
    KnotsDisplayable knot = (KnotsDisplayable) phone.shows(list, "OK");
    assertEquals("Knot <Oriental>", knot.getTitle());
    Phone.assertStep(knot, "Step 1/6");
    Phone.assertCommands(knot, "Next >", "About", "Abort");
  }

  @Test
  public void aboutOnBothScreensThanksOrAsksToRegister() throws Exception {
    Phone phone = new Phone();
    MtieDisplayable list = phone.waitFor(MtieDisplayable.class);
    assertAbout(phone.shows(list, "About"), "Thanks for registering the software !");
    Displayable knot = phone.shows(list, "OK");
    assertAbout(phone.shows(knot, "About"), "Thanks for registering the software !");
    // A single flag on the list changes the About text on both screens, and the knot screen is not
    // reopened first.
    list.shareware = true;
    assertAbout(phone.shows(knot, "About"), "Please register");
    assertAbout(phone.shows(list, "About"), "Please register");
  }

  /**
   * Passes only for an Alert titled About, with an image, whose text starts with the given words.
   */
  private static void assertAbout(Displayable shown, String text) {
    Alert about = (Alert) shown;
    assertEquals("About", about.getTitle());
    // The full alert text is the failure message.
    assertTrue(about.getString(), about.getString().startsWith(text));
    assertNotNull(about.getImage());
  }
}
