/*
 * Base callback for the VOR iteration widgets. On each finished simulation it saves the result to
 * a .gph file, builds a roughness, bend and alignment summary for the file viewer, and then
 * advances the progress frame. Subclasses call this CalcCallback first and then file the result
 * into singleMap and pairMap. Both maps are held by reference, so they are shared with whoever
 * built the callback.
 */
package selvinia.Iterators.Widgets.Callbacks.VOR;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import selvinia.CalcCallbackEntity;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.IterationFileViewerVOR;
import selvinia.Iterators.Widgets.IterationProgressFrame;
import selvinia.SELVINIAApp;

/**
 * Summary of IFVCallbackVOR
 * A basic callback which always interfaces with the IterationFileViewerVOR.
 */

public class IFVCallbackVOR implements CalcCallbackEntity {

    /**
     * Holds the list object the caller passed in; it is passed to the viewer as is on every
     * callback.
     */
    ArrayList<Object> currentIterationValues = null;

    HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMap;

    HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMap;


    IterationFileViewerVOR ifv; //writes information to file.

    IterationProgressFrame ipf;

    /**
     * Counts calls to CalcCallback, including calls whose save or summary step failed.
     */
    int counter = 0;

    public IFVCallbackVOR(IterationFileViewerVOR ifv, IterationProgressFrame ipf, HashMap<IFaceIterable, HashMap<Object, SimulationResults>> singleMap, HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> pairMap, ArrayList<Object> currentIterationValues) {
        this.currentIterationValues = currentIterationValues;

        this.singleMap = singleMap;
        this.pairMap = pairMap;

        this.ifv = ifv;
        this.ipf = ipf;
    }

    @Override
    public void CalcCallback(SimulationResults sr, String filename, String path, boolean useBias) {

        //building information to show in the iteration dashboard

        try {
            sr.toSavedFile(path + filename + ".gph");

            // The integer instance is cast to DecimalFormat and given the pattern 0.000, so every
            // figure prints with three decimals and an English dot separator. For example, 12.5
            // prints as 12.500.
            NumberFormat nf = NumberFormat.getIntegerInstance(Locale.ENGLISH);
            DecimalFormat threeDec = (DecimalFormat) nf;
            threeDec.applyPattern("0.000");

            ZoneMax zoneRoughness = sr.getRoughness(0);
            String roughness = threeDec.format(zoneRoughness.percentRelative) + "% @ " + threeDec.format(zoneRoughness.location);

            ZoneMax zoneBend = sr.getBend(0);
            String bend = threeDec.format(zoneBend.percentRelative) + "% @ " + threeDec.format(zoneBend.location);

            double ang = sr.getAlignmentAverage(0, ZoneRangeCalculator.InspectionArea.ALL);
            // The angle is rounded to two decimals before being printed with three. The bracketed
            // figure is that rounded angle divided by 3.5, so an angle of 7.0 prints as 7.000(
            // 2.000 ).
            ang = SELVINIAUtil.roundToXDecimalPoints(ang, 2);

            String alignment = threeDec.format(ang) + "( " + threeDec.format(ang / 3.5) + " )";

            String pattern = SELVINIAApp.getSELVINIAView().getFlightType();

            ifv.addFile(filename + ".dat", pattern, alignment, roughness, bend);
            ifv.addFile(path + filename + ".gph");
            ifv.addCurrentValues(currentIterationValues);
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("Failure to save Simulation Result");
        }

        /**
         * Put calculations for this callback in derived classes
         */

        counter++;
        ipf.iterationComplete();

    }

    @Override
    public void setValue(int x) {
        // Sets the frame's current progress bar to x, then repaints the whole frame.
        ipf.getCurrentProgressBar().setValue(x);
        ipf.repaint();
    }


}
