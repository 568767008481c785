/*
 * Pull-from-image panel built around an iteration-region image panel, whose getImagePanel returns
 * that subtype so callers can reach the region methods directly.
 */
package selvinia.GUI.PullFromImage;

import javax.swing.JFrame;

public class PanelPullFromImageIterationRegion
extends PanelPullFromImage
{
	public PanelPullFromImageIterationRegion(){
		super();
	}	
	
	public PanelPullFromImageIterationRegion(JFrame parent){
		super(parent, new PanelPullFromImageImagePanelIterationRegion());
	}
	
	@Override
	public PanelPullFromImageImagePanelIterationRegion getImagePanel()
	{
		return (PanelPullFromImageImagePanelIterationRegion)imagePanel;
	}
}
