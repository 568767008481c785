/*
 * Turns one flight-parameter object into a single comma-separated line whose field order depends
 * on which of three approach types it is. getFile tests FPILS3Approach, then FPILS2Approach, then
 * FPILS1Approach, and formats only the first match. FPILS3Approach lines have ten fields; the
 * other two types have six. Each value goes through String.valueOf, so numbers appear in Java's
 * default text form with no padding or rounding.
 */
package selvinia;

import selvinia.DataStructures.FlightParameters.FPILS1Approach;
import selvinia.DataStructures.FlightParameters.FPILS2Approach;
import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.FlightParameters.FlightParameters;

public class FlightFileDataRetrieve {
    /**
     * Builds the output file line, with the flight data organized in the proper order.
     * @param FlightData the flight parameters to write
     * @return comma separated values, or "HELLO" for an unsupported parameter type
     */
public String getFile(FlightParameters FlightData) {
          // Stays "HELLO" when the object matches none of the three types. A null argument also
          // fails every instanceof test, so it gets this value too.
          String strOut = "HELLO";
        if(FlightData instanceof FPILS3Approach)
        {
            FPILS3Approach ILS3 = (FPILS3Approach)FlightData;
            strOut = String.valueOf(ILS3.getRangeAtStartFt()) + ","+ String.valueOf(ILS3.getRangeAtStopFt())
            +"," + String.valueOf(ILS3.getLinearIncFt()) + ","+String.valueOf(ILS3.getRangeAtStartFt()) 
            + ","+String.valueOf(ILS3.getAzmithAngDeg()) +","+String.valueOf(ILS3.getElevationAngDeg()) 
            +","+String.valueOf(ILS3.getRangeAtInterceptFt()) +","+String.valueOf(ILS3.getAltAtThresholdFt()) 
            + "," + String.valueOf(ILS3.getMinAltFt())+","+String.valueOf(ILS3.getVelocityKnots());
        } else {
            // Reached only when the object is not an FPILS3Approach, so the earlier test wins for
            // any object that passes more than one check.
            if(FlightData instanceof FPILS2Approach)
            {
                     FPILS2Approach ILS2 = (FPILS2Approach)FlightData;
             strOut = String.valueOf(ILS2.getElevationAtStartDeg()) + ","+ String.valueOf(ILS2.getElevationAtStopDeg())
             +"," + String.valueOf(ILS2.getLinearStepFt()) + ","+String.valueOf(ILS2.getAzmithAngDeg()) 
             + ","+String.valueOf(ILS2.getAltitudeFt()) +","+String.valueOf(ILS2.getVelocityKnots());
            }else {
                if(FlightData instanceof FPILS1Approach)
                {
                         FPILS1Approach ILS1 = (FPILS1Approach)FlightData;
                 strOut = String.valueOf(ILS1.getAzimuthAtStartDeg()) + ","+ String.valueOf(ILS1.getAzimuthAtStopDeg())
                 +"," + String.valueOf(ILS1.getAngularIncrementDeg()) + ","+String.valueOf(ILS1.getRangeFt()) 
                 + ","+String.valueOf(ILS1.getAltitudeFt()) +","+String.valueOf(ILS1.getVelocityKnots());
                }
            }
        }
        return strOut;
    }
}
