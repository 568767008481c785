/*
 * Condenses one SimulationResults into maximum values for each zone of CATI, CATII and CATIII,
 * each for the ALL, CRITICAL and SENSITIVE inspection areas, plus the average alignment per area,
 * a flight pattern and an x/y location. An instance is built either from live results or by
 * parsing the value part of a "key=value" line laid out the way toString writes it. The String
 * constructor and toString must therefore keep exactly the same field order and count.
 * getZoneCatAreaValue and getAngle then pick a stored value by category, zone and area.
 */
package selvinia.DataStructures.Traces.Results;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.InspectionArea;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.SELVINIAApp;

/**
 * Analyze the results of a simulation
 * Generate results for the three distinct categories of ILS
 * 
 */
public class SimulationResultsAnalysis1D {

    //All zones for each category
    //CATI

    ZoneMax z2v1;
    /**
     * Field names read z<zone>v<category number>, with c for CRITICAL and s for SENSITIVE: z4v2s
     * holds CATII zone 4 for the sensitive area. CATI keeps zones 2-3, CATII zones 2-4 and CATIII
     * zones 2-5, which gives 9 per area.
     */
    ZoneMax z3v1;
    

    //CATII
    ZoneMax z2v2;
    ZoneMax z3v2;
    ZoneMax z4v2;


    //CATIII
    ZoneMax z2v3;
    ZoneMax z3v3;
    ZoneMax z4v3;
    ZoneMax z5v3;


    //CATI critical
    ZoneMax z2v1c;
    ZoneMax z3v1c;


    //CATII critical
    ZoneMax z2v2c;
    ZoneMax z3v2c;
    ZoneMax z4v2c;


    //CATIII critical
    ZoneMax z2v3c;
    ZoneMax z3v3c;
    ZoneMax z4v3c;
    ZoneMax z5v3c;

    //CATI sensitive
    ZoneMax z2v1s;
    ZoneMax z3v1s;


    //CATII sensitive
    ZoneMax z2v2s;
    ZoneMax z3v2s;
    ZoneMax z4v2s;


    //CATIII sensitive
    ZoneMax z2v3s;
    ZoneMax z3v3s;
    ZoneMax z4v3s;
    ZoneMax z5v3s;

    //Average alignment per inspection area
    double ang;
    double angc;
    double angs;
    /**
     * Taken from the application's view when built from live results, not from the
     * SimulationResults itself.
     */
    String pattern;
    /**
     * Boxed Doubles that getX and getY return as they are; the live-results constructor stores
     * whatever the caller passes, null included.
     */
    Double xLocation;
    Double yLocation;

    /**
     * Makes 27 zone queries, 9 zones for each of the 3 areas, each with 0 as the second argument
     * and the same useBias flag; only zone, category and area vary between calls.
     */
    public SimulationResultsAnalysis1D(SimulationResults sr, Double xLocation, Double yLocation, boolean useBias)
    {

        //Set all ZoneMax fields to the max values achieved in all categories

        z2v1 = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATI, InspectionArea.ALL, useBias);
        z3v1 = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATI, InspectionArea.ALL, useBias);
        z2v2 = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.ALL, useBias);
        z3v2 = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.ALL, useBias);
        z4v2 = sr.getZoneMaximumValues(4, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.ALL, useBias);
        z2v3 = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.ALL, useBias);
        z3v3 = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.ALL, useBias);
        z4v3 = sr.getZoneMaximumValues(4, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.ALL, useBias);
        z5v3 = sr.getZoneMaximumValues(5, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.ALL, useBias);
        z2v1c = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATI, InspectionArea.CRITICAL, useBias);
        z3v1c = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATI, InspectionArea.CRITICAL, useBias);
        z2v2c = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.CRITICAL, useBias);
        z3v2c = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.CRITICAL, useBias);
        z4v2c = sr.getZoneMaximumValues(4, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.CRITICAL, useBias);
        z2v3c = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.CRITICAL, useBias);
        z3v3c = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.CRITICAL, useBias);
        z4v3c = sr.getZoneMaximumValues(4, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.CRITICAL, useBias);
        z5v3c = sr.getZoneMaximumValues(5, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.CRITICAL, useBias);
        z2v1s = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATI, InspectionArea.SENSITIVE, useBias);
        z3v1s = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATI, InspectionArea.SENSITIVE, useBias);
        z2v2s = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.SENSITIVE, useBias);
        z3v2s = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.SENSITIVE, useBias);
        z4v2s = sr.getZoneMaximumValues(4, 0, ZoneRangeCalculator.Category.CATII, InspectionArea.SENSITIVE, useBias);
        z2v3s = sr.getZoneMaximumValues(2, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.SENSITIVE, useBias);
        z3v3s = sr.getZoneMaximumValues(3, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.SENSITIVE, useBias);
        z4v3s = sr.getZoneMaximumValues(4, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.SENSITIVE, useBias);
        z5v3s = sr.getZoneMaximumValues(5, 0, ZoneRangeCalculator.Category.CATIII, InspectionArea.SENSITIVE, useBias);


        //Average alignment for the whole sim, rounded to two decimals
        ang = sr.getAlignmentAverage(0, InspectionArea.ALL);
        // Rounding happens before storage, so getAngle and toString both see the two-decimal value
        // rather than the raw average.
        ang = SELVINIAUtil.roundToXDecimalPoints(ang, 2);
        angc = sr.getAlignmentAverage(0, InspectionArea.CRITICAL);
        angc = SELVINIAUtil.roundToXDecimalPoints(angc, 2);
        angs = sr.getAlignmentAverage(0, InspectionArea.SENSITIVE);
        angs = SELVINIAUtil.roundToXDecimalPoints(angs, 2);

        // Reads from the running application's view, so this constructor depends on that view
        // being set up.
        pattern = SELVINIAApp.getSELVINIAView().getFlightType();

        this.xLocation = xLocation;
        this.yLocation = yLocation;

    }


    /**
     * Construct the simulation analysis from one "key=value" line
     * whose value holds fields separated by ",,". "value1,,value2"
     */
    public SimulationResultsAnalysis1D(String s)
    {
        // Only op[1] is read. A line with no '=' throws ArrayIndexOutOfBoundsException, and an '='
        // inside the value cuts off everything after it.
        String[] op = s.split("=");

        // Needs 33 fields: 27 ZoneMax texts, 3 angles, the pattern, x and y. Fewer fields throw
        // ArrayIndexOutOfBoundsException; any extra fields are ignored.
        String[] rps = op[1].split(",,");

        System.out.println("Parsing analysis: " + s);
        System.out.println("Zones: " + rps.length);

        // nc walks rps in exactly the order toString appends fields. Moving one field on either
        // side shifts every field after it into the wrong member.
        int nc = 0;
        //CATI,CATII,CATIII
        z2v1 = new ZoneMax(rps[nc++]);
        z3v1 = new ZoneMax(rps[nc++]);
        z2v2 = new ZoneMax(rps[nc++]);
        z3v2 = new ZoneMax(rps[nc++]);
        z4v2 = new ZoneMax(rps[nc++]);
        z2v3 = new ZoneMax(rps[nc++]);
        z3v3 = new ZoneMax(rps[nc++]);
        z4v3 = new ZoneMax(rps[nc++]);
        z5v3 = new ZoneMax(rps[nc++]);

        //CATI,CATII,CATIII critical
        z2v1c = new ZoneMax(rps[nc++]);
        z3v1c = new ZoneMax(rps[nc++]);
        z2v2c = new ZoneMax(rps[nc++]);
        z3v2c = new ZoneMax(rps[nc++]);
        z4v2c = new ZoneMax(rps[nc++]);
        z2v3c = new ZoneMax(rps[nc++]);
        z3v3c = new ZoneMax(rps[nc++]);
        z4v3c = new ZoneMax(rps[nc++]);
        z5v3c = new ZoneMax(rps[nc++]);

        //CATI,CATII,CATIII sensitive
        z2v1s = new ZoneMax(rps[nc++]);
        z3v1s = new ZoneMax(rps[nc++]);
        z2v2s = new ZoneMax(rps[nc++]);
        z3v2s = new ZoneMax(rps[nc++]);
        z4v2s = new ZoneMax(rps[nc++]);
        z2v3s = new ZoneMax(rps[nc++]);
        z3v3s = new ZoneMax(rps[nc++]);
        z4v3s = new ZoneMax(rps[nc++]);
        z5v3s = new ZoneMax(rps[nc++]);


        // Angles and location go through Double.parseDouble, so a non-numeric field throws
        // NumberFormatException and no object is built.
        ang = Double.parseDouble(rps[nc++]);
        angc = Double.parseDouble(rps[nc++]);
        angs = Double.parseDouble(rps[nc++]);

        // The pattern is stored as raw text, so a pattern containing ",," would split into extra
        // fields and misalign x and y.
        pattern = rps[nc++];
        xLocation = Double.parseDouble(rps[nc++]);
        yLocation = Double.parseDouble(rps[nc++]);

    }



    @Override
    public String toString()
    {

        StringBuilder sb = new StringBuilder();

        // Each zone is written with toStringCAS, the text the String constructor later hands to
        // new ZoneMax(String); both sides must agree on that format.
        sb.append(z2v1.toStringCAS()).append(",,");
        sb.append(z3v1.toStringCAS()).append(",,");
        sb.append(z2v2.toStringCAS()).append(",,");
        sb.append(z3v2.toStringCAS()).append(",,");
        sb.append(z4v2.toStringCAS()).append(",,");
        sb.append(z2v3.toStringCAS()).append(",,");
        sb.append(z3v3.toStringCAS()).append(",,");
        sb.append(z4v3.toStringCAS()).append(",,");
        sb.append(z5v3.toStringCAS()).append(",,");

        sb.append(z2v1c.toStringCAS()).append(",,");
        sb.append(z3v1c.toStringCAS()).append(",,");
        sb.append(z2v2c.toStringCAS()).append(",,");
        sb.append(z3v2c.toStringCAS()).append(",,");
        sb.append(z4v2c.toStringCAS()).append(",,");
        sb.append(z2v3c.toStringCAS()).append(",,");
        sb.append(z3v3c.toStringCAS()).append(",,");
        sb.append(z4v3c.toStringCAS()).append(",,");
        sb.append(z5v3c.toStringCAS()).append(",,");

        sb.append(z2v1s.toStringCAS()).append(",,");
        sb.append(z3v1s.toStringCAS()).append(",,");
        sb.append(z2v2s.toStringCAS()).append(",,");
        sb.append(z3v2s.toStringCAS()).append(",,");
        sb.append(z4v2s.toStringCAS()).append(",,");
        sb.append(z2v3s.toStringCAS()).append(",,");
        sb.append(z3v3s.toStringCAS()).append(",,");
        sb.append(z4v3s.toStringCAS()).append(",,");
        sb.append(z5v3s.toStringCAS()).append(",,");


        // The angles written here are the already rounded values, and Double.parseDouble reads
        // them back in the String constructor.
        sb.append(ang).append(",,");
        sb.append(angc).append(",,");
        sb.append(angs).append(",,");

        sb.append(pattern).append(",,");
        sb.append(xLocation).append(",,");
        // No ",," follows y, so split(",,") yields exactly 33 parts and no empty trailing field.
        sb.append(yLocation);

        return sb.toString();
    }

    /**
     * Returns the stored boxed value, which may be null when the live-results constructor received
     * null.
     */
    public Double getX()
    {
        return xLocation;
    }

    public Double getY()
    {
        return yLocation;
    }

    /**
     * Get a specific zone value.
     *
     * Returns null when the zone value is out of range.
     */
    public ZoneMax getZoneCatAreaValue(int zone, Category cat, InspectionArea area)
    {

        // i selects the column of each triple below: 1 for CRITICAL, 2 for SENSITIVE, and 0 (the
        // ALL values) for any other area, null included.
        int i = 0;

        if(area == InspectionArea.CRITICAL )
        {
            i = 1;
        }
        else if(area == InspectionArea.SENSITIVE)
        {
            i = 2;
        }

        // Each array holds one category/zone combination across the three areas, in the same ALL,
        // critical, sensitive order that i indexes.
        ZoneMax z2v1a[] = {z2v1, z2v1c, z2v1s};
        ZoneMax z3v1a[] = {z3v1, z3v1c, z3v1s};
        ZoneMax z2v2a[] = {z2v2, z2v2c, z2v2s};
        ZoneMax z3v2a[] = {z3v2, z3v2c, z3v2s};
        ZoneMax z4v2a[] = {z4v2, z4v2c, z4v2s};
        ZoneMax z2v3a[] = {z2v3, z2v3c, z2v3s};
        ZoneMax z3v3a[] = {z3v3, z3v3c, z3v3s};  
        ZoneMax z4v3a[] = {z4v3, z4v3c, z4v3s};
        ZoneMax z5v3a[] = {z5v3, z5v3c, z5v3s};


        // Example: zone 4, CATII, SENSITIVE sets i = 2, matches case 4 under CATII and returns
        // z4v2a[2], which is z4v2s. Zone 4 with CATI falls to that category's default, prints a
        // message and returns null. A null cat throws NullPointerException at this switch.
        switch(cat)
        {
            case CATI:

                switch(zone)
                {
                    case 2:
                        return z2v1a[i];
                    case 3:
                        return z3v1a[i];
                    default:
                        System.err.println("CATI only has zones 2-3");
                        return null;
                }
            case CATII:
                switch(zone)
                {
                    case 2:
                        return z2v2a[i];
                    case 3:
                        return z3v2a[i];
                    case 4:
                        return z4v2a[i];
                    default:
                        System.err.println("CATII only has zones 2-4");
                        return null;
                }
            case CATIII:
                switch(zone)
                {
                    case 2:
                        return z2v3a[i];
                    case 3:
                        return z3v3a[i];
                    case 4:
                        return z4v3a[i];
                    case 5:
                        return z5v3a[i];
                    default:
                        System.err.println("CATIII only has zones 2-3");
                        return null;
                }
            // Reached only for a Category constant other than the three handled; it prints this
            // class's name and returns null.
            default:
                System.err.println("Only support CATI/II/III: " + this.getClass().toString());
                return null;
        }
    }

    /**
     * Uses the same area mapping as getZoneCatAreaValue: CRITICAL and SENSITIVE get their own
     * averages, and any other area, including null, gets the ALL average.
     */
    public Double getAngle(InspectionArea area)
    {
        if(area == InspectionArea.CRITICAL )
        {
            return angc;
        }
        else if(area == InspectionArea.SENSITIVE)
        {
            return angs;
        }

        return ang;
    }

}
