/*
 * Checks that the window opened by the shared fixture is the one the application returns, holds a
 * localizer model, has its glideslope and trace tabs and trace controllers, and is visible.
 */
package selvinia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.view;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.NPPMLocalizer;

/**
 * Opens the main window as SELVINIAApp.startup() does, behind the licence check.
 */
public class SELVINIAViewTest {

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
	}

	@Test
	public void mainWindowOpensWithALocalizerModelAndItsTabs() {
		assertSame(view, SELVINIAApp.getSELVINIAView());
		assertTrue(view.navModel instanceof NPPMLocalizer);
		// Index 1 of the tabbed pane must hold the glideslope panel when a localizer model is
		// loaded.
		assertTrue(view.getTabs().getComponentAt(1) instanceof SELVINIAViewGlideslopeModel);
		assertTrue(view.getTabs().indexOfComponent(view.getTraceTab()) >= 0);
		assertFalse(view.TraceMVCControllers.isEmpty());
		assertTrue(view.getFrame().isVisible());
	}
}
