package selvinia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPMLocalizer;

/**
 * Opens the main window as SELVINIAApp.startup() does, behind the licence check.
 */
public class SELVINIAViewTest {

	static SELVINIAView view;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				SELVINIAApp app = SELVINIAApp.getApplication();
				view = new SELVINIAView(app);
				app.show(view);
				view.onNAVIDViewConstructed();
			}
		});
	}

	@Test
	public void mainWindowOpensWithALocalizerModelAndItsTabs() {
		assertSame(view, SELVINIAApp.getSELVINIAView());
		assertTrue(view.navModel instanceof NPPMLocalizer);
		assertTrue(view.getTabs().getComponentAt(1) instanceof SELVINIAViewGlideslopeModel);
		assertTrue(view.getTabs().indexOfComponent(view.getTraceTab()) >= 0);
		assertFalse(view.TraceMVCControllers.isEmpty());
		assertTrue(view.getFrame().isVisible());
	}
}
