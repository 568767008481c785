/*
 * Pull-from-image panel variant that passes the superclass a vertical plate image panel built from
 * an SGEditor and returns the inherited imagePanel field cast to that vertical type.
 */
package selvinia.GUI.PullFromImage;

import javax.swing.JFrame;

import selvinia.GUI.PullFromImage.Plates.PanelPullFromImageImagePanelPlateVertical;
import selvinia.SGEditor;

public class PanelPullFromImageComplex extends PanelPullFromImage {
	public PanelPullFromImageComplex(JFrame parentWindow,SGEditor gc) {
		super(parentWindow,new PanelPullFromImageImagePanelPlateVertical(gc));
	}
	public PanelPullFromImageImagePanelPlateVertical getImagePanel(){
		return (PanelPullFromImageImagePanelPlateVertical)imagePanel;
	}
}
