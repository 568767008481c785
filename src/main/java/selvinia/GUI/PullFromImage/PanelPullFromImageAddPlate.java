/*
 * Pull-from-image panel variant that passes the superclass a horizontal plate image panel built
 * from an SEditor and returns the inherited imagePanel field cast to that horizontal type.
 */
package selvinia.GUI.PullFromImage;

import javax.swing.JFrame;

import selvinia.GUI.PullFromImage.Plates.PanelPullFromImageImagePanelPlate;
import selvinia.GUI.PullFromImage.Plates.PanelPullFromImageImagePanelPlateHorizontal;
import selvinia.SEditor;

public class PanelPullFromImageAddPlate extends PanelPullFromImage {
	public PanelPullFromImageAddPlate(JFrame parentWindow,SEditor se) {
		super(parentWindow,new PanelPullFromImageImagePanelPlateHorizontal(se));
	}
	public PanelPullFromImageImagePanelPlateHorizontal getImagePanel(){
		return (PanelPullFromImageImagePanelPlateHorizontal)imagePanel;
	}
	/**
	 * Turns off plate-region selection by clearing the flag on the image panel, reached through
	 * its plate base type.
	 */
	public void disableOtherActiveDragables(){
		((PanelPullFromImageImagePanelPlate)imagePanel).SELECT_PLATE_REGION=false;
	}	
}
