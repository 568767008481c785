package selvinia.DataStructures.Scatterers;

import selvinia.SGEditor;

/**
 * Preset scatterers of the scatterer group editor for VOR plates: the wind turbine of
 * ScattererPresetLocOrGsFrame, added to the editor's group as VOR plates (steel, added
 * field) standing on the ground at the turbine's base elevation.
 */
public class ScattererPresetVORFrame extends ScattererPresetLocOrGsFrame {

	public ScattererPresetVORFrame(SGEditor parent) {
		super(parent);
		setTitle(org.jdesktop.application.Application.getInstance(selvinia.SELVINIAApp.class).getContext().getResourceMap(ScattererPresetVORFrame.class).getString("Form.title")); // NOI18N
	}

	@Override
	protected void addPlate(double ax, double ay, double bx, double by, double groundElevFt, double baseFt, double heightFt, String comment) {
		((SGTableModelVOR) parent.getScattererTable().getModel()).appendRow(new SCPlateVOR(ax, ay, bx, by, groundElevFt, baseFt, heightFt, 0.0, 1, 1, comment));
	}
}
