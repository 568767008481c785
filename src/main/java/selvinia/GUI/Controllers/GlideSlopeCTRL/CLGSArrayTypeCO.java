/*
 * Drives the glideslope antenna array type combo box. Choosing an entry loads the matching ".gdu"
 * parameter file into the facility's antenna array. After that, dependent controllers re-read the
 * model and clearance widgets are enabled or disabled by whether the new array has a clearance
 * part. Moving the mouse onto the combo rebuilds its list of valid array types and keeps the
 * current selection, with the model sync held off during the rebuild. Construction loads the
 * default array type at once, so the model matches the combo from the start. Subscribed
 * controllers are notified at the end of every action.
 */
package selvinia.GUI.Controllers.GlideSlopeCTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

/**
 * This class handles (with appropriate mutation) the
 *  CO and associated CL Antenna Array Type Combo.
 *
 */
public class CLGSArrayTypeCO extends selvinia.GUI.CTRL implements MouseListener
{
	/**
	 * Controllers whose components are switched on or off with the presence of a clearance array;
	 * only their JComponents are touched.
	 */
	protected ArrayList<CTRL> clearanceWidgets = null;
	/**
	 * Controllers whose syncDataStructToGUI runs after each successful array load, so their fields
	 * show the new array's values.
	 */
	protected ArrayList<CTRL> controllersToInvalidateOnArrayTypeChange = null;

	protected boolean updatingContents = false;

	/**
	 * Both lists must be non-null and assigned before initializeDataStructWithGUI runs, because
	 * the initial load iterates them.
	 */
	public CLGSArrayTypeCO(JComponent comp, NPPM navModel, ArrayList<CTRL> clearanceWidgets, ArrayList<CTRL> controllersToInvalidateOnArrayTypeChange)
	{
		this.comp = comp;
		this.navModel = navModel;
		this.clearanceWidgets = clearanceWidgets;
		this.controllersToInvalidateOnArrayTypeChange = controllersToInvalidateOnArrayTypeChange;
		initializeDataStructWithGUI();

		this.comp.addFocusListener(this);
	}
	
	public void mouseClicked(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
		// Reuses the action path with the "UpdateFileListing" command so that hovering refreshes
		// the list of array types.
		ActionEvent updateEvent = new ActionEvent(this, 0, "UpdateFileListing");
		actionPerformed(updateEvent);
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void actionPerformed(ActionEvent e)
	{
		// When the popup is open the refresh is skipped and the event falls through to an ordinary
		// load of the current selection.
		if(e.getActionCommand().equals("UpdateFileListing"))
		{
			String item = null;
			if( !((JComboBox)comp).isPopupVisible() )
			{
				// The selection is captured first because a new DefaultComboBoxModel selects its
				// first item, which would lose the user's choice.
				item = (String) ((JComboBox)comp).getSelectedItem();

				((JComboBox)comp).setModel(new DefaultComboBoxModel<>(((FILocalizerOrGlideslope) this.navModel.getFacilityInfo()).getAllValidArrayTypes().toArray()));

				//workaround to setSelectedItem() calling syncGUItoDataStruct, then being called within
				boolean oldVal = disableSyncGUItoDataStruct();
				// Setting the selection can fire the combo's action handling; with the flag
				// raised, syncGUItoDataStruct returns early and the same file is not reloaded. The
				// earlier value is restored afterwards, so a flag already set by a caller stays
				// set.
				disableSyncGUItoDataStruct(true);

				((JComboBox)comp).getModel().setSelectedItem(item);

				//workaround to setSelectedItem() calling syncGUItoDataStruct, then being called within
				disableSyncGUItoDataStruct(oldVal);

				System.out.println("Updated Gs Antenna Array Listing...");

				// The refresh path stops here, after notifying subscribers, without loading any
				// file.
				notifySubscripedControllersWithDefaultEvent();
				return;
			}
		}

		syncGUItoDataStruct();
		notifySubscripedControllersWithDefaultEvent();
	}

	public void focusGained(FocusEvent e)
	{
	}

	public void focusLost(FocusEvent e)
	{
	}

	public void syncGUItoDataStruct()
	{
		// The flag is raised only around the list rebuild; while it is set, selection changes
		// leave the model untouched.
		if(DisableSyncGUItoDataStruct)
		{
			System.out.println("Disabled invocation of CLGSArrayTypeCO::syncGUItoDataStruct");
			return;
		}

		String filename = (String) ((JComboBox)comp).getSelectedItem();

		// For example, a selected item "ABC" becomes the path "./para/ABC.gdu", resolved against
		// the working directory.
		filename = "./para/" + filename + ".gdu";

		try
		{
			((FIGlideslope)navModel.getFacilityInfo()).getAntennaArray().fromFile(filename);
			((FIGlideslope)navModel.getFacilityInfo()).updateGlideslopePositionsOnOffsetChangeIfEnabled();

			//update all controllers that are dependant on an array type change
			for(int i = 0; i < this.controllersToInvalidateOnArrayTypeChange.size(); i++)
			{
				// These refreshes only run when the load succeeded, since an exception jumps
				// straight to the catch.
				this.controllersToInvalidateOnArrayTypeChange.get(i).syncDataStructToGUI();
			}

			if( ((FIGlideslope)navModel.getFacilityInfo()).getAntennaArray().hasClearanceArray() == true )
			{
				//enable all clearance widgets
				for(int i = 0; i < clearanceWidgets.size(); i++)
					clearanceWidgets.get(i).getJComponent().setEnabled(true);
			}
			else
			{
				//no clearance array

				//disable all clearance widgets
				for(int i = 0; i < clearanceWidgets.size(); i++)
					clearanceWidgets.get(i).getJComponent().setEnabled(false);
			}
		}
		catch(Exception e)
		{
			// A failed load skips the dependent-controller refresh and the clearance enablement,
			// but the main view is still notified below.
			System.out.println("Failed to load gdu file '" + filename + "'...");
			e.printStackTrace();
		}

		SELVINIAView nav_view = (SELVINIAView)SELVINIAApp.getApplication().getMainView();
		nav_view.onNPPMParameterModified(this);
	}

	public void syncDataStructToGUI()
	{
		String arrayName = ((FILocalizerOrGlideslope)navModel.getFacilityInfo()).getAntennaArray().getFileName();

		// For example, "./para/ABC.gdu" split on ".gdu" in any letter case gives "./para/ABC".
		// Splitting that on "/" and taking the last part leaves "ABC", the base name that
		// syncGUItoDataStruct turns back into a path.
		String nameParts[] = arrayName.split("\\.[gG][dD][uU]");		
		if(nameParts.length == 0)
			System.out.println("GOT BAD FILE NAME FROM ((FILocalizer)this.navModel.getFacilityInfo()).getAntennaArray().getFileName(); in CLGSArrayTypeCO.java");

		String pathParts[] = nameParts[nameParts.length - 1].split("/");
		String fileNameNoPath = pathParts[pathParts.length - 1];
		
		((JComboBox)comp).setModel(new DefaultComboBoxModel<>(((FILocalizerOrGlideslope) navModel.getFacilityInfo()).getAllValidArrayTypes().toArray()));
		((JComboBox)comp).setSelectedItem(fileNameNoPath);
	}

	//called at the end of Class Construction
	public void initializeDataStructWithGUI()
	{		
		((JComboBox)comp).setModel(new DefaultComboBoxModel<>(((FILocalizerOrGlideslope) navModel.getFacilityInfo()).getAllValidArrayTypes().toArray()));
		((JComboBox)comp).setSelectedItem(((FILocalizerOrGlideslope) navModel.getFacilityInfo()).getDefaultArrayType());
		// Loading here at construction puts the default array into the model and sets the
		// clearance widgets' enabled state before the user acts.
		syncGUItoDataStruct();
	}
}
