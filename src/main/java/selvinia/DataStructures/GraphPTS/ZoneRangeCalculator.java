/*
 * Computes zone boundaries and the alignment area as distances in nautical miles along the course,
 * and looks up interpolated tolerances at a distance. Each zone-start method dispatches on whether
 * the NPPM's facility info is a localizer or a glideslope. Localizer results also depend on front
 * or back course and on the array kind (aligned, offset or LDA), and are built from array setback,
 * rotation, runway length or threshold positions. Zone ends are defined as the next zone's start,
 * and zones 4 and 5 lie at or below zero. getTolerenceAt joins the per-zone Tolerences point lists
 * and interpolates linearly between the two points around the distance.
 */
package selvinia.DataStructures.GraphPTS;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences1Glideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences1Localizer;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences2Glideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences2Localizer;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences3Glideslope;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences3Localizer;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences4Localizer;
import selvinia.DataStructures.GraphPTS.Tolerences.Tolerences5Localizer;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Exceptions.InvalidCategoryException;
import selvinia.Exceptions.TolerenceOutOfRangeException;
import selvinia.DataStructures.SELVINIAUtil;

/**
 * Calculates the range limits for determining bucket data assignments in
 * GraphPTS, comparison PTSs, and inspector bucket assignments.
 * 
 */
public class ZoneRangeCalculator {
    /** The categories into which a NPPM can be */
    public enum Category {
        /**
         * CATII and CATIII end zone 3 at zero and add zone 4 localizer tolerances; CATIII also
         * adds zone 5.
         */
        CATI,
        CATII,
        CATIII,
        SDF_CENTERLINE,
        SDF_OFFSET,
        OFFSET,
        LDA,
        BACK_COURSE,
        LOCALIZER_ONLY,
        ERROR
    };
    
    /*
     * Zone 1 start distance, in nautical miles, measured from the antenna array
     * along the array rotation.
     */
    public static double getZone1StartDistance(NPPM nppm) {
    	// Any facility info other than FILocalizer or FIGlideslope logs to standard error and
    	// yields 0.0.
    	if(nppm.getFacilityInfo() instanceof FILocalizer) 
    		return getZone1StartDistanceLocalizer(nppm);
    	else if(nppm.getFacilityInfo() instanceof FIGlideslope)
    		return getZone1StartDistanceGlideslope(nppm);
    	System.err.println("Zone 1 Calculations being performed for unknown Facility Info");
    	return 0.0;
    }
    
    protected static double getZone1StartDistanceLocalizer(NPPM nppm){
    	// The start point is the array position in feet, with setback negated on x and offset on
    	// y. It is moved ESV feet along the array rotation, and only x, the along-course
    	// component, is returned in nautical miles. Example: setback 1000 and rotation 0 give x =
    	// -1000 + 109370.07882 = 108370.07882 ft before conversion.
    	final double ESV = 109370.07882; //Earth surface vector distance in feet
    	if(((FPLocalizerOrGlideslope)nppm.getFlightParameters()).isApproachTypeFrontCourse()) {
            Point2D.Double aa = new Point2D.Double(((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getSetBackFt()*-1.0, ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getOffsetFt());

            final double rot = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getArrayRotationDeg();
            final double y = Math.sin(rot * (Math.PI/180.0));
            final double x = Math.cos(rot * (Math.PI/180.0));
 
     			aa.x += x * (ESV);
     			aa.y += y * (ESV);
            return aa.x/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    	}
    	else { //Back course
    		// For back course the setback is taken as positive and the offset is not used, so the
    		// result is (setback + cos(rotation) * ESV) feet converted to nautical miles.
    		double aa = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getSetBackFt();

			final double rot = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getArrayRotationDeg();

			final double x = Math.cos(rot * (Math.PI/180.0));
	 
			aa += x * (ESV);

            return aa/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    	}
    }
    
    /**
     * Uses the same geometry as the front-course localizer case, but reads the array through
     * FILocalizerOrGlideslope and does not check the approach type.
     */
    protected static double getZone1StartDistanceGlideslope(NPPM nppm){
    	final double ESV = 109370.07882; //Earth surface vector distance in feet
        Point2D.Double aa = new Point2D.Double(((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt()*-1.0, ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getOffsetFt());

        final double rot = ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayRotationDeg();
        final double y = Math.sin(rot * (Math.PI/180.0));
        final double x = Math.cos(rot * (Math.PI/180.0));
		aa.x += x * (ESV);
		aa.y += y * (ESV);
       return aa.x/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    }
    
    /**
     * @param nppm
     * @return
     */
    public static double getZone1EndDistance(NPPM nppm) {
        // Zone 1 ends where zone 2 starts, so any change to the zone 2 start also moves this
        // boundary.
        return getZone2StartDistance(nppm);
    }
    
    /**
     * @param nppm
     * @return
     */
    public static double getZone2StartDistance(NPPM nppm) {
    	if(nppm.getFacilityInfo() instanceof FILocalizer) 
    		return getZone2StartDistanceLocalizer(nppm);
    	else if(nppm.getFacilityInfo() instanceof FIGlideslope)
    		return getZone2StartDistanceGlideslope(nppm);
    	System.err.println("Zone Calculations being performed for unknown Facility Info");
    	return 0.0;
    }
    
    protected static double getZone2StartDistanceLocalizer(NPPM nppm){
    	final double ZONE2DISTANCE = 24304.46196; //Zone 2 distance in feet
    	if(((FPLocalizerOrGlideslope)nppm.getFlightParameters()).isApproachTypeFrontCourse()) {
    		// Aligned and offset front-course localizers start from the abeam front-course
    		// threshold x and add cos(rotation) * 24304.46196 ft. With rotation 0, that is
    		// threshold x + 24304.46196 ft.
    		if(((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer() || ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).isOffsetLocalizer()) {
    			Point2D.Double p = ((FILocalizer) nppm.getFacilityInfo()).getAbeamFrontCourseThesholdPosition();
    			final double rot = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getArrayRotationDeg();
    			final double x = Math.cos(rot * (Math.PI/180.0));
    			p.x += x * (ZONE2DISTANCE);
 
    			return p.x/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    		}
    		else if(((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).isLDALocalizer()) {	   
    			// For LDA the start is setback plus runway length plus cos(rotation) *
    			// ZONE2DISTANCE, all in feet before conversion.
    			double aa = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getSetBackFt();
    			aa += ((FILocalizer) nppm.getFacilityInfo()).getRunway().getRwyLenFt();
    			final double rot = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getArrayRotationDeg();
    			final double x = Math.cos(rot * (Math.PI/180.0));
    			aa += x * (ZONE2DISTANCE);

    			return aa/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    		}
    		else {
    			// A front-course localizer that is neither aligned, offset nor LDA logs and
    			// returns 1.0 nautical mile.
    			System.out.println("Error: No valid match in Zone 2 start");
    			return 1.0;
    		}
    	}
    	else { //Back Course Approach Type
    		// For back course the result is setback + cos(rotation) * ZONE2DISTANCE feet,
    		// converted to nautical miles.
    		double aa = ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt();
			final double rot = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getArrayRotationDeg();
			final double x = Math.cos(rot * (Math.PI/180.0));
			aa += x * (ZONE2DISTANCE);

            return aa/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    	}
    }
    
    /**
     * The glideslope zone 2 start is a fixed 24304.46196 ft and does not depend on array geometry.
     */
    protected static double getZone2StartDistanceGlideslope(NPPM nppm){
    	final double ZONE2DISTANCE = 24304.46196;
    	return ZONE2DISTANCE / SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    }
    
    /**
     * @param nppm
     * @return
     */
    public static double getZone2EndDistance(NPPM nppm) {
        // Zone 2 ends where zone 3 starts.
        return getZone3StartDistance(nppm);
    }
    
    /**
     * @param nppm
     * @return
     */
    public static double getZone3StartDistance(NPPM nppm) {
    	if(nppm.getFacilityInfo() instanceof FILocalizer) 
    		return getZone3StartDistanceLocalizer(nppm);
    	else if(nppm.getFacilityInfo() instanceof FIGlideslope)
    		return getZone3StartDistanceGlideslope(nppm);
    	System.err.println("Zone Calculations being performed for unknown Facility Info");
    	return 0.0;
    }
    protected static double getZone3StartDistanceLocalizer(NPPM nppm){
    	final double ZONE3DISTANCE = 3500.0; //Zone3 limit is 3500 feet away from ILS PIT C
    	if(((FPLocalizerOrGlideslope)nppm.getFlightParameters()).isApproachTypeFrontCourse()) {
    		// For front course the result is the abeam front-course threshold x plus cos(rotation)
    		// * 3500 ft.
    		Point2D.Double p = ((FILocalizer) nppm.getFacilityInfo()).getAbeamFrontCourseThesholdPosition();
   			final double rot = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getArrayRotationDeg();
   			final double x = Math.cos(rot * (Math.PI/180.0));
   			p.x += x * (ZONE3DISTANCE);

            return p.x/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    	}
    	else {
    		if(((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer()) {	   
    			// An aligned back-course localizer gives 1 nautical mile beyond the setback, with
    			// the setback converted from feet.
    			return 1.0 + ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getSetBackFt()/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    		}
    		else {
  			   	// Other back-course localizers step one nautical mile, expressed in feet, along
  			   	// the rotation from the abeam back-course threshold. At rotation 0 the result is
  			   	// threshold x in nautical miles + 1.
  			   	Point2D.Double p = ((FILocalizer) nppm.getFacilityInfo()).getAbeamBackCourseThresholdPosition();
				final double rot = ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).getAADataCourse().getArrayRotationDeg();
				final double x = Math.cos(rot * (Math.PI/180.0));
				p.x += x * (SELVINIAUtil.NAUTICAL_MILES_TO_FEET);

	            return p.x/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    		}    		
    	}
    }
    /**
     * The glideslope zone 3 start is a fixed 3500 ft and does not depend on array geometry.
     */
    protected static double getZone3StartDistanceGlideslope(NPPM nppm){
    	final double ZONE3DISTANCE = 3500.0; //Zone 3 limit is 3500 feet away from ILS Pt C
    	return ZONE3DISTANCE / SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    }
    
    /**
     * CAT II and CAT III end at zero; other categories end at ILS Pt C.
     * 
     * @param nppm
     * @return the end distance of zone three
     */
    public static double getZone3EndDistance(NPPM nppm, Category category)  {
    	// Other categories end at ILS Pt C. The cast to FILocalizerOrGlideslope lets this one path
    	// serve both localizer and glideslope facilities.
    	if (category == Category.CATII || category == Category.CATIII)
    		return 0;
    	else
    		return ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getILSptCInFt() / SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    }
    
    /**
     * Zone 4 runs from 0 down to -3000 ft, independent of the NPPM.
     */
    public static double getZone4StartDistance(NPPM nppm) {
        return 0.0;
    }
        
    public static double getZone4EndDistance(NPPM nppm) {
        return -3000.0 / SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    }
 
    /**
     * Zone 5 starts exactly where zone 4 ends, at -3000 ft.
     */
    public static double getZone5StartDistance(NPPM nppm) {
        return -3000.0 / SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    }
    
    public static double getZone5EndDistance(NPPM nppm) {
        // Zone 5 ends 2000 ft short of the runway length, measured negative. Example: a 10000 ft
        // runway gives -8000 ft before conversion to nautical miles.
        return -1.0 * (((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getRunway().getRwyLenFt() - 2000.0) / SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
    }

    
    /**
     * Start in Miles
     * @param nppm
     * @return
     */
    public static double getAlignmentAreaStart(NPPM nppm) { 	
        // Front-course aligned and offset localizers start at 1 NM, LDA at ILS Pt C + 1 NM, and
        // glideslope at 0. Back course starts at setback + 2 NM for either facility kind.
        if (((FPLocalizerOrGlideslope)nppm.getFlightParameters()).isApproachTypeFrontCourse()) {
        	if(nppm.getFacilityInfo() instanceof FILocalizer && ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer()) {	   
        		return 1;
        	}
        	else if(nppm.getFacilityInfo() instanceof FILocalizer && ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).isOffsetLocalizer()) {	   
        		return 1;
        	}
        	else if(nppm.getFacilityInfo() instanceof FILocalizer && ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).isLDALocalizer()) {	   
        		return (((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getILSptCInFt() / SELVINIAUtil.NAUTICAL_MILES_TO_FEET) + 1.0; //LDA: measured from ILS Pt C
        	}
        	else if(nppm.getFacilityInfo() instanceof FIGlideslope) {
        		return 0.0;
        	}
        		
        	else {
        		// A front-course facility that matches none of the cases logs and returns 1.0.
        		System.out.println("Error: No valid match in alignment area start");
        		return 1.0;
        	}
        }
        else { //Back course
        	return  2.0 + ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt()/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
        }
    }
    
    /**
     * End in Miles, opposite end of start.
     * @param nppm
     * @return
     */
    public static double getAlignmentAreaEnd(NPPM nppm) {
    	// Front-course aligned localizers and glideslopes end at 0. Offset localizers end at the
    	// abeam front-course threshold x, and LDA at ILS Pt C, so LDA spans exactly 1 NM.
    	if (((FPLocalizerOrGlideslope)nppm.getFlightParameters()).isApproachTypeFrontCourse()) {
        	if(nppm.getFacilityInfo() instanceof FILocalizer && ((AALocalizer)((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer()) {	   
        		return 0;
        	}
        	else if(nppm.getFacilityInfo() instanceof FILocalizer && ((AALocalizer)((FILocalizer) nppm.getFacilityInfo()).getAntennaArray()).isOffsetLocalizer()) {	   
        		Point2D.Double result = ((FILocalizer) nppm.getFacilityInfo()).getAbeamFrontCourseThesholdPosition();
        		return result.x/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;         	
        	}
        	else if(nppm.getFacilityInfo() instanceof FILocalizer && ((AALocalizer)((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getAntennaArray()).isLDALocalizer()) {	   
        		return ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getILSptCInFt() / SELVINIAUtil.NAUTICAL_MILES_TO_FEET; //LDA: ends at ILS Pt C
        	}
        	else if(nppm.getFacilityInfo() instanceof FIGlideslope) {
        		return 0.0;
        	}
        	else {
        		// A front-course facility that matches none of the cases logs and returns 0.0.
        		System.out.println("Error: No valid match in alignment area end");
        		return 0.0;
        	}
        		
        }
        else { //Back course
        	// Back course ends at setback + 1 NM, one mile short of its start at setback + 2 NM.
        	return  1.0 + ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt()/SELVINIAUtil.NAUTICAL_MILES_TO_FEET;
        }
	}
    
    /**
     * 
     * @param x the distance from Alignment area start (in miles)
     * @param nppm the NPPM for dimensions
     * @param category the NPPM category (IE: CATII)
     * @param sr the SimulationResults for the flight path
     * @return the relevant tolerance range in DMMs
     * @throws InvalidCategoryException
     * @throws TolerenceOutOfRangeException
     */
    public static Double getTolerenceAt(boolean isUpper, Double x, NPPM nppm, Category category, SimulationResults sr, boolean useBias, int index) throws InvalidCategoryException, TolerenceOutOfRangeException{
    	// Points are appended zone by zone, starting with zone 1. The range checks and the search
    	// below require the joined list to run from the largest distance to the smallest, and to
    	// hold at least one point, or get(0) throws.
    	ArrayList<Point2D.Double> tolerences = new ArrayList<Point2D.Double>();
    	// Any NPPM that is not an NPPMLocalizer uses the glideslope tolerance set.
    	if(nppm instanceof NPPMLocalizer) {
    		
	    	Tolerences t = new Tolerences1Localizer();
	    	tolerences.addAll(t.getTolerences(isUpper, category,  nppm,  sr, useBias, index));
	    	
	    	t = new Tolerences2Localizer();
	    	tolerences.addAll(t.getTolerences(isUpper, category,  nppm,  sr, useBias, index));
	    	t = new Tolerences3Localizer();
	    	tolerences.addAll(t.getTolerences(isUpper, category,  nppm,  sr, useBias, index));
	    	// CATII and CATIII localizers extend the list with zone 4 points, and CATIII adds zone
	    	// 5 after them.
	    	if (category == Category.CATII || category == Category.CATIII) {
	    		t = new Tolerences4Localizer();  
	    		tolerences.addAll(t.getTolerences(isUpper, category,  nppm,  sr, useBias, index));	
	    	}
	    	
	    	if (category == Category.CATIII) {
	    		t = new Tolerences5Localizer();  
	    		tolerences.addAll(t.getTolerences(isUpper, category,  nppm,  sr, useBias, index));
	    	}
    	}
    	else {
    		Tolerences t = new Tolerences1Glideslope();
	    	tolerences.addAll(t.getTolerences(isUpper, category,  nppm,  sr, useBias, index));

	    	t = new Tolerences2Glideslope();
	    	tolerences.addAll(t.getTolerences(isUpper, category,  nppm,  sr, useBias, index));
	    	t = new Tolerences3Glideslope();
	    	tolerences.addAll(t.getTolerences(isUpper, category,  nppm,  sr, useBias, index));
	    	
    	}
    	
		// A distance above the first point or below the last throws, reporting x and both list
		// ends.
		if (x > tolerences.get(0).x)
            throw new TolerenceOutOfRangeException(x, new Double(tolerences.get(0).x), new Double(tolerences.get(tolerences.size()-1).x));
		if (x < tolerences.get(tolerences.size()-1).x)
		    throw new TolerenceOutOfRangeException(x, new Double(tolerences.get(0).x), new Double(tolerences.get(tolerences.size()-1).x));
		// Linear interpolation between the two tolerance points surrounding x
		for (int i=1; i<tolerences.size(); i++) {
		    if (x >= tolerences.get(i).x) {
		        double before = tolerences.get(i).x;
		        double after = tolerences.get(i-1).x;
		        double beforeY = tolerences.get(i).y;
		        double afterY = tolerences.get(i-1).y;
		        double alpha = x - before;
		        double beta = after - x;
		        double total = after - before;
		        // Because alpha + beta = total, this equals (beta * beforeY + alpha * afterY) /
		        // total. Example: points (4, 10) then (2, 20) and x = 3 give 0.5 * 20 + 0.5 * 10 =
		        // 15. Two consecutive points with the same x make total zero, so the result there
		        // is not a finite number.
		        double value = (1-alpha/total) * beforeY + (1-beta/total) * afterY;
		        return value;
		    }
		}
		// Reached only when the list holds a single point, so the loop never runs, or when x is
		// NaN, which passes both range checks.
		throw new TolerenceOutOfRangeException(Double.toString(x)+" between start and end, but no range found!");
    }
    
    public enum InspectionArea {
    	ALL,
    	CRITICAL,
    	SENSITIVE,
    	TWO,
    	FOUR,
    	FIVE,
    	MILE,
    	BACK,
    	ERROR
    }
}
