/*
 * Links a radio button to the ILS3 analysis type of an FPUserDefinedApproach. Unlike the ILS1 and
 * ILS2 buttons, this one is disabled when the domain variable is an angular unit. A
 * "CLFPUserDefinedDomainVariable" action only updates the enabled state, and moves the selection
 * to the fallback button when a selected button is disabled. Other actions store ILS3, and loading
 * from the model selects the button when ILS3 is stored.
 */
package selvinia.GUI.Controllers.FlightParametersCTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;

public class CLFPUserDefinedAnalyzeAsILS3 extends CTRL
{

    /**
     * Used only when this button is disabled while selected, so it must be non-null whenever that
     * can happen.
     */
    JRadioButton buttonToSelectWhenThisButtonBecomesDisabled = null;


    /**
     * Assigns comp and navModel itself, because the following initialization reads them, then
     * starts listening for focus.
     */
    public CLFPUserDefinedAnalyzeAsILS3(JComponent comp, NPPM navModel, JRadioButton buttonToSelectWhenThisButtonBecomesDisabled)
    {

        this.buttonToSelectWhenThisButtonBecomesDisabled = buttonToSelectWhenThisButtonBecomesDisabled;
        this.comp = comp;
        this.navModel = navModel;
        initializeDataStructWithGUI();
        this.comp.addFocusListener(this);


    }






    @Override
    public void actionPerformed(ActionEvent e)
    {
        if(e.getActionCommand().equals("CLFPUserDefinedDomainVariable"))
        {
            // The test is for an angular unit, not a distance unit. The cast assumes an
            // FPUserDefinedApproach is in the model when this command arrives.
            if( ((FPUserDefinedApproach)(navModel.getFlightParameters())).isDomainVariableAnAngularUnit() )
            {
                comp.setEnabled(false);

                // The selection is handed over only if this button held it, so a disabled button
                // never stays the chosen analysis type.
                if( ((JRadioButton)comp).isSelected())
                {
                    // With DisableSyncGUItoDataStruct set, the fallback is selected without firing
                    // listeners. Otherwise doClick(0) fires them immediately, as a user click
                    // would.
                    if (DisableSyncGUItoDataStruct)
                        buttonToSelectWhenThisButtonBecomesDisabled.setSelected(true);
                    else
                        buttonToSelectWhenThisButtonBecomesDisabled.doClick(0);
                }

            }
            else
            {
                // Re-enabling leaves the selection where it is.
                comp.setEnabled(true);
            }


            // Returns so the notification does not set the type to ILS3.
            return;
        }

        // Any other action means this button was chosen.
        syncGUItoDataStruct();
    }

    @Override
    public void syncGUItoDataStruct()
    {
        if(!(navModel.getFlightParameters() instanceof FPUserDefinedApproach))
            return;

        ((FPLocalizerOrGlideslope)navModel.getFlightParameters()).setFlightParamAnalysisType(SELVINIAUtil.FlightParamAnalysisType.ILS3);
        System.out.println("Selected ILS 3...");

    }

    @Override
    public void syncDataStructToGUI()
    {
        if(!(navModel.getFlightParameters() instanceof FPUserDefinedApproach))
            return;

        SELVINIAUtil.FlightParamAnalysisType type = ((FPLocalizerOrGlideslope)navModel.getFlightParameters()).getFlightParamAnalysisType();

        // Selects only on a match and never deselects.
        if(type.equals(SELVINIAUtil.FlightParamAnalysisType.ILS3))
        {
            ((JRadioButton)comp).setSelected(true);
        }



    }

    @Override
    public void initializeDataStructWithGUI()
    {

        // Initialization only loads the selection, since no verifier is used.
        syncDataStructToGUI();
    }

    





}
