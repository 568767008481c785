/*
 * Base for AWT-drawn objects; subclasses implement render using the position and color set here.
 */
package selvinia.renderables;

import java.awt.Color;
import java.awt.Graphics;

import selvinia.DataStructures.Vec3;

public abstract class Renderable
{
   public abstract void render(Graphics g);
   
   public void setPosition(Vec3 x)
   {
      position = x;
   }
   
   /**
    * Mutates the stored Vec3 in place, keeping z, so a Vec3 passed to setPosition(Vec3) changes
    * too.
    */
   public void setPosition(int x, int y)
   {
      position.x = (double)x;
      position.y = (double)y;
   }
   
   public void setColor(Color x)
   {
      color = x;
   }
   protected Vec3 position = new Vec3(0,0,0);
   protected Color color;
}
