/*
 * Tracks the current step of one knot, starting at 1, and renders that step's picture centered on
 * a white image of the given size. Each getImage call loads the picture resource named from the
 * knot name and the step number.
 */
package lorvobex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TieKnot {
  public TieKnot(String name,int pics,int w,int h) {
    this.knotName=name;
    this.numberPics=pics;
    // The mutable backing image is reused by every getImage call. Filling it white once keeps the
    // one-pixel border white, since later redraws clear only the interior.
    fullImage= Image.createImage(w,h);
    Graphics g=fullImage.getGraphics();
    g.setColor(255,255,255);
    g.fillRect(0,0,w,h);
  }

  private String knotName;
  private int numberPics;
  private int pointer=1;
  private Image fullImage;
  public int getPointer(){return pointer;}
  public void nextPic(){
    if (pointer<=numberPics)
      pointer++;
  }
  public void previousPic(){
    if (pointer>1)
      pointer--;
  }
  public Image getImage(){
    Image tmpImage=null;
    try{
      tmpImage=Image.createImage("/lorvobex/"+knotName+Integer.toString(this.pointer)+".png");
      Graphics g=fullImage.getGraphics();
      g.setColor(255,255,255);
      g.fillRect(1,1,g.getClipWidth()-2,g.getClipHeight()-2);
      g.drawImage(tmpImage,fullImage.getWidth()/2,fullImage.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);

      // Returns an immutable copy, so later redraws of fullImage don't change an image already
      // handed out.
      return Image.createImage(fullImage);
    }
    catch (IOException ex){
      System.out.println("Can'nt find <"+knotName+Integer.toString(this.pointer)+">");
      ex.printStackTrace();
    }
    // A missing resource yields null, which the callers pass straight to setImage.
    return null;
  }
}
