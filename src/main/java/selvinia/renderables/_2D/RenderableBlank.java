/*
 * Renderable whose render call leaves the graphics untouched, drawing nothing.
 */
package selvinia.renderables._2D;

import java.awt.Graphics;

import selvinia.renderables.Renderable;

public class RenderableBlank extends Renderable
{
   final int size = 16;
   
   @Override
   public void render(Graphics g) 
   {
   }
}
