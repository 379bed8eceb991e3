/*
 * Drives the knot step screen through the emulated phone by opening the first knot from the list.
 * It checks stepping forward and back, the commands each step offers, the unregistered stop before
 * the last step, and the Finish and Abort paths back to the list.
 */
package lorvobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class KnotsDisplayableTest {
  private final Phone phone = new Phone();
  private MtieDisplayable list;

  /** Opens Atlantic, the first knot, which has 4 steps. */
  private KnotsDisplayable open() throws Exception {
    list = phone.waitFor(MtieDisplayable.class);
    return (KnotsDisplayable) phone.shows(list, "OK");
  }

  @Test
  public void nextAndBackStepThroughTheKnot() throws Exception {
    KnotsDisplayable knot = open();
    // Steps 2 and 3 are middle steps, so both Next and Back are expected there.
    for (int step = 2; step < 4; step++) {
      Phone.fire(knot, "Next >");
      Phone.assertStep(knot, "Step " + step + "/4");
      Phone.assertCommands(knot, "Next >", "< Back", "About", "Abort");
    }
    Phone.fire(knot, "Next >");
    Phone.assertStep(knot, "Step 4/4");
    // On the last step Finish takes the place of Next.
    Phone.assertCommands(knot, "Finish", "< Back", "About", "Abort");
    Phone.fire(knot, "< Back");
    Phone.assertStep(knot, "Step 3/4");
    Phone.assertCommands(knot, "Next >", "< Back", "About", "Abort");
    Phone.fire(knot, "< Back");
    Phone.fire(knot, "< Back");
    Phone.assertStep(knot, "Step 1/4");
    // Step 1 offers no Back command.
    Phone.assertCommands(knot, "Next >", "About", "Abort");
  }

  @Test
  public void unregisteredCopyStopsBeforeTheLastStep() throws Exception {
    KnotsDisplayable knot = open();
    // The flag is set on the list after the knot screen is already open, and the knot is expected
    // to honour it on its next command.
    list.shareware = true;
    Phone.fire(knot, "Next >");
    // From step 3, Next shows a register alert instead of advancing, so the step stays at 3/4
    // while Finish is already offered.
    Alert stop = (Alert) phone.shows(knot, "Next >");
    assertEquals("Please Register", stop.getTitle());
    Phone.assertStep(knot, "Step 3/4");
    Phone.assertCommands(knot, "Finish", "< Back", "About", "Abort");
    Phone.fire(knot, "< Back");
    Phone.assertCommands(knot, "Next >", "< Back", "About", "Abort");
  }

  @Test
  public void finishAndAbortReturnToTheList() throws Exception {
    KnotsDisplayable knot = open();
    assertSame(list, phone.shows(knot, "Abort"));
    // Abort left the list current, so OK opens a fresh knot screen on step 1.
    knot = (KnotsDisplayable) phone.shows(list, "OK");
    // Three Next presses take Atlantic from step 1 to step 4/4, where Finish is offered.
    for (int step = 1; step < 4; step++) {
      Phone.fire(knot, "Next >");
    }
    assertSame(list, phone.shows(knot, "Finish"));
  }
}
