/*
 * Draws parts of a dial on a Graphics whose origin sits at the dial centre. One method draws
 * twelve white labels every 30 degrees by rotating the context, and two others draw spokes every
 * 10 or 30 degrees out to half the given radius.
 */
package selvinia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class SELVINIAGraphicsUtils {
	
    public static void paintAngleLabels(Graphics2D g, int radius) {
    	g.setColor(Color.WHITE);
        for (int i = 0; i < 12; i++) {
            String s = Integer.toString(i * 30);
            g.drawString(s, -g.getFontMetrics().stringWidth(s)/2, -radius/2);
            // Each label rotates the context by 30 degrees and the rotation is never undone;
            // twelve steps make a full turn, so the transform ends where it began apart from
            // rounding.
            g.rotate( (2.0 * Math.PI) / 12);
        }
    }

    public static void paintMinorAngles(Graphics g, int radius) {
        g.setColor(Color.GRAY);
        for (int i = 0; i < 36; i++) {
            // pi*i/18 steps by 10 degrees, so 36 gray spokes cover the circle; with i=9 and radius
            // 100 the spoke ends at (0, 50).
            double      x = Math.cos((Math.PI * i) / 18)*radius / 2;
            double      y = Math.sin((Math.PI * i) / 18)*radius / 2;
            g.drawLine(0, 0, (int) x, (int) y);
        }
    }

    public static void paintMajorAngles(Graphics g, int radius) {
        g.setColor(Color.WHITE);
        for (int i = 0; i < 12; i++) {
            // pi*i/6 steps by 30 degrees, giving 12 white spokes that line up with the labels.
            double      x = Math.cos((Math.PI * i) / 6)*radius / 2;
            double      y = Math.sin((Math.PI * i) / 6)*radius / 2;
            g.drawLine(0, 0, (int) x, (int) y);
        }
    }

}
