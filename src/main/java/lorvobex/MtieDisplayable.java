/*
 * Shows the list of tie knots, with a logo next to each name, and opens a KnotsDisplayable for the
 * chosen one. Two parallel arrays drive it: tieNames fills the exclusive choice group, and
 * numberPics gives the step count at the same index. Both arrays must therefore keep equal length
 * and order. The shareware flag is read here and by the knot screen to pick the About text and how
 * far the steps go.
 */
package lorvobex;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;

public class MtieDisplayable extends Form {
  /**
   * While false, About shows the thank-you text and the knot screen lets the user reach every
   * step.
   */
  public boolean shareware=false;
  ChoiceGroup knotChoice = new ChoiceGroup("", Choice.EXCLUSIVE);
  private Command about = new Command("About", Command.HELP, 1);
  private Command ok = new Command("OK", Command.STOP, 1);
  private Command exit = new Command("Exit", Command.ITEM, 1);
  public MIDlet midlet;
  public MtieDisplayable(MIDlet m) {
    super("Mobile Tie Knots");
    this.midlet=m;
    this.setCommandListener(new CommandListener() {
      public void commandAction(Command command, Displayable displayable) {
        this_commandPerformed(command, displayable);
      }
    });
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    knotChoice.setLabel("Knots");
    // If the logo can't load it stays null, and each entry is appended without an image.
    Image logo= null;
    try {
      logo = Image.createImage("/lorvobex/logo.png");
    } catch (IOException e) {
      e.printStackTrace();
    }
    // tieNames is declared further down, but field initializers run before the constructor body,
    // so it is already filled here.
    for (int i=0;i<tieNames.length;i++){
      knotChoice.append(tieNames[i],logo);
    }
    this.addCommand(exit);
    this.append(knotChoice);
    this.addCommand(ok);
    this.addCommand(about);
    Ticker ti=new Ticker("Actual "+tieNames.length+" Tie-Knots in the database !");
    this.setTicker(ti);

  }

  public void this_commandPerformed(Command command,
                                    Displayable displayable) {
    if (command==exit){
      MTie.quitApp();
    }

    if (command==about){
      Alert a= new Alert("About");
      if (this.shareware)
        a.setString("Please registere for only $3. Write an e-mail to: author@lorvobex.example or take a look at www.lorvobex.example/indexe.htm");
      else
        a.setString("Thanks for registering the software !");
      try {
        a.setImage(Image.createImage("/lorvobex/about.png"));
      } catch (IOException ex) {}
      Display.getDisplay(midlet).setCurrent(a);
    }

    if (command==ok){
      // One selected index picks both the name and its step count, e.g. index 13 gives Windsor
      // with 8 steps.
      KnotsDisplayable kd= new KnotsDisplayable(this,knotChoice.getString(knotChoice.getSelectedIndex()),this.numberPics[knotChoice.getSelectedIndex()]);
      Display.getDisplay(midlet).setCurrent(kd);
    }

  }

  /**
   * Each name also forms the picture resource paths in TieKnot, e.g. Windsor step 3 loads
   * /lorvobex/Windsor3.png.
   */
  public String[] tieNames={"Atlantic","Diagonal","Double","English","Half-English","Italian","Onasis","Oriental","Persian","Simpel","Small","Small-Windsor","Turkish","Windsor"};
  public int[] numberPics={4,5,4,5,5,4,3,6,6,4,3,6,3,8};
}
