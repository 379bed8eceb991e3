/*
 * Entry MIDlet that shows the knot list on start and keeps the last constructed instance
 * statically, so quitApp can end the application from any screen.
 */
package lorvobex;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MTie extends MIDlet {
  private static MTie instance;
  private MtieDisplayable displayable = new MtieDisplayable(this);
  public MTie() {
    instance = this;
  }

  public void startApp() {
    Display.getDisplay(this).setCurrent(displayable);
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
  }

  /**
   * The static instance is null until an MTie has been constructed.
   */
  public static void quitApp() {
    instance.destroyApp(true);
    instance.notifyDestroyed();
  }
}
