/*
 * Turns list selection changes into camera commands: index 0 asks for an orthographic projection,
 * and any later index asks for a perspective projection, then runs the camera motion named by the
 * selected entry. The constructor registers this model as the list's selection listener.
 */
package selvinia.GUI;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;
import selvinia.V3DWorldNavigator;

public class V3DWorldNavigatorWOListModel extends DefaultListModel implements
		ListSelectionListener {

	JList list = null;
	V3DWorldNavigator navForm = null;

	public V3DWorldNavigatorWOListModel(JList list, V3DWorldNavigator navForm) {
		this.list = list;
		this.list.addListSelectionListener(this);
		this.navForm = navForm;
	}
	
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Ignores other sources and in-progress adjustments, so each settled selection acts once.
		if(e.getSource() == list 
				&& !e.getValueIsAdjusting()) {
			int i = list.getSelectedIndex();
			// An empty selection gives -1 and sends nothing.
			if(i == 0){
				if(((SELVINIAView)SELVINIAApp.getApplication().getMainView()).ssc
						!= null){
					// Switch to an orthographic projection
					((SELVINIAView)SELVINIAApp.getApplication().getMainView()).ssc.sendMessageToSTEAMiE("NetMsgOrthographicProjection", new Object[]{});
				}
			}else if(i >= 1){
				System.out.println("Index changed... to " + i);
				if(((SELVINIAView)SELVINIAApp.getApplication().getMainView()).ssc
						!= null){
					((SELVINIAView)SELVINIAApp.getApplication().getMainView()).ssc.sendMessageToSTEAMiE("NetMsgPerspectiveProjection", new Object[]{});
				}
				
				String strMsg = list.getSelectedValue().toString();
				// The reference point's camera motion is named "Threshold"
				if(strMsg.equals("Reference Point")){
					strMsg = "Threshold";
				}
				
				navForm.performCameraMotion(strMsg);
			}
		}
	}
}//end class
