/*
 * Maps three radio buttons to the FIDME record's MODEL_SCATTERS_AS setting. The component passed
 * in is the button for BOTH, and the other two buttons come as arguments. The constructor loads
 * the model into the buttons. actionPerformed writes the current selection back without notifying
 * the view or other controllers.
 */
package selvinia.GUI.Controllers.DMECTRL;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

import selvinia.DataStructures.FacilityInfo.FIDME;
import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;

public class CLDMEModelScattererAs extends CTRL
{
    JRadioButton rdoScatterer = null;
    JRadioButton rdoShadower = null;
    JRadioButton rdoBoth = null;
    
    public CLDMEModelScattererAs(JComponent comp, NPPM navModel, JRadioButton scatterer, JRadioButton shadower)
    {
        this.comp = comp;
        this.comp.addFocusListener(this);

        this.rdoScatterer = scatterer;
        this.rdoShadower = shadower;
        this.rdoBoth = (JRadioButton)comp;
        this.comp = comp;
        this.navModel = navModel;       
        
        // Runs last because syncDataStructToGUI reads navModel and all three button fields, which
        // are null until assigned above.
        initializeDataStructWithGUI();
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        syncGUItoDataStruct();
    }

    @Override
    public void syncGUItoDataStruct()
    {
        // Scatterer is checked before shadower; if neither is selected, BOTH is stored.
        if (rdoScatterer.isSelected())
            ((FIDME)navModel.getFacilityInfo()).setModelScattererAsType(FIDME.MODEL_SCATTERS_AS.SCATTERERS);
        else
        if (rdoShadower.isSelected())
            ((FIDME)navModel.getFacilityInfo()).setModelScattererAsType(FIDME.MODEL_SCATTERS_AS.SHADOWERS);
        else
            ((FIDME)navModel.getFacilityInfo()).setModelScattererAsType(FIDME.MODEL_SCATTERS_AS.BOTH);
    }

    @Override
    public void syncDataStructToGUI()
    {   
        // Any type other than SCATTERERS or SHADOWERS selects the BOTH button.
        if(((FIDME)navModel.getFacilityInfo()).getModelScatterAsType().equals(FIDME.MODEL_SCATTERS_AS.SCATTERERS))
            rdoScatterer.setSelected(true);
        else
        if(((FIDME)navModel.getFacilityInfo()).getModelScatterAsType().equals(FIDME.MODEL_SCATTERS_AS.SHADOWERS))
            rdoShadower.setSelected(true);
        else
            rdoBoth.setSelected(true);
    }

    @Override
    public void initializeDataStructWithGUI()
    {
        syncDataStructToGUI();
    }
}
