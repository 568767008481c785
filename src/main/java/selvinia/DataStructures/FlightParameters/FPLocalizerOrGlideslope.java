/*
 * Base for the ILS1, ILS2 and ILS3 flight profiles, holding the facility info, analysis type,
 * front/back approach type and flight file path. toStringToFile picks the subclass by instanceof
 * and writes one comma-separated line starting with its tag; toFile saves that line. fromFile
 * reads a file back and hands it to the matching subclass's parseFileData. Every outcome becomes
 * an int: 0 parsed, 1 wrong tag or unknown subclass, 2 read failure, empty content or exception
 * while parsing. Subclasses supply generatePoints. The centering method here only prints a notice,
 * and FPILS3Approach overrides it.
 */
package selvinia.DataStructures.FlightParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

 /**
  *
  * FPLocalizerOrGlideslope is an abstract class
  * implemented by ILS1,2,3  Approach flight params
  *
  */
 public abstract class FPLocalizerOrGlideslope extends FlightParameters{

    /**
     * Shared with subclasses, which read runway, setback and offset through it and switch on
     * whether it is a localizer or glideslope.
     */
    protected FILocalizerOrGlideslope fi = null;
    protected String pathToFlightFile = "";
    
     /**
      * Defaults to ILS1 until a subclass constructor or the setter changes it; FPILS3Approach sets
      * ILS3.
      */
     SELVINIAUtil.FlightParamAnalysisType analysisType = SELVINIAUtil.FlightParamAnalysisType.ILS1;

    public FPLocalizerOrGlideslope(FILocalizerOrGlideslope fi)
    {
        this.fi = fi;
    }

    public SELVINIAUtil.FlightParamAnalysisType getFlightParamAnalysisType()
    {
        return this.analysisType;
    }

    public void setFlightParamAnalysisType(SELVINIAUtil.FlightParamAnalysisType type){this.analysisType = type;}

    /**
     * Holds "front" or "back"; the two setters are the only writers here, and FPILS3Approach
     * writes it into the ILSCalc header.
     */
    protected String approachType = "front";

    public void setApproachTypeToFrontCourse()
    {
        approachType = "front";
    }
    public void setApproachTypeToBackCourse()
    {
        approachType = "back";
    }
    public boolean isApproachTypeFrontCourse(){return approachType.equals("front");}
    public boolean isApproachTypeBackCourse(){return approachType.equals("back");}

    public abstract void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception;

    public void centerFlightPathAboutSelvinia(ArrayList<Vec3> pos)
    {
        System.out.println("FPLocalizerOrGlideslope::centerFlightPathAboutSelvinia(...): Facility Info is NOT FILocalizer or FIGlideslope, not centering about SELVINIA...\n");
    }

     /**
      * FileOutputStream opens without append, so an existing file is overwritten. If the file is
      * not writable, only a message is printed and no exception is raised. Any exception is
      * printed, then rethrown.
      */
     public void toFile(String filePath) throws Exception
    {
        // create the file and write the contents of the string to it
        // create file at this file path
        File f = new File(filePath);
        try
        {
            f.createNewFile();
            if (f.canWrite()) {

                // write the data into it
                FileOutputStream fos = new FileOutputStream(f);
                byte[] data = toStringToFile().getBytes();
                fos.write(data);
                fos.close();
                System.out.println("Successfully wrote file: '" + f.getPath() + "'");
            } else
                System.out.println("Failed to create/write. Permission error for " + filePath);

        }catch(Exception e)
        {
            System.out.println("Failed to write local file '" + f.getPath() + "'");
            throw e;
        }
    }

     public String toStringToFile()
     {
         // Returned unchanged for any subclass that is not ILS1, ILS2 or ILS3.
         String strOut = "HELLO";
         // Field order in each branch must match the indices that subclass's parseFileData reads.
         if(this instanceof FPILS3Approach)
         {
             FPILS3Approach ILS3 = (FPILS3Approach)this;
             strOut = "ILS3,"+
                     String.valueOf(ILS3.getRangeAtStartFt()) + "," +
                     String.valueOf(ILS3.getRangeAtStopFt()) + "," +
                     String.valueOf(ILS3.getLinearIncFt()) + "," +
                     String.valueOf(ILS3.getAzmithAngDeg()) + "," +
                     String.valueOf(ILS3.getElevationAngDeg()) + "," +
                     String.valueOf(ILS3.getRangeAtInterceptFt()) + "," +
                     String.valueOf(ILS3.getAltAtThresholdFt()) + "," +
                     String.valueOf(ILS3.getMinAltFt()) + "," +
                     String.valueOf(ILS3.getVelocityKnots());

         }else if(this instanceof FPILS2Approach)
         {
             FPILS2Approach ILS2 = (FPILS2Approach)this;
             strOut = "ILS2,"+
                     String.valueOf(ILS2.getElevationAtStartDeg()) + "," +
                     String.valueOf(ILS2.getElevationAtStopDeg()) + "," +
                     String.valueOf(ILS2.getLinearStepFt()) + "," +
                     String.valueOf(ILS2.getAzmithAngDeg()) + "," +
                     String.valueOf(ILS2.getAltitudeFt()) + "," +
                     String.valueOf(ILS2.getVelocityKnots());
         }else if(this instanceof FPILS1Approach)
         {
             FPILS1Approach ILS1 = (FPILS1Approach)this;
             strOut = "ILS1,"+
                     String.valueOf(ILS1.getAzimuthAtStartDeg()) + "," +
                     String.valueOf(ILS1.getAzimuthAtStopDeg()) + "," +
                     String.valueOf(ILS1.getAngularIncrementDeg()) + "," +
                     String.valueOf(ILS1.getRangeFt()) + "," +
                     String.valueOf(ILS1.getAltitudeFt()) + "," +
                     String.valueOf(ILS1.getVelocityKnots());
         }

         return strOut;
     }

    /**
     * A read failure sets 2 but does not return early, so the dispatch below still runs on the
     * empty string.
     */
    public int fromFile(String pathToFLTFile) throws Exception
    {
        int intResult = 0;
        String file = "";
        try
        {
            file = SELVINIAUtil.readASCIITextFile(pathToFLTFile);
        }catch(Exception e)
        {
            System.out.println("FPLocalizerOrGlideslope failed in fromFile parsing file '"+ pathToFLTFile +"'");
            System.out.println(e.toString() + "\n");
            e.printStackTrace();
            intResult = 2;
        }


        try {
            if(file != "")
            {
                if (this instanceof FPILS3Approach) {
                    FPILS3Approach FP3 = (FPILS3Approach) this;
                    // Each parser returns 0 on its own tag and 1 otherwise.
                    intResult = FP3.parseFileData(file);
                } else if (this instanceof FPILS2Approach) {
                    FPILS2Approach FP2 = (FPILS2Approach) this;
                    intResult = FP2.parseFileData(file);
                } else if (this instanceof FPILS1Approach) {
                    FPILS1Approach FP1 = (FPILS1Approach) this;
                    intResult = FP1.parseFileData(file);

                } else
                    intResult = 1;
            }
            else
            {
                intResult =2;
            }

            // Stored whenever dispatch completes without an exception, including when the result
            // is 1 or 2.
            this.setPathToFlightFile(pathToFLTFile);
        }catch(Exception e)
        {
            System.out.println("Invalid flt file contents for file'"+ pathToFLTFile +"'");
            System.out.println(e.toString() + "\n");
            e.printStackTrace();
            intResult = 2;

        }

        return intResult;
    }


    public void setPathToFlightFile(String relPathToFlightFile)
    {
        this.pathToFlightFile = relPathToFlightFile;
    }


 }
