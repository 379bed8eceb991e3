/*
 * Loads every step picture of every knot the list names at the knot screen's maximum size, naming
 * the knot and step in any failure.
 */
package lorvobex;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class TieKnotTest {
  @Test
  public void everyStepPictureOfEveryKnotLoads() throws Exception {
    MtieDisplayable list = new Phone().waitFor(MtieDisplayable.class);
    for (int i = 0; i < list.tieNames.length; i++) {
      TieKnot knot = new TieKnot(list.tieNames[i], list.numberPics[i], KnotsDisplayable.maxWidth, KnotsDisplayable.maxHeight);
      // nextPic runs after each check, so the first check covers step 1.
      for (int step = 1; step <= list.numberPics[i]; step++, knot.nextPic()) {
        assertNotNull(list.tieNames[i] + step, knot.getImage());
      }
    }
  }
}
