package selvinia.Iterators.Widgets.Controllers;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JTextField;

import selvinia.DataStructures.NPPM;
import selvinia.GUI.CTRL;
import selvinia.GUI.SELVINIAInputVerifier;
import selvinia.Iterators.IteratorStartStopInc;

/**
 * Синхронизатор ипсользует класс {@link IteratorStartStopInc} и переменную {@link JTextField},
 * отвечающую за приращение при итерации
 * @see IteratorStartStopInc
 * @see CTRL
 * @see JTextField
 */
public class CLFISSIInc extends CTRL
{
	JTextField text;
	ArrayList<IteratorStartStopInc> issi;


	/**
	 * The text field must already carry a SELVINIAInputVerifier, because every sync method casts
	 * its verifier to that type.
	 */
	public CLFISSIInc(JTextField comp, NPPM navModel, ArrayList<IteratorStartStopInc> issi)
	{

		/* инициализация зависимостей */
		this.comp     = comp;
		this.navModel = navModel;


		/* remmber passed params */
		text      = comp;
		this.issi = issi;


		/* get vasl of pointed classes and fill them with incoming data */
		initializeDataStructWithGUI();


		this.comp.addFocusListener(this);
	}

	@Override
	public void syncGUItoDataStruct()
	{
		for(int i=0; i<issi.size();i++)
			issi.get(i).setInc(((SELVINIAInputVerifier)text.getInputVerifier()).getLastValidValue());
	}

	@Override
	public void syncDataStructToGUI()
	{
		// Each iterator overwrites the verifier's value, so the last one in the list wins; an
		// empty list leaves the field unchanged.
		for(int i=0; i<issi.size(); i++)
			((SELVINIAInputVerifier)text.getInputVerifier()).setLastValidValue(issi.get(i).getInc());
	}

	@Override
	public void initializeDataStructWithGUI()
	{
		for(int i=0; i<issi.size(); i++)
			issi.get(i).setInc(((SELVINIAInputVerifier)text.getInputVerifier()).getLastValidValue());
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The increment is stored before subscribers are notified, so they read the new value.
		syncGUItoDataStruct();
		notifySubscripedControllers(e);
	}


}
