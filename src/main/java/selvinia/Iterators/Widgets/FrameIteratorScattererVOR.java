package selvinia.Iterators.Widgets;

import selvinia.DataStructures.Scatterers.ScattererGroupInstanceVOR;
import selvinia.Iterators.scattererIterators.IteratorSGIGroundElevation;
import selvinia.SELVINIAApp;

/**
 *
 * This GUI structure sets up the iterations of a VOR scatterer group instance:
 * its x, y and z offsets and its angle, as FrameIteratorScattererXYZAngle does,
 * and its ground elevation (IteratorSGIGroundElevation).
 * 
 * Its texts come from its own resources, falling back on those of
 * FrameIteratorScattererXYZAngle.
 */
public class FrameIteratorScattererVOR extends FrameIteratorScattererXYZAngle {

    /** Creates new form FrameIteratorScattererVOR */
    public FrameIteratorScattererVOR() {
        super();
    }

    /**
     * Sets up the iterations of one VOR scatterer group instance of the main model.
     */
    public FrameIteratorScattererVOR(ScattererGroupInstanceVOR sgi) {
        super(sgi, SELVINIAApp.getSELVINIAView().navModel);
        if (sgi.getGroundElevationIterator() == null) {
            sgi.setGroundElevationIterator(new IteratorSGIGroundElevation(0.0f, 0.0f, 1.0f, sgi), nppm);
        }
        rowGroundElevation = addRow("jLabelGroundElevation", "GroundElevation",
                sgi.getGroundElevationIterator(), RowUnit.LENGTH);
        layoutRows();
    }

}
