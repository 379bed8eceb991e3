package lorvobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts MTie in MicroEmulator's headless host and drives its screens as the phone's user would. */
class Phone {
  final MIDlet midlet;

  Phone() {
    // The system class loader makes MTie's classes the same ones the tests cast to and whose
    // fields they set.
    Headless.main(new String[] {"--usesystemclassloader", "lorvobex.MTie"});
    midlet = MIDletBridge.getCurrentMIDlet();
    assertNotNull(midlet);
  }

  Displayable current() {
    return Display.getDisplay(midlet).getCurrent();
  }

  /** Waits for the emulator's event thread to show a screen of the given type. */
  <T extends Displayable> T waitFor(Class<T> type) throws InterruptedException {
    // Polls 100 times at 50 ms, about five seconds, before failing.
    for (int i = 0; i < 100; i++) {
      Displayable shown = current();
      if (type.isInstance(shown)) {
        return type.cast(shown);
      }
      Thread.sleep(50);
    }
    fail("no " + type.getSimpleName() + " shown, current: " + current());
    // Unreachable, because fail throws. The return only satisfies the compiler.
    return null;
  }

  /** Fires a command on the screen and waits for the emulator to show another screen. */
  Displayable shows(Displayable screen, String label) throws Exception {
    // Captured before firing so a change can be seen. If no new screen appears, this waits the
    // full five seconds and returns the unchanged one.
    Displayable before = current();
    fire(screen, label);
    for (int i = 0; i < 100 && current() == before; i++) {
      Thread.sleep(50);
    }
    return current();
  }

  static Set<String> commandLabels(Displayable screen) throws Exception {
    // The TreeSet sorts and drops duplicates, so assertCommands ignores order and repeated labels.
    Set<String> labels = new TreeSet<String>();
    for (Object command : commands(screen)) {
      labels.add(((Command) command).getLabel());
    }
    return labels;
  }

  static void assertCommands(Displayable screen, String... labels) throws Exception {
    assertEquals(new TreeSet<String>(Arrays.asList(labels)), commandLabels(screen));
  }

  /** Checks the knot screen's step label and that its picture is shown. */
  static void assertStep(KnotsDisplayable knot, String label) {
    // The step picture must be the form's first item.
    ImageItem step = (ImageItem) knot.get(0);
    assertEquals(label, step.getLabel());
    assertNotNull(step.getImage());
  }

  /** Fires the command with this label as the screen's own listener does. */
  static void fire(Displayable screen, String label) throws Exception {
    for (Object command : commands(screen)) {
      if (((Command) command).getLabel().equals(label)) {
        // Called by name, so every screen driven this way must declare this public method. It runs
        // on the test thread, not the emulator's event thread.
        screen.getClass().getMethod("this_commandPerformed", Command.class, Displayable.class)
            .invoke(screen, command, screen);
        return;
      }
    }
    fail(label + " not offered, only " + commandLabels(screen));
  }

  private static Vector<?> commands(Displayable screen) throws Exception {
    // getCommands is not public, so it is read through reflection.
    Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
    getCommands.setAccessible(true);
    return (Vector<?>) getCommands.invoke(screen);
  }
}
