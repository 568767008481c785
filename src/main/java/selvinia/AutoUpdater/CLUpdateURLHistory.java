package selvinia.AutoUpdater;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.AutoUpdateManager;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;

/**
 * Keeps a combo box of recent update server URLs in step with the manager's list, committing typed
 * URLs on focus loss or mouse exit.
 */
public class CLUpdateURLHistory extends CTRL implements MouseListener {

	protected ArrayList<String> urlList = null;
	protected boolean updatingContents = false;
	AutoUpdateManager manager = null;
	/**
	 * Fallback returned by validateURL for input that does not match. It is read once, at
	 * construction.
	 */
	protected String lastValidURL = SELVINIAApp.getPersistantSettings().getOUNPPM_UPDATE_SERVER_URL();
	
	/**
	 * Constructor wraps JCombobox's, keeps a last prior url; 
	 * 
	 * @param comp (cast to a JComboBox) the combo box holding the update server URLs
	 * @param urlList (not null) the recently used update server URLs
	 * @param manager (not null) = this is a reference to the AutoUpdateManager parent 
	 */
	public CLUpdateURLHistory(JComponent comp, ArrayList<String> urlList, AutoUpdateManager manager/*Parent!*/) {
		this.comp = comp;
		this.urlList = urlList;
		this.manager = manager;
		
		initializeDataStructWithGUI();
		
		this.comp.addFocusListener(this);
	}

	
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Update the listing when the mouse enters the component
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
		ActionEvent updateEvent = new ActionEvent(this,0,"UpdateURLListing");
		this.actionPerformed(updateEvent);
		
	}
	
	@Override
	public void mouseExited(MouseEvent e) {	
		syncGUItoDataStruct();
	}

	@Override
	public void mouseReleased(MouseEvent e) {}
	
	@Override
	public void mousePressed(MouseEvent e) {}

	/**
	 * Either saves the last typed URL (after user mouse click other than on list) or updates the URL listing on mouse entered 
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		
		//Event from the source     
		if(e!= null && e.getActionCommand().equals("UpdateURLListing") && !((JComboBox)comp).isPopupVisible() ){
			//Update the data structure and JComboBox
			String item = ((String)((JComboBox)comp).getSelectedItem());
			//Validate the URL first -- EVEN IF GUI contents are unchanged!  
			item = validateURL(item);
			
			//data struct changes here
			((JComboBox)comp).setModel(new DefaultComboBoxModel(urlList.toArray()));
			((JComboBox)comp).getModel().setSelectedItem(item);
			
			System.out.println("Updated URL Listing...");
		} else {
			syncGUItoDataStruct();
		}
	}

	/** Validate the URL ... if not, return the last validated one, if so, return it */
	protected String validateURL(String url){
		
		try {
			String str = url.trim();
			if(!str.endsWith("/")){
				str = str + "/";
			}
			
			Pattern pattern = Pattern.compile(
			    "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?",
			    Pattern.CASE_INSENSITIVE);
			Matcher m = pattern.matcher(str);
			if(m.find()){
				int start = m.start();
				int len = m.end();
				String foundUrl = str.substring(start,len); 
				foundUrl = foundUrl.trim();
				
				System.out.println("'"+foundUrl+"'");
				return foundUrl;
			} else {
				Toolkit.getDefaultToolkit().beep();
				return lastValidURL;//old one!
			}
		} catch (Exception e) {
			Toolkit.getDefaultToolkit().beep();
			return lastValidURL;//this was the last one!
		}
	}
	
	/**
	 * LostFocus is an opportunity to commit to datastructure
	 */
	@Override
	public void focusLost(FocusEvent e) { 
		syncGUItoDataStruct();
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void syncGUItoDataStruct() {
		
		if(DisableSyncGUItoDataStruct){
			System.out.println("Disabled invocation of CLUpdateURLHistory::syncGUItoDataStruct");
			return;
		}
	
		//Add this url to the automatically updated URL listing...
		String url = (String)((JComboBox)comp).getSelectedItem();
		url = validateURL(url);
		manager.addUniqueURLtoRecentlyUsedUpdateServers(url);
		System.out.println("CLUpdateURLHistory::syncGUIToDataStruct");
		
		// The rebuild selects index 0, so the validated URL is reselected afterwards.
		this.syncDataStructToGUI();
		
		((JComboBox)comp).setSelectedItem(url);
	}

	@Override
	public void syncDataStructToGUI() {
		// urlList must not be empty, because setSelectedIndex(0) on an empty model throws
		// IllegalArgumentException.
		Object[] s = urlList.toArray();
		
		//most recently added URL first
		String[] reverseS = new String[ s.length ];
		// The last stored URL is shown first.
		for (int i = 0; i < s.length; i++) {
			reverseS[i] = (String) s[s.length - 1 - i];
		}
		
		((JComboBox) comp).setModel(new DefaultComboBoxModel<String>(reverseS));
		((JComboBox) comp).setSelectedIndex(0);
	}

	@Override
	public void initializeDataStructWithGUI() {
		this.syncDataStructToGUI();
	}

}
