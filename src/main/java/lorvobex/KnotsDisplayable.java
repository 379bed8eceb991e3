/*
 * Steps the user through the pictures of one tie knot on a form. A TieKnot holds the current step
 * number and renders that step's picture. The command handler moves it forward or back, relabels
 * the image item and swaps Back, Next and Finish in and out. The screen size, raised to a minimum,
 * is stored in static fields before the TieKnot is built. Finish or Abort returns to the knot list
 * form that created this screen.
 */
package lorvobex;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

public class KnotsDisplayable extends Form {
  /**
   * Smallest picture area; on a 40x60 screen the constructor raises the size to 63x84, while
   * 128x96 stays as it is.
   */
  public static final int maxWidth = 63;
  public static final int maxHeight = 84;

  private ImageItem stepImage = new ImageItem("", null, ImageItem.LAYOUT_LEFT, "");

  private Command about = new Command("About", Command.HELP, 1);
  private Command abort = new Command("Abort", Command.ITEM, 1);
  private Command next = new Command("Next >", Command.EXIT, 2);
  private Command back = new Command("< Back", Command.CANCEL, 1);
  private Command finish = new Command("Finish", Command.EXIT, 1);
  private MtieDisplayable md;
  private TieKnot tieKnot;
  private int all;
  /**
   * Static, so each new knot screen overwrites the size seen by every instance.
   */
  public static int width;
  public static int height;
  public KnotsDisplayable(MtieDisplayable mtie,String name, int images) {
    super("Knot <"+name+">");
    // The empty canvas is created only to read the usable screen size.
    myCanvas canvas= new myCanvas();
    width=canvas.getWidth();
    height=canvas.getHeight();
    if (width<maxWidth)
      width=maxWidth;
    if(height<maxHeight)
      height=maxHeight;
    this.md=mtie;
    this.all=images;
    // Must come after the clamping, because the TieKnot sizes its backing image from width and
    // height.
    tieKnot=new TieKnot(name,images,width,height);
    this.setCommandListener(new CommandListener() {
      public void commandAction(Command command, Displayable displayable) {
        this_commandPerformed(command, displayable);
      }
    });
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    stepImage.setLabel("Step 1/"+all);
    stepImage.setLayout(ImageItem.LAYOUT_NEWLINE_BEFORE);
    // Starts on step 1, so Back is not added until the Next branch reaches step 2.
    stepImage.setImage(tieKnot.getImage());
    this.append(stepImage);
    this.addCommand(next);
    this.addCommand(about);
    this.addCommand(abort);
  }

  public void this_commandPerformed(Command command,
                                    Displayable displayable) {
    if (command==about){
      Alert a= new Alert("About");
      if (md.shareware)
        a.setString("Please register Mobile Tie for only $3. Write an e-mail to: author@lorvobex.example or take a look at www.lorvobex.example/indexe.htm");
      else
        a.setString("Thanks for registering the software !");
      try {
        a.setImage(Image.createImage("/lorvobex/about.png"));
      } catch (IOException ex) {}
      Display.getDisplay(this.md.midlet).setCurrent(a);
    }

    if (command==back){
      tieKnot.previousPic();
      stepImage.setLabel("Step "+tieKnot.getPointer()+"/"+all);
      stepImage.setImage(tieKnot.getImage());
      // Back disappears on step 1, the mirror of adding it on step 2 in the Next branch.
      if (tieKnot.getPointer()==1)
        this.removeCommand(back);
      // Undoes the Finish swap when leaving the last reachable step. With all=5 a shareware copy
      // finishes at step 4, so Back to 3 (all-2) restores Next; a registered copy finishes at 5,
      // so Back to 4 (all-1) does.
      if (tieKnot.getPointer()==(md.shareware ? all-2 : all-1)){
        this.removeCommand(finish);
        this.addCommand(next);
      }
    }

    if (command==next){
      tieKnot.nextPic();
      stepImage.setLabel("Step "+tieKnot.getPointer()+"/"+all);
      stepImage.setImage(tieKnot.getImage());
      if (tieKnot.getPointer()==2)
        this.addCommand(back);
      // unregistered copies stop one step before the end
      if (tieKnot.getPointer()==all-1 && md.shareware) {
        this.removeCommand(next);
        this.addCommand(finish);
        Alert a= new Alert("Please Register");
        a.setString("The unregistered software did'nt show the last step !");
        // The form is passed as the next screen, so dismissing the alert lands back on the step
        // picture.
        Display.getDisplay(this.md.midlet).setCurrent(a,this);
      }
      // Only registered copies get here, since in shareware mode Next is already removed at all-1.
      if (tieKnot.getPointer()==all){
        this.removeCommand(next);
        this.addCommand(finish);
      }
    }

    // The TieKnot is left as it is; a new selection on the list builds a fresh screen that starts
    // at step 1.
    if (command==finish || command==abort){
      Display.getDisplay(this.md.midlet).setCurrent(md);
    }
  }
  private class myCanvas extends Canvas{
    public myCanvas() {
    }

    public void paint(Graphics g) {
    }
  }

}
