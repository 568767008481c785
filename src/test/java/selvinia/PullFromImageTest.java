/*
 * Exercises the image-based editors. A blank PNG is loaded into a frame, an axis and a scale are
 * set by synthetic mouse drags on the component named imagePanel, and further clicks then add a
 * plate to the scatterer group being edited or add points to the element pattern list. The helpers
 * find components by name and run every click, typing and mouse event on the EDT through onEDT.
 * Each test opens its own frame; all but the pattern test dispose it at the end.
 */
package selvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static selvinia.MainWindowFixture.clickAndChoose;
import static selvinia.MainWindowFixture.find;
import static selvinia.MainWindowFixture.onEDT;
import static selvinia.MainWindowFixture.shownWindow;
import static selvinia.MainWindowFixture.view;

import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AEPEntry;
import selvinia.DataStructures.FacilityInfo.AntennaArray.PanelElementPatternDrawingDrawFrame;
import selvinia.DataStructures.Scatterers.SCPlate;
import selvinia.DataStructures.Scatterers.SGTableModel;
import selvinia.DataStructures.Scatterers.ScattererSelectorFrame.ScattererComplexFaceImageSelectorFrame;

/**
 * Plates and element-pattern points taken from an image, behind the licence check.
 */
public class PullFromImageTest {

	/**
	 * One image shared by all tests; they depend only on its size, since every point they drag to
	 * lies inside 300 by 200 pixels.
	 */
	static File image;

	@BeforeClass
	public static void openMainWindow() throws Exception {
		MainWindowFixture.openMainWindow();
		image = File.createTempFile("pullfromimage", ".png");
		// Removed when the JVM exits, as the folder rule of the other tests is not used here.
		image.deleteOnExit();
		ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", image);
	}

	static void click(final Container c, final String name) throws Exception {
		onEDT(new Runnable() {
			public void run() {
				((AbstractButton) find(c, name)).doClick();
			}
		});
	}

	/** Clicks "Load Image..." of the frame and picks the test's image in the file chooser it opens. */
	static void loadImage(Container frame) throws Exception {
		clickAndChoose((AbstractButton) find(frame, "jButtonLoadImage"), image);
	}

	/** Moves the mouse to (x1,y1), presses the left button there, drags to (x2,y2) and releases it there, on the image panel. */
	static void drag(final Container frame, final int x1, final int y1, final int x2, final int y2) throws Exception {
		onEDT(new Runnable() {
			public void run() {
				JComponent p = (JComponent) find(frame, "imagePanel");
				// Events are dispatched straight to the panel, so its listeners run at once on the
				// EDT. With equal start and end points, the press, drag and release act as a
				// single click at that spot.
				long t = System.currentTimeMillis();
				p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_MOVED, t, 0, x1, y1, 0, false, MouseEvent.NOBUTTON));
				p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, t, InputEvent.BUTTON1_DOWN_MASK, x1, y1, 1, false, MouseEvent.BUTTON1));
				p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_DRAGGED, t, InputEvent.BUTTON1_DOWN_MASK, x2, y2, 1, false, MouseEvent.BUTTON1));
				p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_RELEASED, t, 0, x2, y2, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	static void type(final Container frame, final String name, final String text) throws Exception {
		onEDT(() -> MainWindowFixture.type((JTextField) find(frame, name), text));
	}

	/**
	 * Loads the image, orients the X axis from (20,180) to (axisEndX,180) and sets a scale
	 * of 10 m per 100 pixels.
	 */
	static void loadImageWithScale(Container frame, int axisEndX) throws Exception {
		loadImage(frame);
		click(frame, "butOrientXAxis");
		// With axisEndX 20 the drag has no length and acts as a click.
		drag(frame, 20, 180, axisEndX, 180);
		type(frame, "jTextFieldScaleX", "10 m");
		click(frame, "jButtonLockedScale");
		// This 100-pixel drag is measured against the 10 m typed just before, so one pixel is 0.1
		// m.
		drag(frame, 20, 180, 120, 180);
	}

	static ScattererComplexFaceImageSelectorFrame openVerticalImageFrame() throws Exception {
		onEDT(new Runnable() {
			public void run() {
				view.sgEditorMenuItem.doClick();
				((AbstractButton) find(view.sgEditor, "jbutVerticalImage")).doClick();
			}
		});
		// The SG editor is opened first because the vertical image button lives in it; shownWindow
		// then returns the frame that button opened.
		return shownWindow(ScattererComplexFaceImageSelectorFrame.class);
	}

	@Test
	public void twoCornersClickedOnTheImageMakeAPlateOfTheScaledSizeInTheEditedGroup() throws Exception {
		final ScattererComplexFaceImageSelectorFrame frame = openVerticalImageFrame();
		// the vertical frame's axes are fixed: a click puts their origin at (20,180)
		loadImageWithScale(frame, 20);
		click(frame, "jToggleButtonAddPlate");
		// Worked through the 0.1 m per pixel scale from (20,180): x 40 gives 2 m and x 90 gives 7
		// m; y 170 is 10 pixels up, a 1 m base, and y 130 is 50 pixels up, a 5 m top, so the
		// height is 4 m.
		drag(frame, 40, 170, 90, 130);

		SGTableModel model = (SGTableModel) view.sgEditor.getScattererTable().getModel();
		// The plate just added is the last row of the edited group.
		SCPlate plate = (SCPlate) model.getScattererGroup().getScattererPlates().get(model.getRowCount() - 1);
		// Plates hold their sizes in feet, so each expected metre value is multiplied by this
		// factor.
		double ft = SELVINIAUtil.convertLengthValue(1.0, "m", "ft");
		assertEquals(2.0 * ft, plate.getPtAFt().x, 0.01);
		assertEquals(7.0 * ft, plate.getPtBFt().x, 0.01);
		assertEquals(1.0 * ft, plate.getBaseElevationFt(), 0.01);
		assertEquals(4.0 * ft, plate.getHeightFt(), 0.01);
		onEDT(new Runnable() {
			public void run() {
				frame.dispose();
			}
		});
	}

	@Test
	public void platesCanBeAddedOnlyOnceTheScaleIsSelectedAgainAfterTheAxes() throws Exception {
		final ScattererComplexFaceImageSelectorFrame frame = openVerticalImageFrame();
		final AbstractButton addPlate = (AbstractButton) find(frame, "jToggleButtonAddPlate");
		loadImage(frame);
		// Add Plate stays disabled until both the axis and the scale have been set.
		assertFalse(addPlate.isEnabled());
		click(frame, "butOrientXAxis");
		drag(frame, 20, 180, 120, 180);
		click(frame, "jButtonLockedScale");
		drag(frame, 20, 180, 120, 180);
		assertTrue(addPlate.isEnabled());

		click(frame, "butOrientXAxis");
		// Orienting the axis again disables Add Plate, so the scale has to be set again after it.
		assertFalse(addPlate.isEnabled());
		onEDT(new Runnable() {
			public void run() {
				frame.dispose();
			}
		});
	}

	@Test
	public void aBadScaleLengthIsRefusedAndTheLastLengthShownAgain() throws Exception {
		final ScattererComplexFaceImageSelectorFrame frame = openVerticalImageFrame();
		type(frame, "jTextFieldScaleX", "10 m");
		// The text shown after a valid length is kept, since the field may reformat what was
		// typed.
		String shown = ((JTextField) find(frame, "jTextFieldScaleX")).getText();
		type(frame, "jTextFieldScaleX", "ten");
		assertEquals(shown, ((JTextField) find(frame, "jTextFieldScaleX")).getText());
		onEDT(new Runnable() {
			public void run() {
				frame.dispose();
			}
		});
	}

	@Test
	public void pointsDrawnOnAPatternImageReachTheElementPatternList() throws Exception {
		click(view.elementPatternPanel, "jButAEPDraw");
		final PanelElementPatternDrawingDrawFrame frame = shownWindow(PanelElementPatternDrawingDrawFrame.class);
		assertNotNull(frame);
		// Counting first keeps the check valid whatever entries the shared window already holds.
		final int before = view.AEPEntries.size();
		loadImageWithScale(frame, 120);

		// the pattern's centre at (120,100): the full-scale circle has a radius of 100 pixels
		click(frame, "setOrigin");
		drag(frame, 120, 100, 120, 100);
		click(frame, "drawToggleButton");
		// Worked example: (120,0) is 100 pixels straight above the centre, azimuth 0 with full
		// amplitude 1.0; (70,100) is 50 pixels to its left, azimuth 90 with amplitude 0.5.
		drag(frame, 120, 0, 120, 0);
		drag(frame, 70, 100, 70, 100);
		// After jButton1 the list grows by exactly the two points, in the order they were drawn.
		click(frame, "jButton1");

		JList list = view.getAEPList();
		assertEquals(before + 2, list.getModel().getSize());
		AEPEntry ahead = (AEPEntry) list.getModel().getElementAt(before);
		AEPEntry left = (AEPEntry) list.getModel().getElementAt(before + 1);
		assertEquals(0.0, ahead.getAzimuthDeg(), 1e-6);
		assertEquals(1.0, ahead.getAmplitudeNorm(), 1e-6);
		assertEquals(90.0, left.getAzimuthDeg(), 1e-6);
		assertEquals(0.5, left.getAmplitudeNorm(), 1e-6);
	}
}
