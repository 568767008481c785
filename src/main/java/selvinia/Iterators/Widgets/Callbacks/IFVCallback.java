/*
 * Handles one finished simulation result per call. It saves the result to a .gph file and reads
 * zone maximum values for each zone and category pair, each across three inspection areas. It also
 * reads alignment averages, formats everything as text and hands it to the file viewer together
 * with the current iteration values. Any exception during this work is printed and swallowed.
 * After that, the counter, the category refresh and the progress frame notice still run on every
 * call. The two shared result maps are only stored here for subclasses to fill.
 */
package selvinia.Iterators.Widgets.Callbacks;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import selvinia.CalcCallbackEntity;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.DataStructures.Traces.Results.ZoneMax;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.IterationFileViewer;
import selvinia.Iterators.Widgets.IterationProgressFrame;
import selvinia.SELVINIAApp;

/**
 * Acts as the calculation callback for a single iteration step; DoubleCallback extends it to also
 * index results by pairs of iterables.
 */
public class IFVCallback implements CalcCallbackEntity{
	/**
	 * The initial empty list is replaced by the caller's list in the constructor. The reference is
	 * shared, so whatever the caller holds in it when the callback fires is what goes to the
	 * viewer.
	 */
	ArrayList<Object> currentIterationValues = new ArrayList<Object>();
	/**
	 * Maps keyed first by iterable and then by that iterable's value. This class never reads them;
	 * DoubleCallback writes into pairMap.
	 */
	HashMap<IFaceIterable,HashMap<Object,SimulationResults>> singleMap; HashMap<IFaceIterable,HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>> pairMap;
	IterationFileViewer ifv; IterationProgressFrame ipf;
	/**
	 * Incremented after the try/catch, so it counts every callback, including those whose save or
	 * formatting failed.
	 */
	int counter = 0;
	public IFVCallback(IterationFileViewer ifv,IterationProgressFrame ipf,HashMap<IFaceIterable,HashMap<Object,SimulationResults>> singleMap, HashMap<IFaceIterable,HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>> pairMap, ArrayList<Object> currentIterationValues){
		this.currentIterationValues=currentIterationValues;
		this.singleMap=singleMap;
		this.pairMap=pairMap;
		this.ifv = ifv;
		this.ipf = ipf;
	}
	public void CalcCallback(SimulationResults sr, String filename, String path,boolean useBias) {
		try {
			// Saving happens before any value is computed, so a failed save skips all viewer
			// updates for this result. Path and filename are joined directly: "out/" and "run3"
			// give "out/run3.gph", so path must end with a separator.
			sr.toSavedFile(path+filename+".gph");
			// The integer instance for English locale is cast to DecimalFormat and given the
			// pattern "0.000". Every number then prints with exactly three decimals and a '.'
			// separator: 87.5 becomes "87.500".
			NumberFormat nf=NumberFormat.getIntegerInstance(Locale.ENGLISH);
			DecimalFormat threeDec=(DecimalFormat) nf;
			threeDec.applyPattern("0.000");
			//Zone 2 Cat I
			ZoneMax z2v1=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATI,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z2v1c=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATI,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z2v1s=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATI,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone21=threeDec.format(z2v1.percentRelative)+"% @ "+threeDec.format(z2v1.location);
			String Zone21c=threeDec.format(z2v1c.percentRelative)+"% @ "+threeDec.format(z2v1c.location);
			String Zone21s=threeDec.format(z2v1s.percentRelative)+"% @ "+threeDec.format(z2v1s.location);
			//Zone 3 Cat I
			ZoneMax z3v1=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATI,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z3v1c=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATI,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z3v1s=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATI,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone31=threeDec.format(z3v1.percentRelative)+"% @ "+threeDec.format(z3v1.location);
			String Zone31c=threeDec.format(z3v1c.percentRelative)+"% @ "+threeDec.format(z3v1c.location);
			String Zone31s=threeDec.format(z3v1s.percentRelative)+"% @ "+threeDec.format(z3v1s.location);
			//Zone 2 Cat II
			ZoneMax z2v2=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z2v2c=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z2v2s=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone22=threeDec.format(z2v2.percentRelative)+"% @ "+threeDec.format(z2v2.location);
			String Zone22c=threeDec.format(z2v2c.percentRelative)+"% @ "+threeDec.format(z2v2c.location);
			String Zone22s=threeDec.format(z2v2s.percentRelative)+"% @ "+threeDec.format(z2v2s.location);
			//Zone 3 Cat II
			ZoneMax z3v2=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z3v2c=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z3v2s=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone32=threeDec.format(z3v2.percentRelative)+"% @ "+threeDec.format(z3v2.location);
			String Zone32c=threeDec.format(z3v2c.percentRelative)+"% @ "+threeDec.format(z3v2c.location);
			String Zone32s=threeDec.format(z3v2s.percentRelative)+"% @ "+threeDec.format(z3v2s.location);
			//Zone 4 Cat II
			ZoneMax z4v2=sr.getZoneMaximumValues(4,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z4v2c=sr.getZoneMaximumValues(4,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z4v2s=sr.getZoneMaximumValues(4,0,ZoneRangeCalculator.Category.CATII,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone42=threeDec.format(z4v2.percentRelative)+"% @ "+threeDec.format(z4v2.location);
			String Zone42c=threeDec.format(z4v2c.percentRelative)+"% @ "+threeDec.format(z4v2c.location);
			String Zone42s=threeDec.format(z4v2s.percentRelative)+"% @ "+threeDec.format(z4v2s.location);
			//Zone 2 Cat III
			ZoneMax z2v3=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z2v3c=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z2v3s=sr.getZoneMaximumValues(2,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone23=threeDec.format(z2v3.percentRelative)+"% @ "+threeDec.format(z2v3.location);
			String Zone23c=threeDec.format(z2v3c.percentRelative)+"% @ "+threeDec.format(z2v3c.location);
			String Zone23s=threeDec.format(z2v3s.percentRelative)+"% @ "+threeDec.format(z2v3s.location);
			//Zone 3 Cat III
			ZoneMax z3v3=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z3v3c=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z3v3s=sr.getZoneMaximumValues(3,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone33=threeDec.format(z3v3.percentRelative)+"% @ "+threeDec.format(z3v3.location);
			String Zone33c=threeDec.format(z3v3c.percentRelative)+"% @ "+threeDec.format(z3v3c.location);
			String Zone33s=threeDec.format(z3v3s.percentRelative)+"% @ "+threeDec.format(z3v3s.location);
			//Zone 4 Cat III
			ZoneMax z4v3=sr.getZoneMaximumValues(4,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z4v3c=sr.getZoneMaximumValues(4,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z4v3s=sr.getZoneMaximumValues(4,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone43=threeDec.format(z4v3.percentRelative)+"% @ "+threeDec.format(z4v3.location);
			String Zone43c=threeDec.format(z4v3c.percentRelative)+"% @ "+threeDec.format(z4v3c.location);
			String Zone43s=threeDec.format(z4v3s.percentRelative)+"% @ "+threeDec.format(z4v3s.location);
			//Zone 5 Cat III
			ZoneMax z5v3=sr.getZoneMaximumValues(5,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.ALL,useBias);
			ZoneMax z5v3c=sr.getZoneMaximumValues(5,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.CRITICAL,useBias);
			ZoneMax z5v3s=sr.getZoneMaximumValues(5,0,ZoneRangeCalculator.Category.CATIII,ZoneRangeCalculator.InspectionArea.SENSITIVE,useBias);
			String Zone53=threeDec.format(z5v3.percentRelative)+"% @ "+threeDec.format(z5v3.location);
			String Zone53c=threeDec.format(z5v3c.percentRelative)+"% @ "+threeDec.format(z5v3c.location);
			String Zone53s=threeDec.format(z5v3s.percentRelative)+"% @ "+threeDec.format(z5v3s.location);
			//Alignment Average
			double ang=sr.getAlignmentAverage(0,ZoneRangeCalculator.InspectionArea.ALL);
			double angc=sr.getAlignmentAverage(0,ZoneRangeCalculator.InspectionArea.CRITICAL);
			double angs=sr.getAlignmentAverage(0,ZoneRangeCalculator.InspectionArea.SENSITIVE);
			// Rounded to two decimals before the later float casts, so the viewer receives values
			// like 1.23 rather than the full double.
			ang=SELVINIAUtil.roundToXDecimalPoints(ang,2);
			angc=SELVINIAUtil.roundToXDecimalPoints(angc,2);
			angs=SELVINIAUtil.roundToXDecimalPoints(angs,2);
			// The flight type is read from the application view on every call, so it reflects the
			// view's setting at the moment each result arrives.
			String pattern =SELVINIAApp.getSELVINIAView().getFlightType();
				if(sr.getNavModel() instanceof NPPMLocalizer){
					ifv.addFile(filename+".dat",pattern,(float)ang,(float)angc,(float)angs,Zone21,Zone31,Zone21c,Zone31c,Zone21s,Zone31s);
					ifv.addFile(filename+".dat",pattern,(float)ang,(float)angc,(float)angs,Zone22,Zone32,Zone42,
																					Zone22c,Zone32c,Zone42c,
																					Zone22s,Zone32s,Zone42s);
					ifv.addFile(filename+".dat",pattern,(float)ang,(float)angc,(float)angs,Zone23,Zone33,Zone43,Zone53,
							Zone23c,Zone33c,Zone43c,Zone53c,
							Zone23s,Zone33s,Zone43s,Zone53s);
				}
				else{
					ifv.addFile(filename+".dat",pattern,(float)ang,(float)angc,(float)angs,Zone21,Zone31,Zone21c,Zone31c,Zone21s,Zone31s,
																						    (float)ang,(float)angc,(float)angs,Zone22,Zone32,Zone22c,Zone32c,Zone22s,Zone32s,
																						 	(float)ang,(float)angc,(float)angs,Zone23,Zone33,Zone23c,Zone33c,Zone23s,Zone33s);
				}
			// The full saved .gph path is registered after the data rows, followed by the
			// iteration values that produced this result.
			ifv.addFile(path+filename+".gph");
			ifv.addCurrentValues(currentIterationValues);		
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Failure to save Simulation Result");
		}
		// These steps sit outside the try, so even a failed result refreshes the categories and
		// reports completion, keeping the progress frame advancing.
		counter++;
		// The category listener is invoked directly with a null event, so its handler must not use
		// the event.
		ifv.getCatagories().actionPerformed(null);
		ipf.iterationComplete();
	}
	/**
	 * Sets the current progress bar to x and repaints the whole frame so the change shows at once.
	 */
	public void setValue(int x){
		ipf.getCurrentProgressBar().setValue(x);
		ipf.repaint();
	}


}
