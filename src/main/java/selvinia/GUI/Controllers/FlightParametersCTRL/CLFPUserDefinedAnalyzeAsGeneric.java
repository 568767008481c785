/*
 * Links a radio button to the analysis type of an FPUserDefinedApproach. Any action on the button
 * sets the type to GENERIC. Loading from the model selects the button only when the stored type is
 * GENERIC, and the code here never deselects it.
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

public class CLFPUserDefinedAnalyzeAsGeneric extends CTRL
{



    public CLFPUserDefinedAnalyzeAsGeneric(JComponent comp, NPPM navModel)
    {
        super(comp, navModel);

    }






    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Every action sets GENERIC whatever its command, with no domain-variable handling, unlike
        // the ILS analysis buttons.
        syncGUItoDataStruct();
    }

    @Override
    public void syncGUItoDataStruct()
    {
        // The action is ignored when the model holds another kind of flight parameters.
        if(!(navModel.getFlightParameters() instanceof FPUserDefinedApproach))
            return;

        ((FPLocalizerOrGlideslope)navModel.getFlightParameters()).setFlightParamAnalysisType(SELVINIAUtil.FlightParamAnalysisType.GENERIC);
        System.out.println("Selected GENERIC...");

    }

    @Override
    public void syncDataStructToGUI()
    {
        if(!(navModel.getFlightParameters() instanceof FPUserDefinedApproach))
            return;

        SELVINIAUtil.FlightParamAnalysisType type = ((FPLocalizerOrGlideslope)navModel.getFlightParameters()).getFlightParamAnalysisType();

        // A non-matching type leaves the button's selected state unchanged.
        if(type.equals(SELVINIAUtil.FlightParamAnalysisType.GENERIC))
        {
            ((JRadioButton)comp).setSelected(true);
        }



    }

    @Override
    public void initializeDataStructWithGUI()
    {

        // There is no verifier to install, so initialization only loads the current selection from
        // the model.
        syncDataStructToGUI();
    }

    





}
