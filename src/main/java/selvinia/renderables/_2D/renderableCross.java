/*
 * Renderable whose render method draws nothing on the given graphics.
 */
package selvinia.renderables._2D;

import java.awt.Graphics;

import selvinia.renderables.Renderable;

public class renderableCross extends Renderable
{
    @Override
    public void render(Graphics g)
    {
    }
}
