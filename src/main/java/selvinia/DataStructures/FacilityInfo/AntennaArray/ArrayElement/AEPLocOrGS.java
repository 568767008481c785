/*
 * Concrete array element pattern for a localizer or glideslope, either loaded from a pattern file
 * or left empty. The no-argument constructor builds an empty pattern, and clone fills such a
 * pattern with this one's file name, normalization type and copies of both data lists. The main
 * method is a round-trip check: it loads the LPD pattern, writes it to ./test.lel, reads that file
 * back and compares the two toStringToFile outputs.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement;

import java.io.File;

/**
 *
 * @Class: AEPLocOrGS
 * Array element pattern for a localizer or glideslope.
 */
public class AEPLocOrGS extends ArrayElementPattern
{
    // *****************************************  //
    //   PUBLIC Constructors and overloaders     //
    // ***************************************** //
    public AEPLocOrGS() throws Exception
    {
    }
    /**
     * fromFile records the path again and appends the parsed points to the still-empty lists.
     */
    public AEPLocOrGS(String filePath) throws Exception
    {
        fileName = filePath;
        fromFile(fileName);
    }
    
    @Override
    public AEPLocOrGS clone()
    {
        AEPLocOrGS copy = null;
        try{ copy = new AEPLocOrGS(); } catch(Exception e){ System.out.println("Exception caught in AEPLocalizer constructor..."); e.printStackTrace();}
        copy.fileName = this.fileName;
        // Values are added one by one into the copy's own lists, so later changes to either
        // pattern's lists do not affect the other.
        for(int i = 0; i < azimuthDeg.size(); i++) copy.azimuthDeg.add(this.azimuthDeg.get(i));
        for(int i = 0; i < amplitudeNorm.size(); i++) copy.amplitudeNorm.add(this.amplitudeNorm.get(i));
        copy.normalizationType = this.normalizationType;
        return copy;
    }
    

    public static void main(String[] args)
    {
        try
        {
            String cwd = new File(".").getCanonicalPath();
            System.out.println("cwd is: " + cwd);
        }
        catch(Exception e)
        {
            System.out.println("Error getting current working directory...");
        }
        
        try
        {
            AEPLocalizerLPD lpd = new AEPLocalizerLPD();
            System.out.println("toStringToFile():\n" + lpd.toStringToFile());
            
            
            // write file
            lpd.toFile("./test.lel");
            
            // reconstruct from file
            AEPLocOrGS loaded = new AEPLocOrGS("./test.lel");
            
            String s1 = lpd.toStringToFile();
            String s2 = loaded.toStringToFile();
            System.out.println(s1 + "\n" + s2);
            
            if(s1.equals(s2)) System.out.println("Output Matches!");
            else              System.out.println("FAILED, output mismatch");
            
            
        }
        catch(Exception e)
        {
            System.out.println("Failed in AELocalizerLPD");
        }
    }
}
