/*
 * Keeps a combo box of DME antenna array types in step with the facility info in the navigation
 * model. Each time the mouse enters the box, its choices are rebuilt from the facility info's
 * valid array types while keeping the current selection. Any other action loads the parameter file
 * for the chosen name and stores that name in the model. The default type is written to the model
 * as soon as the controller is built.
 */
package selvinia.GUI.Controllers.DMECTRL;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.SELVINIAApp;
import selvinia.SELVINIAView;

public class CLDMEArrayType extends CTRL implements MouseListener
{
    protected boolean updatingContents = false;

    public CLDMEArrayType( JComponent comp, NPPM navModel )
    {
        this.comp = comp;
        this.navModel = navModel;

        initializeDataStructWithGUI();
        this.comp.addFocusListener( this );
        // The mouse listener drives the list refresh in mouseEntered; the focus handlers attached
        // above do nothing.
        this.comp.addMouseListener( this );
    }

    // GUI CALLBACK FUNCTIONS.............
    public void mouseClicked(MouseEvent e){};
    public void mouseEntered(MouseEvent e)
    {
        // Routes a synthetic command through actionPerformed so that its refresh branch runs
        // instead of a model write.
        ActionEvent updateEvent =
                new ActionEvent( this, 0, "UpdateFileListing" );
        actionPerformed(updateEvent);
    };
    public void mouseExited(MouseEvent e){};
    public void mouseReleased(MouseEvent e){};
    public void mousePressed(MouseEvent e){};

    public void actionPerformed(ActionEvent e)
    {
        // The refresh is skipped while the popup is open, so the list does not change under an
        // open drop-down. In that case, as for every other command, syncGUItoDataStruct runs
        // instead.
        if( e.getActionCommand().equals("UpdateFileListing") &&
            !((JComboBox)comp).isPopupVisible() )
        {
            String item = (String)(
                    ((JComboBox)comp).getSelectedItem() );

            // The rebuild and the re-selection of the previous name happen between these calls.
            // syncGUItoDataStruct checks DisableSyncGUItoDataStruct and returns early while it is
            // set.
            disableSyncGUItoDataStruct(true);
                ((JComboBox)comp).setModel( new DefaultComboBoxModel(
                        ((FIDME)navModel.getFacilityInfo()).getAllValidArrayTypes().toArray() ));
                ((JComboBox)comp).getModel().setSelectedItem(item);
            disableSyncGUItoDataStruct(false);
        }
        else
            syncGUItoDataStruct();
    }
    
    public void focusGained(FocusEvent fe){}
    public void focusLost(FocusEvent fe){}

    public void syncGUItoDataStruct()
    {
        if( DisableSyncGUItoDataStruct )
        {
            System.out.println( "Disabled invocation of " +
                    "CLDMEArrayType::syncGUItoDataStruct" );
            return;
        }
        String filenameNoExtension = (String)(
                ((JComboBox)comp).getSelectedItem() );
        // Built relative to the working directory from the selected name; for example, "X" gives
        // "./para/X.ddu".
        String filename = "./para/" +
                filenameNoExtension + ".ddu";
        try
        {
            String s = SELVINIAUtil.readASCIITextFile(filename);
            // A null read is turned into an exception so a missing file takes the same catch path.
            // On either failure the array type is left unchanged.
            if( s==null ) throw new Exception(
                    "Failed to open file '" + filename + "'... DME " +
                    "Simulation will not run properly without a valid " +
                    "Antenna Array...\n" );

            System.out.println("Loaded '" + filename + "'... " + s );
            ((FIDME)navModel.getFacilityInfo()).setArrayType(
                    filenameNoExtension );
        }
        catch( Exception e )
        {
            // After a failure the method still goes on to notify the main view, with the stored
            // array type unchanged.
            System.out.println("Failed to load ddu file '" + filename + "'...");
            e.printStackTrace();
        }

        ((SELVINIAView)SELVINIAApp.getApplication()
                        .getMainView()).onNPPMParameterModified(this);
    }

    public void syncDataStructToGUI()
    {
        // The choices are rebuilt before selecting, so a type added to the facility info since the
        // last refresh can still be shown.
        String arrayName =
                ((FIDME)navModel.getFacilityInfo()).getArrayType();
        ((JComboBox)comp).setModel( new DefaultComboBoxModel(
                ((FIDME)navModel.getFacilityInfo()).getAllValidArrayTypes().toArray() ));
        ((JComboBox)comp).setSelectedItem(arrayName);
    }

    public void initializeDataStructWithGUI()
    {
        ((JComboBox)comp).setModel( new DefaultComboBoxModel(
                ((FIDME)navModel.getFacilityInfo()).getAllValidArrayTypes().toArray() ));
        ((JComboBox)comp).setSelectedItem(
                FIDME.getDefaultArrayType() );
        // Stores the default array type in the model during construction, which includes reading
        // its parameter file.
        syncGUItoDataStruct();
    }
}
