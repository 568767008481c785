package selvinia.Iterators.Widgets.Controllers;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import selvinia.GUI.CTRL;

/**
 * Синхронизатор который является только генератором события для остальных синхронизаторов
 * <p><i>Пример использования:</i>
 * <pre><code>
 	shot = new CLNoDataStructure(gui.doShot);
	subscribeControllerToGeneratorController(shot, SNpu);
	subscribeControllerToGeneratorController(shot, SNfu);
	subscribeControllerToGeneratorController(shot, SH0);
 </pre></code></p>
 * @see CTRL
 */
public class CLNoDataStructure extends CTRL
{

	/**
	 * Only the base constructor is called, so no data structure or verifier is needed.
	 */
	public CLNoDataStructure(JComponent comp)
	{
		super(comp);
	}

	@Override
	public void syncGUItoDataStruct() {}
	@Override
	public void syncDataStructToGUI() {}
	@Override
	public void initializeDataStructWithGUI() {}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// This sync does nothing; the event is only passed on to the subscribed controllers.
		syncGUItoDataStruct();
		notifySubscripedControllers(e);
	}
}
