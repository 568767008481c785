/*
 * Holds one array element pattern as two parallel lists, azimuth angles in degrees and normalized
 * amplitudes, plus a normalization type string and the path of the file it came from. fromFile
 * reads a text file and hands it to parseFileData, which fills the lists. toStringToFile produces
 * the same layout, so toFile output can be read back in. Subclasses supply clone and the
 * constructors that choose which file to load.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;

public abstract class ArrayElementPattern
{
     // Parallel lists of azimuth values and the corresponding amplitude
     // of the array element pattern.
     // To get (azimuthDeg, amplitude) for a given index i:
     // azim  = azimuthDeg.get(i);
     // amp = amplitudeNorm.get(i);
    protected String                      fileName = "";
    protected ArrayList<Double> azimuthDeg = new ArrayList<Double>();
    protected ArrayList<Double> amplitudeNorm = new ArrayList<Double>();
    protected String normalizationType = "mag";
    
    
    // *****************************************  //
    //   PUBLIC Constructors and overloaders     //
    // ***************************************** //
    public ArrayElementPattern() throws Exception {}
    
    public ArrayList<Double> getAngles()
    {
        // Returns the live list, not a copy, so callers that modify it change this pattern.
        return azimuthDeg;
    }
    public ArrayList<Double> getAmplitudes()
    {
        return amplitudeNorm;
    }
    
    @Override
    public abstract ArrayElementPattern clone();
    
    public int getNumPatternDataPts() {return azimuthDeg.size();}
    public String getNormalizationType() {return normalizationType;}
    public String getFileName() {return fileName;}
    
    /**
     * getNameAbbrev
     * This function strips off path information and file extension information from the file name,
     * leaving only a name-like string in upper case.
     * @return the abbreviated name
     */
    public String getNameAbbrev()
    {
        String s = fileName.trim();
        // Example: './para/LPD.LEL' splits to 'LPD.LEL', then at the dot to 'LPD', giving 'LPD';
        // './test.lel' gives 'TEST'.
        String[] t = s.split("/");
        t = t[t.length-1].split("\\.");
        return t[0].toUpperCase();
    }
    public void setFilename(String fileName)
    {
        // Unlike fromFile, which stores the path exactly as passed, this stores the converted
        // path.
        fileName = SELVINIAUtil.convertToRelativePathUsingCurrentWorkingDir(fileName);
        this.fileName = fileName;
    }
    
    // **************************************************** //
    //  Main utilities / methods                            //
    // **************************************************** //
    public String toStringToFile()
    {
        // The header is the point count with a leading minus sign, then the normalization type,
        // e.g. '-3   mag'; parseFileData takes the absolute value of the count. Each list follows
        // on its own line, with values separated by three spaces.
        String result = "-";
        
        result += Integer.toString(azimuthDeg.size()) + "   ";
        result += normalizationType + "\n";
        
        for(int i = 0; i < azimuthDeg.size(); i++)   result += Double.toString(azimuthDeg.get(i)) + "   ";
        result += "\n";
        for(int i = 0; i < amplitudeNorm.size(); i++) result += Double.toString(amplitudeNorm.get(i)) + "   ";
        result += "\n";
        
        return result;
    }
    
    public void toFile(String filePath) throws Exception
    {
        File f = new File(filePath);
        
        try
        {
            f.createNewFile();
            // A file that exists but is not writable only prints a message; no exception reaches
            // the caller in that case.
            if(f.canWrite())
            {
                FileOutputStream fos = new FileOutputStream(f);
                byte[] data = (this.toStringToFile().getBytes());
                fos.write(data); fos.close();
                System.out.println("Successfully wrote file: '" + f.getPath() + "'" );
            }
            else
            {
                System.out.println("Failed to create/write. Permission error for " + filePath);
            }
        }
        catch (Exception e)
        {
            // Other I/O failures are logged and then rethrown to the caller.
            System.out.println("Failed to write local file '" + f.getPath() + "'" );
            throw e;
        }
    }
    
    public void fromFile(String filePath) throws Exception
    {
        fileName = filePath;
        String file = "";
        
        // read the file contents
        try
        {
            file = SELVINIAUtil.readASCIITextFile(filePath);
        }
        catch (Exception e)
        {
            System.out.println("AELocalizer failed in fromFile parsing file '" + filePath + "'" );
            System.out.println( e.toString() + "\n" );
            e.printStackTrace();
        }
        
        // parse the file contents into the data arrays
        try
        {
            // If reading failed, file is still empty here. Parsing an empty string fails on the
            // missing header fields, and that failure is also only printed, so the caller sees no
            // exception and the lists stay unchanged.
            parseFileData(file);
        }
        catch (Exception e)
        {
            System.out.println("Invalid ldu file contents for file'" + filePath + "'" );
            System.out.println( e.toString() + "\n" );
            e.printStackTrace();
        }
    }
    
    
    public String toStringDataArraysOnly()
    {
        // A newline goes before every sixth value after the first, and each value is preceded by a
        // tab. For example, 8 angles give 6 values on the first line and 2 on the second.
        int numValsPerLine = 6;
        
        String s = "";
        
        // write aziDeg[]
        for(int i = 0; i < azimuthDeg.size(); i++)
        {
            if (i != 0 && i%numValsPerLine == 0)
                s += "\n";
            
            s += "\t" + azimuthDeg.get(i);
        }
        s += "\n";
        
        // write amplitudeNorm[]
        for(int i = 0; i < amplitudeNorm.size(); i++)
        {
            if (i != 0 && i%numValsPerLine == 0)
                s += "\n";
            
            s += "\t" + amplitudeNorm.get(i);
        }
        s += "\n";
        
        return s;
    }
    
    // **************************************************** //
    //  Utility functions
    // **************************************************** //
    protected void parseFileData(String data) throws Exception
    {
        String[] lines = data.split("\\n");
        String[] parts = lines[0].trim().split("\\s+");
        int numPts = SELVINIAUtil.toInt(parts[0]);
        numPts = Math.abs(numPts); // the point count may be written as a negative number
        normalizationType = parts[1];
        
        // count numbers every value across all data lines: the first numPts go to azimuthDeg and
        // the rest to amplitudeNorm, so line breaks in the file do not matter. Example: numPts 3
        // with lines '0 10 20' and '1 0.5 0.2' gives angles [0, 10, 20] and amplitudes [1, 0.5,
        // 0.2].
        int count = 0;
        for(int i = 1; i < lines.length; i++)
        {
            parts = lines[i].trim().split("\\s+");
            
            // skip blank lines
            if(parts[0].equals("")) continue;
            
            for(int j = 0; j < parts.length; j++)
            {
                double v = Double.parseDouble( parts[j] );
                if(++count <= numPts)
                    azimuthDeg.add(v);
                else
                    amplitudeNorm.add(v);
            }
        }
        
        // Any total other than twice numPts fails here; for example, 7 values with numPts 3 leaves
        // 4 amplitudes. Values are appended to the existing lists, so both lists must be empty
        // before parsing for this check to pass.
        if(azimuthDeg.size() != numPts  || amplitudeNorm.size() != numPts )
        {
            String message = "ERROR: Size mismatch between azimuthDeg parallelarray and amplitudeNorm parallel array.\n  azimuthDeg is " + Integer.toString(azimuthDeg.size()) + "  amplitudeNorm is " + Integer.toString(amplitudeNorm.size());
            Exception error = new Exception( message );
            throw error;
        }
    }
}
