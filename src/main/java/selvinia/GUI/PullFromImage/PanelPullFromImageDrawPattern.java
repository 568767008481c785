/*
 * Pull-from-image panel variant that passes the superclass a new draw-pattern image panel and
 * returns the inherited imagePanel under that type.
 */
package selvinia.GUI.PullFromImage;

import javax.swing.JFrame;

public class PanelPullFromImageDrawPattern extends PanelPullFromImage {
	public PanelPullFromImageDrawPattern(JFrame parentWindow) {
		super(parentWindow,new PanelPullFromImageImagePanelDrawPattern());
	}
	public PanelPullFromImageImagePanelDrawPattern getImagePanel(){
		return (PanelPullFromImageImagePanelDrawPattern)imagePanel;
	}
}
