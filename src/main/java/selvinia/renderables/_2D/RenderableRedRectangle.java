/*
 * Draws redrectangle.png centered on the position, reading it from a working-directory-relative
 * path on every render call.
 */
package selvinia.renderables._2D;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import selvinia.renderables.Renderable;

public class RenderableRedRectangle extends Renderable
{
   final int size = 16;
   
   @Override
   public void render(Graphics g)
   {
      try
      {
         String filePath = "./build/classes/selvinia/resources/redrectangle.png";

         BufferedImage bi = ImageIO.read( new File( filePath ) );
        
         // Offsetting by 8 pixels centers a 16-pixel image; yellow backs transparent pixels, and a
         // failed read just prints a trace.
         g.drawImage(bi, (int)position.x - size/2, (int)position.y - size/2, Color.yellow, null ); 
      }
      catch( Exception e )
      {
         e.printStackTrace();
      }
   }
}
