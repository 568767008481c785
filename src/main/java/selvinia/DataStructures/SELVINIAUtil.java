/*
 * Static helpers for unit conversion, unit alias lookup, graph-axis setup, file I/O and small
 * numeric tasks. The generic convert entry point checks which unit families both unit strings
 * resolve to through the resolve*Aliases methods. It then calls the matching family converter and
 * rounds the result. Several converters read shared static state: the default-unit preference
 * strings, the default decimal-place count, and the current facility held by the running
 * application view (its frequency or course width). Text files are read and written as UTF-8.
 * Bzip2 files carry a hand-written two-byte "BZ" header that the read paths strip or check before
 * decompressing.
 */
package selvinia.DataStructures;

import java.awt.Color;
import java.awt.Component;
import java.awt.Paint;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.GraphPTS.Listeners.YUnits.ActionListenerAdjustYUnits;
import selvinia.DataStructures.GraphPTS.Listeners.YUnits.ActionListenerAdjustYUnitsSignalStrength;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxes;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesCourseWidth;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesDegrees;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesLength;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesSignalStrength;
import selvinia.GUI.AxesFrames.AdjustAxesFrameGeneric;
import selvinia.GUI.FileFilterPSC;
import selvinia.GUI.SELVINIAFileChooser;
import selvinia.SELVINIAApp;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.tools.bzip2.CBZip2InputStream;
import org.apache.tools.bzip2.CBZip2OutputStream;

/**
 * The <code>selvinia.DataStructures.SELVINIAUtil</code> class is a general utility class from which functions that don't
 * really fit into another class can be stuck.
 */
public class SELVINIAUtil
{ 
    //-------------------------------------------------------------------------
    //	Public Constants
    //-------------------------------------------------------------------------

    public static final double METERS_TO_FEET       = 3.280839895013123;
    public static final double METERS_TO_KILOMETERS = 0.001;
    public static final double KILOMETERS_TO_METERS = 1000.0;
    public static final double KILOMETERS_TO_FEET   = 3280.84;
    public static final double FEET_TO_METERS       = 0.3048;
    public static final double FEET_TO_KILOMETERS   = 0.0003048;
    
    public static final double NAUTICAL_MILES_TO_KILOMETERS = 1.852;
    public static final double NAUTICAL_MILES_TO_FEET       = 6076.11549;
    
    public static final double DEGREES_TO_RADIANS = (Math.PI/180.0);
    public static final double RADIANS_TO_DEGREES = (180.0/Math.PI);
    
    public static final double KNOTS_TO_METERS_PER_SEC = 0.514444444;
    public static final double KNOTS_TO_FEET_PER_SEC = 1.68780986;
    public static final double METERS_PER_SEC_TO_KNOTS = 1.94384449;
    
    /**
     * Speed of light in m/s and km/s; the wavelength branches of convertLength and
     * convertWavelengthMhzToMeters divide these by a frequency in Hz to get one wavelength in
     * metres or kilometres.
     */
    public static final double LIGHT_SPEED_MS  = 299792458.0;
    public static final double LIGHT_SPEED_KMS = 299792.458;
    /**
     * Charset used by every string-to-byte and byte-to-string step in the file helpers below, so
     * text written here reads back unchanged through the matching read methods.
     */
    public static final String DEFAULT_STRING_ENCODING = "UTF-8";
    
    public static final String JCCBI_CACHE_PATH = "./jccbi.cache.bz2";
    
    /**
     * Tolerance shared by isZero and the two-argument isZeroDiff, which treat any magnitude or
     * difference strictly below one millionth as zero.
     */
    public static final double EPSILON = 0.000001;
    //-------------------------------------------------------------------------
    //	Preferences
    //-------------------------------------------------------------------------

    protected static int    numDecimalPoints = 3;

    /**
     * Mutable process-wide preferences returned by the getDefault*Unit getters. Only the matching
     * setDefault*Unit methods change them, and those store only the canonical spelling. No
     * synchronization is used, so a change is visible to every later caller.
     */
    protected static String defaultLengthUnit = "ft";
    protected static String defaultRotationUnit = "deg";
    protected static String defaultFrequencyUnit = "MHz";
    protected static String defaultAmpUnit = "uA";
    protected static String defaultDecibelUnit = "dB";
    protected static String defaultVelocityUnit = "knots";
   
   
    //-------------------------------------------------------------------------
    //	Public Constants
    //-------------------------------------------------------------------------

    public static final String MICROAMPS = "\u00B5Amps";
    public static final String MCIROAMPS_SHORT = "\u00B5A";
    public static final String LAMBDA    = "\u03BB";
    public static final String DEGREE    = "\u00B0";
    
    public static final String DEFAULT_DAT_FILE_PREFIX = "temp";
    public static final String DEFAULT_DAT_FILE_PATH   = "./data/";
    
    
    //-------------------------------------------------------------------------
    //	Functions
    //-------------------------------------------------------------------------
    /**
     * Converts the provided value by the desired src to destination units
     * 
     * @param val - value to convert
     * @param srcUnit - assumed source unit
     * @param dstUnit - desired destination unit
     * @param courseWidth - if function is called to resolve CDI, course width is required to
     * perform a proper conversion
     * @return 
     */
    public static double convertCourseWidthValue(double val, String srcUnit, String dstUnit, Double courseWidth)
    {
        // The raw strings are compared before any trimming or alias lookup, so an exact match
        // returns early. Differing spellings of the same unit, such as "ua" and "uA", go through
        // resolution and reach the identity modifier of 1 instead.
        if(srcUnit.equals(dstUnit)) //No conversion needs to be performed; units are the same
            return val;
                
        // Both units are trimmed, lowercased and mapped to the canonical "uA" or "deg", because
        // the switch below compares only against those canonical codes.
        String src = srcUnit.trim().toLowerCase();
        src = resolveCourseWidthAliases(src);
        
        String dst = dstUnit.trim().toLowerCase();
        dst = resolveCourseWidthAliases(dst);
                        
        // Stays zero when the switch assigns nothing, and that zero is tested below to return 0.0
        // instead of scaling.
        double modifier = 0.0;
        
        switch(src)
        {
            case "uA":
                switch(dst)
                {
                    case "uA":
                        modifier = 1;
                        break;

                    case "deg":
                        // Full deflection is treated as 150 uA spanning the course width in
                        // degrees. With courseWidth 4.0 the modifier is 4.0/150, so 75 uA becomes
                        // 2.0 deg.
                        modifier = courseWidth / 150.0;
                        break;
                }
                break;

            case "deg":
                switch(dst)
                {
                    case "uA":
                        // Inverse of the uA-to-deg factor. With courseWidth 4.0, 2.0 deg times
                        // 150/4.0 gives 75 uA.
                        modifier = 150.0 / courseWidth;
                        break;

                    case "deg":
                        modifier = 1;
                        break;
                }
                break;
        }
        
        // A zero modifier gives 0.0 for every input, for example when courseWidth is 0 and the
        // conversion goes from uA to deg.
        if(modifier == 0.0)
            return 0.0;
        else
            return modifier * val;        
    }
    
    //Given any possible alias to a course width unit, resolve the course width unit
    private static String resolveCourseWidthAliases(String unit)
    {
        // Each alias array is keyed by its own identity, and iteration order over the map is
        // unspecified. A lookup therefore gives a single answer only while no alias string appears
        // in both arrays.
        HashMap<String[], String> m = new HashMap<String[], String>();
        String s = unit.toLowerCase().trim();        
        m.put(SELVINIAUtil.MICROAMP_ALIASES, "uA");
        m.put(SELVINIAUtil.DEGREE_ALIASES, "deg");

        // The length check uses the untrimmed argument; a blank but non-empty string is still
        // caught later, because its trimmed form matches no alias and the method falls through to
        // null.
        if(unit.length() == 0)
            return null;
        
        for (Map.Entry<String[], String> e : m.entrySet()) 
        {
            for(int i=0; i<e.getKey().length; i++)
            {
                if(s.equals(e.getKey()[i]))
                {
                    return e.getValue();
                }
            }
        }
        
        return null;
    }
    
    /**
     * Unlike the course-width resolver, this one compares the argument exactly, without
     * lowercasing or trimming. Callers such as convertAngleValue normalize first. The result is a
     * canonical "rad" or "deg" String typed as Object, so callers cast it, and any unknown or
     * empty unit gives null.
     */
    public static Object resolveAngleAliases(String unit)
    {
        HashMap<String[], String> m = new HashMap<String[], String>();
        m.put(SELVINIAUtil.RADIAN_ALIASES, "rad");
        m.put(SELVINIAUtil.DEGREE_ALIASES, "deg");

        if(unit.length() == 0)
            return null;
        
        for (Map.Entry<String[], String> e : m.entrySet()) 
        {
            for(int i=0; i<e.getKey().length; i++)
            {
                if(unit.equals(e.getKey()[i]))
                {
                    return e.getValue();
                }
            }
        }
        
        return null;
    }
    
    /**
     * Returns the fixed degree code, independent of the defaultRotationUnit preference.
     */
    public static String getDefaultAngleUnit()
    {
        return SELVINIAUtil.DEGREE_UNIT;
    }
    
    /**
     * The is*Unit predicates below let convert decide which families a unit string belongs to.
     * They test only whether the matching resolver returns non-null, so one string can belong to
     * several families; "deg" is both an angle and a course-width unit.
     */
    private static boolean isLengthUnit(String dstUnit) 
    {
        if(SELVINIAUtil.resolveLengthAliases(dstUnit) != null)
            return true;
        else
            return false;
    }
    
    private static boolean isVelocityUnit(String dstUnit)
    {
        if(SELVINIAUtil.resolveVelocityAliases(dstUnit) != null)
            return true;
        else
            return false;
    }
    
    private static boolean isCourseWidthUnit(String srcUnit)
    {
        if(SELVINIAUtil.resolveCourseWidthAliases(srcUnit) != null)
            return true;
        else
            return false;
    }
    
    private static boolean isAngleUnit(String srcUnit)
    {
        if(SELVINIAUtil.resolveAngleAliases(srcUnit) != null)
            return true;
        else
            return false;
    }
    
    private static boolean isSignalStrengthUnit(String srcUnit)
    {
        if(SELVINIAUtil.resolveSignalStrengthAliases(srcUnit) != null)
            return true;
        else
            return false;
    }
    
    /**
     * Builds total fully saturated, full-brightness colours whose hues are spaced evenly from
     * start toward stop, with hues on the 0 to 1 scale that convertHSVtoRGB expects. A total of
     * zero yields an empty array.
     */
    public static Paint[] getEvenlySpacedHues(int total, double start, double stop)
    {
        Paint[] p = new Paint[total];
        for(int i=0; i<total; i++)
        {
            ArrayList<Double> hsv = new ArrayList<>();
            // The step divides by total, not total minus one, so stop itself is never reached.
            // With total 4, start 0 and stop 1 the hues are 0, 0.25, 0.5 and 0.75, giving RGB
            // (1,0,0), (0.5,1,0), (0,1,1) and (0.5,0,1).
            hsv.add(start + ((stop - start) / (double)total)*(double)i);
            hsv.add(1.0);
            hsv.add(1.0);
               
            ArrayList<Double> rgb = convertHSVtoRGB(hsv);
            p[i] = new Color(rgb.get(0).floatValue(), rgb.get(1).floatValue(), rgb.get(2).floatValue());
        }
        return p;
    }
    
  
    
    /**
     * Unit choices offered per axis descriptor. getAllUnitsForThisDescriptor hands these same
     * array instances to every caller, so changing an element changes it for all callers.
     */
    static String[] angleUnits = new String[]{"deg"};
    static String[] courseWidthUnits = new String[]{"uA", "deg"};
    static String[] signalStrengthUnits = new String[]{"dB", "norm"};
    static String[] distanceUnits = new String[]{"Nautical Miles", "Meters", "Feet", "Wavelengths"};
    
    
    /**
     * Canonical unit codes produced by the resolvers and matched by the converters' switch
     * statements; convertLength's cases rely on these exact spellings.
     */
    public static final String FEET_UNIT = "ft";
    public static final String METERS_UNIT = "m";
    public static final String KILOMETER_UNIT = "km";
    public static final String WAVELENGTHS_UNIT = "w";
    public static final String NAUTICAL_MILES_UNIT = "nmi";
    public static final String MICROAMP_UNIT = "uA";
    public static final String DEGREE_UNIT = "deg";
    public static final String RADIAN_UNIT = "rad";
    public static final String METERS_PER_SECOND_UNIT = "m/s";
    public static final String KNOTS_UNIT = "knots";
    public static final String DECIBEL_UNIT = "dB";
    public static final String NORMALIZED_UNIT = "norm";
    
    /**
     * Maps a graph descriptor to its list of selectable units. "Elevation Angle" is an angle,
     * while "Elevation" is a distance. Any descriptor not listed, including null-free unknown
     * text, returns null.
     */
    public static String[] getAllUnitsForThisDescriptor(String descriptor)
    {
        switch(descriptor)
        {
        
            case("Azimuth Angle"):
            case("Elevation Angle"):  
            case("Brg Error"):
            case("Angle"):
                return angleUnits;

            case("Range"):
            case("Altitude"):
            case("Elevation"):
            case("Offset"):
            case("Distance"):
            case("Distance from Threshold"):
                return distanceUnits;

            case("CDI"):
            case("Flag Current"):
                return courseWidthUnits;

            case("Signal Strength"):
            case("Normalized Signal Strength"):
                return signalStrengthUnits;
        }

        return null;
    }

    /**
     * Uses the same descriptor grouping as getAllUnitsForThisDescriptor and builds a fresh
     * verifier bound to the given text field on each call. Unknown descriptors return null.
     */
    public static InputVerifierAxes getInputVerifierForDescriptor(String descriptor, JTextField jTextFieldXAxisMin)
    {
        switch(descriptor)
        {        
            case("Azimuth Angle"):
            case("Elevation Angle"):  
            case("Brg Error"):
            case("Angle"):
                return new InputVerifierAxesDegrees(jTextFieldXAxisMin);

            case("Range"):
            case("Altitude"):
            case("Elevation"):
            case("Offset"):
            case("Distance"):
            case("Distance from Threshold"):
                return new InputVerifierAxesLength(jTextFieldXAxisMin);

            case("CDI"):
            case("Flag Current"):
                return new InputVerifierAxesCourseWidth(jTextFieldXAxisMin);

            case("Signal Strength"):
            case("Normalized Signal Strength"):
                return new InputVerifierAxesSignalStrength(jTextFieldXAxisMin);
        }

        return null;
    }

    public static String getDefaultSignalStrengthUnit() {
        return SELVINIAUtil.DECIBEL_UNIT;
    }
    
    /**
     * Descriptors in the angle, distance and course-width groups all get the generic Y-units
     * listener, and the signal-strength group gets its own listener type. "Elevation Angle",
     * "Range", "Altitude", "Elevation" and "Offset" are not matched here and return null.
     */
    public static ActionListener getActionListenerAdjustYAxisForThisDescriptor(String descriptor, XYPlotSELVINIA plot, 
            JComboBox jComboBoxSecondaryUnit, AdjustAxesFrameGeneric aThis, int i)
    {
        switch(descriptor)
        {        
            case("Azimuth Angle"):
            case("Brg Error"):
            case("Angle"):
            {
                return new ActionListenerAdjustYUnits(plot, jComboBoxSecondaryUnit, aThis, i);
            }

            case("Distance"):
            case("Distance from Threshold"):
            {
                return new ActionListenerAdjustYUnits(plot, jComboBoxSecondaryUnit, aThis, i);
            }

            case("CDI"):
            case("Flag Current"):
            {
                return new ActionListenerAdjustYUnits(plot, jComboBoxSecondaryUnit, aThis, i);
            }

            case("Normalized Signal Strength"):
            case("Signal Strength"):
            {
                return new ActionListenerAdjustYUnitsSignalStrength(plot, jComboBoxSecondaryUnit, aThis, i);
            }
            
        }            
        return null;       
    }
    
    /**
     * Expands a list of single integers and inclusive ranges into their values in input order. For
     * example "1,3-5,9" gives [1, 3, 4, 5, 9]. Duplicates are kept, and a range whose lower end
     * exceeds its upper end, such as "5-3", adds nothing.
     */
    public static ArrayList<Integer> parseIntListOfCSVsAndRanges(String whitelist)
    {
        //Split the comma separated list; each entry is a single value or a range (l-u)
        String ids[] = whitelist.split(",");

        ArrayList<Integer> valid = new ArrayList<>();

        //Expand each entry into its individual values and add to the output.
        for(int j=0; j<ids.length; j++)
        {

            // No trimming is done before parsing, so entries with spaces such as "1, 2" or an
            // empty input make Integer.parseInt throw NumberFormatException, which propagates to
            // the caller.
            if(ids[j].contains("-"))
            {
                String[] ends = ids[j].split("-");
                int l = Integer.parseInt(ends[0]);
                int u = Integer.parseInt(ends[1]);
                for(int k=l; k<=u; k++)
                    valid.add(k);
            }
            else
            {
                valid.add(Integer.parseInt(ids[j]));
            }

        }
        return valid;
    }
    
    public enum FlightParamAnalysisType
    {
        ILS1,
        ILS2,
        ILS3,
        GENERIC
    }

    
    
    
    
    
    /**
     * Returns null both when the file is absent and when decoding fails, so callers cannot tell
     * the two apart.
     */
    public static String readASCIITextFile(String filePath)
    {
        try
        {
            byte[] dat = readBinaryFile(filePath);
            
            if(dat == null)
            	return null;

            String s = new String(dat, DEFAULT_STRING_ENCODING);
            // Only CRLF pairs are rewritten; a lone CR is left in place.
            s = s.replaceAll("\\r\\n", "\n"); //Windows to Unix newlines...
            return s;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            System.out.println("Failed to read '" + filePath + "'...");
            return null;
        }
    }

    
    /**
     * Reads the whole file into one array sized from File.length() and returns null on any
     * failure.
     */
    public static byte[] readBinaryFile(String filePath)
    {
        try
        {
            File file = new File(filePath);
            
            // A missing path returns null quietly here. The error dialog below appears only when
            // the file exists but cannot be opened, for example when the path is a directory.
            if(!file.exists())
            	return null;
            
            // readFully demands exactly this many bytes, so a file that shrinks between the size
            // check and the read ends in an EOFException, which the generic catch turns into null.
            byte[] fileData = new byte[(int) file.length()];
            DataInputStream dis = new DataInputStream(new FileInputStream(file));
            dis.readFully(fileData);
            
            dis.close();
            return fileData;
        }
		catch( FileNotFoundException e)
		{
			JOptionPane.showMessageDialog(null, "Reference to missing file: " + e.getMessage(), "Missing File", JOptionPane.ERROR_MESSAGE); 
			e.printStackTrace();
		}
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
    
    
    /**
     * Creates or truncates the file, writes the string as UTF-8, and returns true on success or
     * false after printing the exception.
     */
    public static boolean writeASCIITextFile(String filePath, String dat)
    {
        try
        {
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(filePath));
            byte[] bytes = dat.getBytes(DEFAULT_STRING_ENCODING);

            out.write(bytes, 0, bytes.length);
            out.close();

            File f = new File(filePath);
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
    
    
    /**
     * Encodes the string as UTF-8 and delegates to the byte overload. An encoding failure returns
     * false without logging.
     */
    public static boolean writeBZip2CompressedFile(String filePath, String dat)
    {
        byte[] bytes = null;

        try
        {
            bytes = dat.getBytes(DEFAULT_STRING_ENCODING);
        }
        catch(Exception e)
        {
            return false;
        }

        return writeBZip2CompressedFile(filePath, bytes);
    }

    /**
     * Produces the file format that readBZip2CompressedFileAsByteArray and
     * readBZip2CompressedFileAsStringFromBufferedReader expect: a literal "BZ" followed by the
     * compressed stream.
     */
    public static boolean writeBZip2CompressedFile(String filePath, byte[] bytes)
    {
        FileOutputStream out = null;
        CBZip2OutputStream w = null;

        try
        {
            out = new FileOutputStream(filePath);
            // The Ant bzip2 stream classes neither write nor read the two-byte "BZ" signature, so
            // it is written by hand before wrapping the output. The read methods skip or check
            // these same two bytes.
            out.write('B');
            out.write('Z');
            w = new CBZip2OutputStream(out);

            w.write(bytes, 0, bytes.length);
            // The compressing stream is closed first so its final block is flushed into the file
            // stream before that stream is closed.
            w.close();
            out.close();
            return true;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
    
    
	/**
	 * Loads the compressed file fully into memory, skips the two signature bytes without checking
	 * them, and decompresses into a growing buffer. The result is null if the file is missing or
	 * decompression throws.
	 */
	public static byte[] readBZip2CompressedFileAsByteArray(String filePath)
	{
		byte[] dat = readBinaryFile(filePath);
		
		if(dat == null)
			return null;

		try
		{
			//Skip the two 'BZ' header bytes
			ByteArrayInputStream bais = new ByteArrayInputStream(dat, 2, dat.length - 2);
			CBZip2InputStream bzin = new CBZip2InputStream(bais);

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Scratch buffer for each decompression read; its size limits only how much each call
			// to read may return, not the total output size.
			byte[] buf = new byte[8*1024*1024]; //Allocate 8M buffer    
			int bytesRead = 0;

			// Reads until the stream reports -1; a read returning zero adds nothing and the loop
			// continues.
			while(bytesRead != -1)
			{
			    bytesRead = bzin.read(buf);

			    if(bytesRead > 0) //Only write the data if we actually read data
					baos.write(buf, 0, bytesRead); //Write from buf, start at index 0, length amount of 'bytesRead' bytes
			}

			byte[] bytes = baos.toByteArray(); //Get all of the bytes...

			baos.reset(); //Release the memory used by the byte array...
			baos.close();

			return bytes;			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
    
	

	/**
	 * Unlike the byte-array reader, this checks that the first two bytes are "BZ" and returns null
	 * otherwise. On success it returns a lazily decompressing UTF-8 reader, and the caller must
	 * close it to release the file.
	 */
	public static BufferedReader readBZip2CompressedFileAsStringFromBufferedReader(String filePathToBZip)
    {
        try
        {            
            FileInputStream fin = new FileInputStream(filePathToBZip);
            InputStream is = new BufferedInputStream(fin);
            byte xy[] = new byte[2];
            xy[0] = (byte)is.read();
            xy[1] = (byte)is.read();

            // The bytes have already been consumed from the buffered stream, so the decompressor
            // below starts exactly at the compressed data.
            if(xy[0] != 'B' || xy[1] != 'Z') //Verify that it's a bzip2 file
            {
                System.out.println("NOT BZip");
                return null;
            }
            
            CBZip2InputStream bzin = new CBZip2InputStream(is);  
            
            BufferedReader br = new BufferedReader( new InputStreamReader(bzin, DEFAULT_STRING_ENCODING));
            
			return br;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        return null;    
    }
    
    /**
     * Decompresses via readBZip2CompressedFileAsByteArray and decodes as UTF-8. Unlike
     * readASCIITextFile, it does not rewrite CRLF line endings.
     */
    public static String readBZip2CompressedFileAsString(String filePath)
    {
        try
        {
            byte[] dat = readBZip2CompressedFileAsByteArray(filePath);

            if(dat == null)
                return null;

            String ret = new String(dat, DEFAULT_STRING_ENCODING);
            return ret;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
    
    

    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    //  Convenience Functions
    //
    public static int toInt(String s)
    {
        int i = 0;
        
        try
        {
            i = Integer.parseInt(s);
        }
        catch(Exception e)
        {
            System.out.println("ERROR: SELVINIAUtil.toInt() - Failed to convert '" + s + "' to an integer");       
        }
        
        return i;
        
    }
    public static float toFloat(String f)
    {
        float i = 0;
        
        try
        {
            i = Float.parseFloat(f);
        }
        catch(Exception e)
        {
            System.out.println("ERROR: SELVINIAUtil.toFloat() - Failed to convert '" + f + "' to a toFloat");       
        }
        
        return i;
        
    }
    public static double toDouble(String d)
    {
        double i = 0;
        
        try
        {
            i = Double.parseDouble(d);
        }
        catch(Exception e)
        {
            System.out.println("ERROR: SELVINIAUtil.toDouble() - Failed to convert '" + d + "' to a toDouble");       
        }
        
        return i;       
    }
    
    /**
     * Returns null for any string Double.parseDouble rejects, including null input, which throws
     * NullPointerException inside the try.
     */
    public static Double toDoubleRetNullOnFail(String d)
    {
        double i = 0;
        
        try
        {
            i = Double.parseDouble(d);
        }
        catch(Exception e)
        {
            return null;     
        }
        
        return i;       
    }

    //-------------------------------------------------------------------------    
    //	Conversion Functions
    //-------------------------------------------------------------------------

    public static double convertKNOTStoFeetPerSecond(double knots)
    {
        return knots * SELVINIAUtil.KNOTS_TO_FEET_PER_SEC;
    }
    public static double convertFeetPerSecondToKNOTS(double feetPerSecond)
    {
        return feetPerSecond * 0.592483801;
    }
    
    
    //-------------------------------------------------------------------------   
    //	General Conversion Functions
    //-------------------------------------------------------------------------
    
    /**
     * Rounds a real number to minimal number of decimals necessary.
     * 
     * (i.e. roundToXDecimalPoints(3.10001, 4) = 3.1, but
     * 
     * roundToXDecimalPoints(3.10001, 6) = 3.10001 rather than 3.100010
     * 
     * @param val
     * @param numDecimalPoints
     * @return 
     */
    public static double roundToXDecimalPoints(double val, int numDecimalPoints)
    {        
        // NaN and infinities pass through unchanged because scaling and rounding them gives no
        // meaningful result.
        if(Double.isNaN(val) || Double.isInfinite(val))
            return val;
        
        // Scales, rounds to the nearest whole number and scales back. For 3.14159 with 2 places:
        // 314.159 rounds to 314, giving 3.14. A negative place count rounds to tens, hundreds and
        // so on; 1234 with -1 gives 1230. Math.round breaks ties upward, so -2.5 at 0 places gives
        // -2.
        double exp = Math.pow(10, numDecimalPoints);
        double ret = val * exp;        
        ret = Math.round(ret);
        
        return ret / exp;
    }
    
    
    /**
     * Truncates rather than rounds.
     * 
     * @param val
     * @param numDecimalPoints
     * @return 
     */
    public static double truncateToXDecimalPoints(double val, int numDecimalPoints)
    {
        if(Double.isNaN(val) || Double.isInfinite(val))
            return val;
        
        double exp = Math.pow(10, numDecimalPoints);
        double ret = val * exp;
        // The int cast drops the fraction toward zero: 3.149 at 2 places gives 314.9, then 314,
        // then 3.14, and -3.149 gives -3.14.
        ret = (int)ret;        
        return ret / exp; //Number will be stored as a Java recognizable "double" format
    }
    
    /**
     * Uses default number of decimal places
     * 
     * @param val
     * @return 
     */
    public static double roundToXDecimalPoints(double val)
    {
        // Uses the shared numDecimalPoints preference, so a call to setDefaultNumDecimalPoints
        // changes the result of every later call of this overload.
        return roundToXDecimalPoints(val, numDecimalPoints);
    }

    public static int getDefaultNumDecimalPlaces()
    {
        return numDecimalPoints;
    }
    
    /**
     * No range check is made; a negative value makes the one-argument rounding work on tens,
     * hundreds and so on.
     */
    public static void setDefaultNumDecimalPoints(int numDecPts)
    {
        numDecimalPoints = numDecPts;
    }
    
    
    /**
     * Fetches the *.psc files, or any file set, from the path specified
     * 
     * @param path
     * @param filter
     * @return 
     */
    public static File[] getFiles(String path, final String filter)   
    {
        // Lists only regular files in path whose names end with filter, compared
        // case-insensitively, so ".PSC" and ".psc" both match ".psc". File.listFiles returns null
        // when path is not a readable directory, so callers must check for null.
        File dir = new File(path);
        
        FileFilter fileFilter = new FileFilter() 
        {
            @Override
            public boolean accept(File file) 
            {                
                return (file.isFile() && (file.getName().toLowerCase().endsWith(filter.toLowerCase())));
            }
        };
        
        File[] f = dir.listFiles(fileFilter);
        
        return f;
    }
    
    public static String getDefaultLengthUnit()
    {
        return defaultLengthUnit;
    }
    public static String getDefaultRotationUnit()
    {
        return defaultRotationUnit;
    }
    public static String getDefaultAmpUnit()
    {
        return defaultAmpUnit;
    }
    public static String getDefaultDecibelUnit()
    {
        return defaultDecibelUnit;
    }
    public static String getDefaultFrequencyUnit()
    {
        return defaultFrequencyUnit;
    }
    public static String getDefaultVelocityUnit()
    {
        return defaultVelocityUnit;
    }
    
    
    /**
     * Sets the default dB display unit for signal strength (canonical 'dB')
     * 
     * @param newDefaultUnit
     * @return 
     */
    public static boolean setDefaultDecibelUnit(String newDefaultUnit)
    {
        // Each setter trims and lowercases its input, stores the canonical spelling for the
        // accepted aliases, and otherwise prints the rejected value and returns false, leaving the
        // old default in place. Here "d" and "db" both store "dB".
        String s = newDefaultUnit.trim().toLowerCase();
        
        if(s.equals("d"))
            defaultDecibelUnit = "dB";
        else if(s.equals("db"))
            defaultDecibelUnit = "dB";
        else
        {
            System.out.println("Invalid default Decibel unit '" + newDefaultUnit.trim().toLowerCase() + "'");
            return false;
        }
        return true;
    }
    /**
     * Sets the default amp display unit for signal strength (canonical 'uA')
     * 
     * @param newDefaultUnit
     * @return 
     */
    public static boolean setDefaultAmpUnit(String newDefaultUnit)
    {
        // Accepts "u", "ua" and "a", each stored as "uA".
        String s = newDefaultUnit.trim().toLowerCase();
        
        if(s.equals("u"))
            defaultAmpUnit = "uA";
        else if(s.equals("ua"))
            defaultAmpUnit = "uA";
        else if(s.equals("a"))
            defaultAmpUnit = "uA";
        else
        {
            System.out.println("Invalid default Amp unit '" + newDefaultUnit.trim().toLowerCase() + "'");
            return false;
        }
        return true;
    }
    /**
     * Sets the default string length unit to display (canonical 'ft')
     * 
     * @param newDefaultUnit
     * @return 
     */
    public static boolean setDefaultLengthUnit(String newDefaultUnit)
    {
        // Accepts "f" or "ft" as feet, "m" as metres and "w" as wavelengths. Kilometres and
        // nautical miles are not accepted as a default length unit.
        String s = newDefaultUnit.trim().toLowerCase();
        
        if(s.equals("f"))
            defaultLengthUnit = "ft";
        else if(s.equals("ft"))
            defaultLengthUnit = "ft";
        else if(s.equals("m"))
            defaultLengthUnit = "m";
        else if(s.equals("w"))
            defaultLengthUnit = "w";
         else
        {
            System.out.println("Invalid default length unit '" + newDefaultUnit.trim().toLowerCase() + "'");
            return false;
        }
        return true;
    }
    
    /**
     * Sets the default string angle unit to display (canonical 'deg')
     * 
     * @param newDefaultUnit
     * @return 
     */
    public static boolean setDefaultRotationUnit(String newDefaultUnit)
    {
        // Only degrees can be the default rotation unit; "d" and "deg" are accepted.
        String s = newDefaultUnit.trim().toLowerCase();
        
        if(s.equals("d"))
            defaultRotationUnit = "deg";
        else if(s.equals("deg"))
            defaultRotationUnit = "deg";
        else
        {
            System.out.println("Invalid default rotation unit '" + newDefaultUnit.trim().toLowerCase() + "'");
            return false;
        }
        return true;
    }
    
    /**
     * Sets the default frequency unit (canonical 'MHz')
     * 
     * @param newDefaultUnit
     * @return 
     */
    public static boolean setDefaultFrequencyUnit(String newDefaultUnit)
    {
        // Only megahertz can be the default frequency unit; "m" and "mhz" are accepted.
        String s = newDefaultUnit.trim().toLowerCase();
        
        if(s.equals("m"))
            defaultFrequencyUnit = "MHz";
        else if(s.equals("mhz"))
            defaultFrequencyUnit = "MHz";
        else
        {
            System.out.println("Invalid default frequency unit '" + newDefaultUnit.trim().toLowerCase() + "'");
            return false;
        }
        return true;
    }
    
    /**
     * Sets the default velocity string to display (canonical 'knots')
     * 
     * @param newDefaultUnit
     * @return 
     */
    public static boolean setDefaultVelocityUnit(String newDefaultUnit)
    {
        // Accepts "knots" or either "m" or "m/s", stored as "m/s". Here the input is lowercased
        // only, not trimmed, before comparison.
        String s = newDefaultUnit.toLowerCase();
        
        if(s.equals("knots"))
            defaultVelocityUnit = "knots";
        else if(s.equals("m") || s.equals("m/s"))
            defaultVelocityUnit = "m/s";
         else
        {
            System.out.println("Invalid default velocity unit '" + newDefaultUnit.trim().toLowerCase() + "'");
            return false;
        }
        
        return true;
    }
    
    /**
     * Converts a length value to another length value
     * 
     * @param val
     * @param srcUnit
     * @param dstUnit
     * @return 
     */
	public static double convertLengthValue(double val, String srcUnit, String dstUnit)
    {
        // Passes NaN as the frequency, so any conversion to or from wavelengths through this
        // overload prints an error and returns 0.
        return SELVINIAUtil.convertLengthValue(val, srcUnit, dstUnit, Double.NaN);
    }
	
	
    /**
     * Works through knots: the source is first brought into knots, then scaled to the destination.
     * The message below is printed on every call.
     */
    public static double convertVelocityValue(double val, String srcUnit, String dstUnit)
    {
    	System.out.println("Make the velocity controller work properly...");
        
        String src = srcUnit.trim().toLowerCase();
        if(src.equals("k"))
            src = "knots";
        
        String dst = dstUnit.trim().toLowerCase();
        if(dst.equals("k"))
            dst = "knots";
        
        // An empty unit falls back to the current defaultVelocityUnit preference.
        if(src.equals(""))
            src = SELVINIAUtil.getDefaultVelocityUnit();
        
        if(dst.equals(""))
            dst = SELVINIAUtil.getDefaultVelocityUnit();

        //Bring the value into knots first
        if(src.equals("m/s"))
        {
        	// Only "m/s" and "ms" are converted; any other source spelling is taken to be knots
        	// already.
        	val = val * METERS_PER_SEC_TO_KNOTS;
        }
        else if(src.equals("ms"))
        {
        	val = val * METERS_PER_SEC_TO_KNOTS;
        }
        
        // Accepted destinations are "knots" (or "k"), "m/s" and "ms". Anything else prints an
        // error and returns 0.0. For example, 10 m/s to knots gives about 19.44.
        if(dst.equals("knots"))
        	return val;
        else if(dst.equals("ms") || dst.equals("m/s"))
        	return val * KNOTS_TO_METERS_PER_SEC;
        else
        {
            System.out.println("ERROR: SELVINIAUtil.java - convertVelocityValue failed to convert");
            return 0.0;
        }
    }
    
    /**
     * Converts an angle value to another angle value
     * 
     * @param val
     * @param srcUnit
     * @param dstUnit
     * @return 
     */
    public static double convertAngleValue(double val, String srcUnit, String dstUnit)
    {
    	// Exact, untrimmed equality returns the value unchanged before any alias work.
    	if(srcUnit.equals(dstUnit)) //No conversion needs to be performed; units are the same
    		return val;
    	
    	//By default, assume 1 for no conversion
    	double modifier = 1.0;
    
    	// Empty units are reported and the value is returned unconverted.
    	if((srcUnit == null) || (dstUnit == null) || srcUnit.equals("") || dstUnit.equals(""))
		{
			System.out.println("WARNING: SELVINIAUtil::convertLengthValue() was passed in a null or empty srcUnit and/or dstUnit. Not performing any conversion...\n");
			return val;
		}

		srcUnit = srcUnit.trim().toLowerCase();
		
		// Units are lowercased before the case-sensitive resolveAngleAliases, so "Degrees" and
		// "RAD" resolve. The cast is needed because that resolver returns Object.
		srcUnit = (String) SELVINIAUtil.resolveAngleAliases(srcUnit);
		
		dstUnit = dstUnit.trim().toLowerCase();
		
		dstUnit = (String) SELVINIAUtil.resolveAngleAliases(dstUnit);
		
        // With both units resolved, 90 deg to rad uses the modifier DEGREES_TO_RADIANS, giving
        // about 1.5708, and rad to deg uses the reciprocal factor.
        switch(srcUnit)
        {
        	case SELVINIAUtil.DEGREE_UNIT:
        		switch(dstUnit)
        		{
        			case SELVINIAUtil.DEGREE_UNIT:
        				modifier = 1;
        				break;
        			case SELVINIAUtil.RADIAN_UNIT:
        				modifier = DEGREES_TO_RADIANS;
        				break;
        		}
        		break;
        	case SELVINIAUtil.RADIAN_UNIT:
        		switch(dstUnit)
        		{
        			case SELVINIAUtil.DEGREE_UNIT:
        				modifier = RADIANS_TO_DEGREES;
        				break;
        			case SELVINIAUtil.RADIAN_UNIT:
        				modifier = 1;
        				break;
        		}
        		break;
    	}
		return val * modifier;
    }
    
    
    //NOTE THIS ASSUMES NORMALIZED VALUES ARE ALREADY IN RATIO FORM 0<n<1
    //ALL OTHERS WILL ASSUME DB FOR NOW UNTIL NORMALIZED PERCENT IS SUPPORTED
    public static double convertSignalStrengthValue(double val, String srcUnit, String dstUnit)
    {
        // Both units are normalized to "dB" or "norm" before comparison, so "DB" and "decibels"
        // count as the same unit and return unchanged.
        String src = srcUnit.trim().toLowerCase();
        src = SELVINIAUtil.resolveSignalStrengthAliases(src);
        
        String dst = dstUnit.trim().toLowerCase();
        dst = SELVINIAUtil.resolveSignalStrengthAliases(dst);
        
        if(src.equals(dst)) //No conversion needs to be performed; units are the same
            return val;
        
        if((srcUnit == null) || (dstUnit == null) || srcUnit.equals("") || dstUnit.equals(""))
		{
			System.out.println("WARNING: SELVINIAUtil::convertLengthValue() was passed in a null or empty srcUnit and/or dstUnit. Not performing any conversion...\n");
			return val;
		}
		
        // Any source other than dB is treated as a linear ratio. Going from dB gives 10^(dB/20),
        // so -6 becomes about 0.501. Going to dB gives 20*log10 with a -140 dB floor, so 0.5
        // becomes about -6.02.
        if(src.equals(SELVINIAUtil.DECIBEL_UNIT))
        {
            return SELVINIAUtil.convertDecibelsToAmplitude(val);
        }
        else
        {                
            return SELVINIAUtil.convertAmplitudeToDecibels(val);
        }    
    }
    
    	
	
	/**
	 * Alias tables shared by all the resolvers and the getAll*Aliases lists. Resolvers that
	 * lowercase their input can match only the lowercase entries, so an entry like "NM" is matched
	 * only by the exact-match resolveAllAliases; the same "nm" text still reaches lengths through
	 * the lowercase entry.
	 */
	public static String[] FEET_ALIASES = {"ft", "f", "feet", "foot"};
	
	public static String[] METERS_ALIASES = {"m", "meter", "meters"};
	
	public static String[] KILOMETERS_ALIASES = {"km", "kilometer", "kilometers"};
	
	/**
	 * The LAMBDA constant is also accepted as a wavelength alias, and DEGREE likewise appears
	 * among the degree aliases below.
	 */
	public static String[] WAVELENGTH_ALIASES = {"w", "wavelength", "wavelengths", SELVINIAUtil.LAMBDA};
	
	public static String[] NAUTICAL_MILES_ALIASES = {"nm", "NM", "nmi", "nautical mile", "nautical miles"};
	
	public static String[] MICROAMP_ALIASES = {"ua", "uA", "microamp", "microamps", "uAmps", "uamps"};
	
	public static String[] DEGREE_ALIASES = {"deg", "degs", "degree", "degrees", SELVINIAUtil.DEGREE};
	
	public static String[] RADIAN_ALIASES = {"rad", "rads", "radian", "radians"};
	
	public static String[] METERS_PER_SECOND_ALIASES = {"ms", "m/s", "msec"};
	
	public static String[] KNOTS_ALIASES = {"knots", "k", "knts", "kn", "knot", "kt", "knt", "NMPH", "nmph"};
	
	public static String[] DECIBEL_ALIASES = {"dB", "db", "decibel", "decibels"};
	
	public static String[] NORMALIZED_ALIASES = {"norm", "normalized"};
	
	/**
	 * Returns a new list concatenating the metre, kilometre, foot, wavelength and nautical-mile
	 * aliases in that order, so callers may modify it freely.
	 */
	public static ArrayList<String> getAllLengthAliases()
	{
		ArrayList<String> lengths = new ArrayList<>();
		
		for(int i=0; i<METERS_ALIASES.length; i++)
			lengths.add(METERS_ALIASES[i]);

		for(int i=0; i<KILOMETERS_ALIASES.length; i++)
			lengths.add(KILOMETERS_ALIASES[i]);
		
		for(int i=0; i<FEET_ALIASES.length; i++)
			lengths.add(FEET_ALIASES[i]);
			
		for(int i=0; i<WAVELENGTH_ALIASES.length; i++)
			lengths.add(WAVELENGTH_ALIASES[i]);
		
		for(int i=0; i<NAUTICAL_MILES_ALIASES.length; i++)
			lengths.add(NAUTICAL_MILES_ALIASES[i]);
		
		return lengths;
	}
	
	/**
	 * Returns a new list with the metres-per-second aliases first, then the knots aliases.
	 */
	public static ArrayList<String> getAllVelocityAliases()
	{
		ArrayList<String> vel = new ArrayList<>();
		
		for(int i=0; i<METERS_PER_SECOND_ALIASES.length; i++)
			vel.add(METERS_PER_SECOND_ALIASES[i]);

		for(int i=0; i<KNOTS_ALIASES.length; i++)
			vel.add(KNOTS_ALIASES[i]);
		
		return vel;
	}
	
    /**
     * Covers length, course-width and signal-strength families in one map, but not radians or
     * velocities. Matching is exact and case-sensitive, and empty or unknown input returns ""
     * rather than null as the family resolvers do.
     */
    public static String resolveAllAliases(String unit)
    {
        HashMap<String[], String> m = new HashMap<String[], String>();
        m.put(FEET_ALIASES, "ft");
        m.put(METERS_ALIASES, "m");
        m.put(KILOMETERS_ALIASES, "km");
        m.put(WAVELENGTH_ALIASES, "w");
        m.put(NAUTICAL_MILES_ALIASES, "nmi");
        m.put(MICROAMP_ALIASES, "uA");
        m.put(DEGREE_ALIASES, "deg");
        m.put(DECIBEL_ALIASES, "dB");
        m.put(NORMALIZED_ALIASES, "norm");
        
        if(unit.length() == 0)
            return "";
        
        // Iteration order over identity-keyed arrays is unspecified, so a unique answer depends on
        // no alias string appearing in two of these arrays, which holds for the tables as defined.
        for (Map.Entry<String[], String> e : m.entrySet()) 
        {
            for(int i=0; i<e.getKey().length; i++)
            {
                if(unit.equals(e.getKey()[i]))
                {
                    return e.getValue();
                }
            }
        }
        
        return "";
    }
	
    /**
     * Lowercases the input before comparing, so "FT" and "Meters" resolve. Untrimmed input with
     * spaces does not match, and empty or unknown input returns null, which isLengthUnit treats as
     * "not a length".
     */
    public static String resolveLengthAliases(String unit)
    {
        HashMap<String[], String> m = new HashMap<String[], String>();
        m.put(FEET_ALIASES, "ft");
        m.put(METERS_ALIASES, "m");
        m.put(KILOMETERS_ALIASES, "km");
        m.put(WAVELENGTH_ALIASES, "w");
        m.put(NAUTICAL_MILES_ALIASES, "nmi");
        
        if(unit.length() == 0)
            return null;
        
        for (Map.Entry<String[], String> e : m.entrySet()) 
        {
            for(int i=0; i<e.getKey().length; i++)
            {
                if(unit.toLowerCase().equals(e.getKey()[i]))
                {
                    return e.getValue();
                }
            }
        }
        
        return null;
    }
    
    /**
     * Maps decibel and normalized spellings to "dB" or "norm" after lowercasing the input. Empty
     * or unknown input gives null.
     */
    public static String resolveSignalStrengthAliases(String unit)
    {
        HashMap<String[], String> m = new HashMap<String[], String>();
        m.put(DECIBEL_ALIASES, "dB");
        m.put(NORMALIZED_ALIASES, "norm");
        
        if(unit.length() == 0)
            return null;
        
        for (Map.Entry<String[], String> e : m.entrySet()) 
        {
            for(int i=0; i<e.getKey().length; i++)
            {
                if(unit.toLowerCase().equals(e.getKey()[i]))
                {
                    return e.getValue();
                }
            }
        }
        
        return null;
    }
    
    /**
     * Maps metres-per-second and knots spellings to "m/s" or "knots" after lowercasing. Empty or
     * unknown input gives null.
     */
    public static String resolveVelocityAliases(String unit)
    {
        HashMap<String[], String> m = new HashMap<String[], String>();
        m.put(METERS_PER_SECOND_ALIASES, "m/s");
        m.put(KNOTS_ALIASES, "knots");
        
        if(unit.length() == 0)
            return null;
        
        for (Map.Entry<String[], String> e : m.entrySet()) 
        {
            for(int i=0; i<e.getKey().length; i++)
            {
                if(unit.toLowerCase().equals(e.getKey()[i]))
                {
                    return e.getValue();
                }
            }
        }
        
        return null;
    }
    
	/**
	 * Expects canonical codes from resolveLengthAliases and multiplies value by a factor picked
	 * from the source and destination pair. freqHz matters only for the wavelength cases. An
	 * unknown destination under a known source leaves the factor at 1 and returns the value
	 * unscaled.
	 */
	protected static double convertLength(double value, String src, String dst, Double freqHz) 
	{
		//By default, assume 1 for no conversion
		double modifier = 1.0;
		
		switch(src)
		{
			case NAUTICAL_MILES_UNIT:
			{
				switch(dst)
				{				
					case NAUTICAL_MILES_UNIT:
					{
						modifier = 1.0f;
						break;
					}

					case FEET_UNIT:
					{
						modifier = NAUTICAL_MILES_TO_FEET;
						break;
					}

					case METERS_UNIT:
					{
						modifier = 1852.000001352;
						break;
					}
	
					case KILOMETER_UNIT:
					{
						modifier = 1.852000001352;						
						break;
					}
	
					
					case WAVELENGTHS_UNIT:
					{
						//λ=Vp×1/f  or λ=Vp÷f
						modifier = 1 / (LIGHT_SPEED_MS / freqHz * METERS_TO_FEET / NAUTICAL_MILES_TO_FEET);					
						break;
					}
					
				}
				break;		
			}
			case FEET_UNIT:
			{
				switch(dst)
				{				
					case NAUTICAL_MILES_UNIT:
					{
						modifier = 0.00016457883357315844;
						break;
					}

					case FEET_UNIT:
					{
						modifier = 1.0f;
						break;
					}

					case METERS_UNIT:
					{		
						modifier = FEET_TO_METERS;
						break;
					}
	
					case KILOMETER_UNIT:
					{
						modifier = FEET_TO_KILOMETERS;						
						break;
					}
	
					
					case WAVELENGTHS_UNIT:
					{
						//λ=Vp×1/f  or λ=Vp÷f
						modifier = 1 / (LIGHT_SPEED_MS / freqHz * METERS_TO_FEET);					
						break;
					}
					
				}
				break;		
			}
			
			case METERS_UNIT:
			{
				switch(dst)
				{
					case FEET_UNIT:
					{
						modifier = METERS_TO_FEET;
						break;
					}

					case METERS_UNIT:
					{
						modifier = 1.0f;
						break;
					}

					case KILOMETER_UNIT:
					{
						modifier = METERS_TO_KILOMETERS;						
						break;
					}

					case WAVELENGTHS_UNIT:
					{
						//λ=Vp×1/f  or λ=Vp÷f
						modifier = 1 / (LIGHT_SPEED_MS / freqHz);
						break;
					}
					
					case NAUTICAL_MILES_UNIT:
					{
						modifier = 0.0005399568030615433; 		
						break;
					}
				}
				break;
			}

			case KILOMETER_UNIT:
			{
				switch(dst)
				{
					case FEET_UNIT:
					{
						modifier = 3280.839895013123;
						break;
					}

					case METERS_UNIT:
					{
						modifier = KILOMETERS_TO_METERS;
						break;
					}

					case KILOMETER_UNIT:
					{
						modifier = 1.0f;
						break;
					}

					case WAVELENGTHS_UNIT:
					{
						//λ=Vp×1/f  or λ=Vp÷f
						modifier = 1 / (LIGHT_SPEED_KMS / freqHz);
						break;
					}
					
					case NAUTICAL_MILES_UNIT:
					{
						modifier = 0.5399568030615434;					
						break;
					}
				}
			break;
			}

			case WAVELENGTHS_UNIT:
			{
				switch(dst)
				{
					case FEET_UNIT:
					{
						// The reverse direction: one wavelength, c/f metres, times METERS_TO_FEET.
						// At 110 MHz, 1 wavelength is about 8.94 ft.
						modifier = (LIGHT_SPEED_MS / freqHz) * METERS_TO_FEET;
						break;
					}

					case WAVELENGTHS_UNIT:
					{
						modifier = 1.0f;
						break;
					}

					case METERS_UNIT:
					{
						modifier = (LIGHT_SPEED_MS / freqHz);
						break;
					}
					
					case KILOMETER_UNIT:
					{
						modifier = (LIGHT_SPEED_KMS / freqHz);
						break;
					}
					
					case NAUTICAL_MILES_UNIT:
					{
						modifier = (LIGHT_SPEED_MS / freqHz) * METERS_TO_FEET/NAUTICAL_MILES_TO_FEET; 				
						break;
					}
				}
			break;
			}
			
			// An unrecognized source is reported and, with the modifier still 1, the value comes
			// back unchanged.
			default:
			{
				System.out.println("SELVINIAUtil::convert... Cannot resolve '" + src + "' to '" + dst + "'...");
				break;
			}
		}
		
		return value * modifier;
	}
	
	/**
	 * Wavelength in metres for a frequency in MHz: 110 MHz gives 299792458/110000000, about 2.725
	 * m.
	 */
	public static double convertWavelengthMhzToMeters(double freqMhz)
	{
		double l = LIGHT_SPEED_MS/(freqMhz*1000000.0);
		return l;
	}
    
	/**
	 * Use when converting a length value to another length value.
	 * 
	 * freqHz is only required for conversions requiring wavelengths to be used
	 * to perform the conversion
	 * 
	 * @param val
	 * @param srcUnit
	 * @param dstUnit
	 * @param freqHz
	 * @return 
	 */
    public static double convertLengthValue(double val, String srcUnit, String dstUnit, double freqHz)
    {    	
    	// The unit checks here follow the same order as convertAngleValue: exact equality first,
    	// then the empty-unit warning.
    	if(srcUnit.equals(dstUnit)) //No conversion needs to be performed; units are the same
    		return val;
    	
		if((srcUnit == null) || (dstUnit == null) || srcUnit.equals("") || dstUnit.equals(""))
		{
			System.out.println("WARNING: SELVINIAUtil::convertLengthValue() was passed in a null or empty srcUnit and/or dstUnit. Not performing any conversion...\n");
			return val;
		}

		// Units are reduced to canonical codes so convertLength's switch can match them; spellings
		// such as "Feet" or "NM" become "ft" and "nmi".
		String src = srcUnit.trim().toLowerCase();
		src = SELVINIAUtil.resolveLengthAliases(src);
		
		String dst = dstUnit.trim().toLowerCase();
		dst = SELVINIAUtil.resolveLengthAliases(dst);
		
		// Wavelength conversions need a frequency. NaN, as passed by the three-argument overload
		// or by inferFrequency when there is no view, makes this return 0 with an error message.
		if(src.equals("w") || dst.equals("w")) //If we're converting a wavelength unit, require frequency
		{
			if(Double.isNaN(freqHz))
			{
				System.out.println("ERROR: INVALID FREQUENCY!!! CANNOT CONVERT wavelength src unit... Returning 0");
				return 0;
			}
		}
        return convertLength(val, src, dst, freqHz);
    }
    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    //  Application Specific Functions
    
    public static LatLongCoord getLatLongFromThresholdOffset(LatLongCoord threshold, Vec3 offSetFromThresholdInRunwayCoordFrame, double runwayBearing)
    {	    
    	// Computes the signed angle between the runway's along-track axis (+x in runway
    	// coordinates) and the offset direction. The angle comes from acos of the dot product of
    	// unit vectors, which by itself is always non-negative.
    	Vec3 v = new Vec3(1,0,0);
    	Vec3 w = offSetFromThresholdInRunwayCoordFrame.normalize();
    	
        double angFromRunwayToOffset = Math.acos(v.dotProduct(w));
        
        // The cross product's z component supplies the side: offsets on one side of the runway
        // axis get a negative angle, so the later rotation can turn either way.
        if(v.crossProduct(w).z < 0)
            angFromRunwayToOffset *= -1;

        // The threshold's latitude and longitude at zero height are converted to Earth-centred
        // coordinates; the normalized result then serves as the local up axis.
        Vec3 thresholdWGS84 = new Vec3(threshold.getLatitude(), threshold.getLongitude(), 0);
        Vec3 thresholdECEF = thresholdWGS84.toECEFfromWGS84();
        
        //Note relative ZLTP is straight up from the threshold
        Vec3 relZLTP = thresholdECEF.normalize();

        System.out.println("relZLTP is " + relZLTP.toString());

        // The local north direction is the vector from the threshold toward the north pole,
        // projected onto the plane perpendicular to local up and normalized.
        Vec3 northPoleWGS84 = new Vec3(90,0,0);
        Vec3 northPoleECEF = northPoleWGS84.toECEFfromWGS84();

        Vec3 relXECEF = northPoleECEF.subtract(thresholdECEF);
        
        Vec3 relXLTP = relXECEF.Vec3ProjectOnToPlane(relZLTP);
        relXLTP = relXLTP.normalize();

        //Rotate the north direction by the runway bearing about the local up axis
        Vec3 vLTP = relXLTP.rotate(relZLTP, runwayBearing * SELVINIAUtil.DEGREES_TO_RADIANS);
        vLTP = vLTP.normalize();
                                        
        System.out.println("aaLTP vec is " + vLTP.toString());
        
        // Turning the runway direction by the offset's signed angle and scaling by the offset's
        // length gives the offset in the local tangent plane. The threshold coordinate then
        // applies it to produce the resulting latitude and longitude.
        Vec3 offsetLTP = vLTP.rotate(relZLTP, angFromRunwayToOffset);
        offsetLTP = offsetLTP.multiply(offSetFromThresholdInRunwayCoordFrame.magnitude());
        
        LatLongCoord result = threshold.getLatLongCoordOfThisPointPlusVectorOffsetInLTPSpaceFT(offsetLTP);

        return result; 
    }

    
    /**
     * Uses a slope, and two points from separate lines to find the x,y coordinate
     * where the two lines intersect
     * 
     * @param slope
     * @param pointOnLine1
     * @param pointOnLine2
     * @return 
     */
    public static Point2D.Double getIntersectionOfPerpendicularLinesFromAPoint(double slope, Point2D.Double pointOnLine1, Point2D.Double pointOnLine2)
    {
        //Convert two points and a slope into mx + b

        class Line
        {
            public double slope;
            public double intercept;

            /**
             * Stores the line in slope-intercept form, deriving the intercept b = y - m*x from the
             * given point.
             */
            Line(double slope, Point2D.Double p)
            {
                this.slope = slope;
                this.intercept = p.y - slope * p.x;
            }
        }     

        Line l1 = new Line(slope, pointOnLine1);

        slope = -1 / slope; //Line 2 uses the negative reciprocal slope of line 1

        Line l2 = new Line(slope, pointOnLine2);

        //Set line 1 equal to line 2 and solve for x, then substitute x back in to get y
        //y = mx + b for line 1 and line 2, respectively...        
        
        double x = (l2.intercept - l1.intercept) / (l1.slope - l2.slope);
        double y = l1.slope * x + l1.intercept;
       
        return new Point2D.Double(x,y);
    }

    /**
     * Splits on forward or back slashes, takes the last segment and keeps the text before its
     * first dot. "data/run.a.psc" gives "run", and a name starting with a dot gives "".
     */
    public static String trimFilePathToOnlyFileNameWithNoFileExtension(String filePath)
    {
        String[] r = filePath.split("/|\\\\");
        String[] f = r[r.length - 1].split("\\.");
        return f[0];
    }

    /**
     * Returns the last path segment. String.split drops trailing empty pieces, so "dir/sub/" gives
     * "sub".
     */
    public static String trimFilePathToOnlyFileNameWithFileExtension(String filePath)
    {
        String[] r = filePath.split("/|\\\\");
        return r[r.length - 1];
    }
    
    public static void printComponentClassesRecursive(Component c, int depth)
    {
    }    
    
    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    //  Conversion Functions
    
    public static double scaleWavelengthToMeters(double frequencyInMHz)
    {
        //( 3.0 X 10^8 m / s ) ÷ freq (MHz)
        return 299.792458 * (1/frequencyInMHz);
   
    }
    
    //hsv values represent values between 0 and 1
    public static ArrayList<Double> convertHSVtoRGB(ArrayList<Double> hsv)
    {
        // Expects [hue, saturation, value], each from 0 to 1, and returns [r, g, b] on the same
        // scale using the standard six-sector HSV formula.
        ArrayList<Double> temp = new ArrayList<>();

        double x = hsv.get(0) * 360;
        // The hue is scaled to degrees and the sector index is its whole number of 60-degree
        // steps, wrapped by % 6 so a hue of exactly 1 (360 degrees) falls back into sector 0.
        int h = (int)x / 60 % 6;
        // Fraction of the way through the current sector, used to blend q and t. At hue 0.25 (90
        // degrees), the sector is 1 and f is 0.5.
        double f = (x / 60) - ((int)x / 60);

        // p, q and t are the standard HSV intermediates: p is the lowest channel, and q and t fall
        // and rise across the sector. Each sector below assigns them to r, g and b in a different
        // order.
        double p = hsv.get(2) * (1 - hsv.get(1));
        double q = hsv.get(2) * (1 - f * hsv.get(1));
        double t = hsv.get(2) * (1 - (1 - f) * hsv.get(1));
        double v = hsv.get(2);
        
        switch(h) {
            case 0: 
                temp.add(v);
                temp.add(t);
                temp.add(p);
                break;
            case 1: 
                temp.add(q);
                temp.add(v);
                temp.add(p);
                break;
            case 2: 
                temp.add(p);
                temp.add(v);
                temp.add(t);
                break;
            case 3: 
                temp.add(p);
                temp.add(q);
                temp.add(v);
                break;
            case 4: 
                temp.add(t);
                temp.add(p);
                temp.add(v);
                break;
            case 5: 
                temp.add(v);
                temp.add(p);
                temp.add(q);
                break;
            // Reached only for a negative sector index, which comes from a negative hue; the
            // result is black.
            default:
                temp.add(0.0);
                temp.add(0.0);
                temp.add(0.0);
                break;
        }
        
        return temp;
    }
    
    //given a directory + filename, return the relative filename to the working directory
    public static String convertToRelativePathUsingCurrentWorkingDir(String absolutePath)
    {        
        File f = new File(".");
        
        String ret = absolutePath;
        try 
        {
            // The working directory with a trailing slash is passed second, so the result is
            // absolutePath expressed relative to the working directory, for example
            // "./data/a.txt".
            String strCwd = System.getProperty("user.dir") + "/";

            ret = convertToRelativePath(absolutePath, strCwd);
            System.out.println("relative fileName is '" + ret + "'...");
            return ret;
        } 
        catch (Exception e) 
        {   
            System.out.println("WARNING: Failed to convert to relative path, returning '" + ret + "'...");
            return ret;
        }
        
    }
    
    /**
     * Escapes characters that are special in XML using Commons Lang; fromXMLText reverses it.
     */
    public static String toXMLText(String xmlUnsafeString)
    {
        return StringEscapeUtils.escapeXml(xmlUnsafeString);
    }
    
    public static String fromXMLText(String xmlEncodedString)
    {
        return StringEscapeUtils.unescapeXml(xmlEncodedString);
    }
    
    /**
     * @param relativeTo
     * @param absolutePath
     * @return 
     */
    public static String convertToRelativePath(String relativeTo, String absolutePath)
    {
    	// Despite the parameter names, the result is the first argument as seen from the directory
    	// named by the second. "/home/u/proj/data/a.txt" relative to "/home/u/proj/" gives
    	// "./data/a.txt".
    	StringBuilder relativePath = null;
    	// Back slashes are turned into forward slashes so Windows and Unix paths split the same
    	// way.
    	absolutePath = absolutePath.replaceAll("\\\\", "/");
    	relativeTo = relativeTo.replaceAll("\\\\", "/");
    	
    	if (!absolutePath.equals(relativeTo)) 
    	{
    	    // Splitting an absolute path gives an empty first element on both sides, so the shared
    	    // root counts as a common prefix. String.split drops the trailing empty element a
    	    // final slash would make.
    	    String[] absoluteDirectories = absolutePath.split("/");
    	    String[] relativeDirectories = relativeTo.split("/");
    	 
    	    //get the shortest of the two paths
    	    int length = absoluteDirectories.length < relativeDirectories.length ? absoluteDirectories.length : relativeDirectories.length;
    	 
    	    //use to determine where in the loop we exited
    	    int lastCommonRoot = -1;
    	    int index;
    	 
    	    //find common root
    	    for (index = 0; index < length; index++) 
            {
    	        // Finds the last index at which both paths still agree; everything after it
    	        // differs.
    	        if (absoluteDirectories[index].equals(relativeDirectories[index]))
    	            lastCommonRoot = index;
    	        else
    	            break;
    	    }
    	 
    	    //only build a relative path if a common prefix was found
    	    if (lastCommonRoot != -1) 
            {
    	        //build up the relative path
    	        relativePath = new StringBuilder();
    	 
    	        //add on the ..
    	        for (index = lastCommonRoot + 1; index < absoluteDirectories.length; index++) 
                {
                    // One "../" is added for each remaining directory of the base path, skipping
                    // empty and "." segments so "./" style bases do not add extra levels.
                    if(absoluteDirectories[index].length() > 0 && !absoluteDirectories[index].equals("."))
    	            relativePath.append("../");
    	        }
    	        
    	        // The remaining directories of the target are appended, and its final element
    	        // (normally the file name) is appended without a trailing slash.
    	        for (index = lastCommonRoot + 1; index < relativeDirectories.length - 1; index++) 
                {
    	            relativePath.append(relativeDirectories[index] + "/");
    	        }
    	        
    	        relativePath.append(relativeDirectories[relativeDirectories.length - 1]);
    	    }
    	}
        
        // Results not already starting with a dot are prefixed with "./", so "data/a.txt" becomes
        // "./data/a.txt".
        String returnStr = relativePath.toString();
        if(returnStr != null && !returnStr.startsWith("."))
            returnStr = "./" + returnStr;
	            
    	return returnStr;
    }
       
    /**
     * Comverts 20*log(amplitude) to decibels
     * 
     * @param amplitude
     * @return 
     */
    public static Double convertAmplitudeToDecibels(double amplitude)
    {
        // An amplitude of 0.1 gives -20 dB. An amplitude of 0 gives negative infinity, which the
        // floor below turns into -140. A negative amplitude gives NaN, which fails the comparison
        // and is returned as NaN.
        Double x = 20 * Math.log10(amplitude);
        
        if(x < -140f) //Lower decibel value due to -140 being awfully low dBs (effectively negligible)
            x = -140.0;

        return x;
    }
    /**
     * Returns 10^(dB / 20)
     * @param decibels
     * @return 
     */
    public static Double convertDecibelsToAmplitude(double decibels)
    {
        // -20 dB gives 0.1, 0 dB gives 1, and +6 dB gives about 1.995.
        return Math.pow(10, (((double)decibels) / 20.0));
    }
    
    /**
     * Adds a gain in the decibel domain and returns linear amplitude. For example, 0.5 plus 6 dB
     * becomes -6.02 + 6 = -0.02 dB, about 0.998. Because of the -140 dB floor, an input amplitude
     * of 0 behaves like 1e-7.
     */
    public static double addDecibelsToAmplitudeReturningAmplitude(double amplitude, double decibels)
    {
        double originalDecibels = convertAmplitudeToDecibels(amplitude);
        double newDecibels = originalDecibels + decibels;
        return convertDecibelsToAmplitude(newDecibels);    
    }
    
    /**
    *
    * Emulate Visual Basic's arctangent function
    *
    */
    public static double vb6ATANx(double y, double x)
    {
        // Takes arguments as (y, x) and returns atan(x/y) placed in the right quadrant, measured
        // from the y axis, and always in the range [0, 2*pi).
        double ATANx = 0;

        // A near-zero y takes this branch to avoid dividing by it: x >= 0 gives pi/2, and x < 0
        // gives -pi/2, which the wrap below turns into 3*pi/2.
        if ( isZero(y) )
        {
            if ( x >= 0 )
                ATANx = Math.PI / 2;
            else
                ATANx = -Math.PI / 2;
        }
        else if( y < 0 )
        {
            // For negative y, atan alone would give the wrong half-plane, so pi is added or
            // subtracted. y=-1, x=1 gives pi - pi/4 = 3*pi/4; y=-1, x=-1 gives pi/4 - pi =
            // -3*pi/4, wrapped to 5*pi/4.
            if ( x >= 0 )
                ATANx = Math.PI + Math.atan(x / y);
            else
                ATANx = Math.atan(x / y) - Math.PI;
        }
        else
        {
            ATANx = Math.atan(x / y);
        }

        // Negative angles are shifted by one full turn so the result is always non-negative.
        if (ATANx < 0)
            ATANx += 2 * Math.PI;

        return ATANx;

    }
    
    /**
     * True when the magnitude is strictly below EPSILON, so 1e-7 counts as zero and 1e-6 does not.
     */
    public static boolean isZero(double val)
    {
        if(Math.abs(val) < EPSILON)
            return true;
        else
            return false;
    }
    
    /**
     * Equality within the fixed EPSILON; the three-argument overload below takes a caller-chosen
     * tolerance instead.
     */
    public static boolean isZeroDiff(double val1, double val2)
    {
        if(Math.abs(val1 - val2) < EPSILON)
            return true;
        else
            return false;
    }
    
    /**
     * @param val1
     * @param val2
     * @param epsilon
     * @return 
     */
    public static boolean isZeroDiff(double val1, double val2, double epsilon)
    {
        if(Math.abs(val1 - val2) < epsilon)
            return true;
        else
            return false;
    }

    /**
     * Shows a save dialog starting in "./para/" with the PSC filter and defaultName preselected,
     * then writes fileContents as UTF-8 through writeASCIITextFile. Returns the saved path, or
     * null when the user does not approve or the write fails.
     */
    public static String saveFileViaDialogBox(String fileContents, String defaultName, String dialogCaption)
    {
        SELVINIAFileChooser fileChooser = new SELVINIAFileChooser("./para/");	
        fileChooser.setFileFilter(new FileFilterPSC());
        File f = new File(defaultName);
        fileChooser.setSelectedFile(f);

        if(dialogCaption != null)
            fileChooser.setDialogTitle(dialogCaption);	

        int retVal = 0;
        
        // The dialog is parented to the main view's component when the application view exists,
        // and is unparented otherwise, for example when no view has been created.
        if(SELVINIAApp.getSELVINIAView() != null)
            retVal = fileChooser.showSaveDialog(SELVINIAApp.getSELVINIAView().getComponent(), defaultName);
        else
            retVal = fileChooser.showSaveDialog(null, defaultName);

        // Zero matches JFileChooser.APPROVE_OPTION; cancel and error results return null without
        // writing.
        if(retVal == 0) //Approved
        {
            File file = fileChooser.getSelectedFile();
            System.out.println("Saving file '" + file.getPath() + "'...");

            if(SELVINIAUtil.writeASCIITextFile(file.getPath(), fileContents))
            {
                return file.getPath();
            }
            else
            {
                System.out.println("Failed to write file '" + file.getPath() + "' to disk...\n");
                return null;
            }
        }
        else            
        {
            return null;
        }
    }
    
    /**
     * Each char is written as its hex code with no padding, so "Hi" becomes "4869". Chars below
     * 0x10 give one digit and chars above 0xFF give more than two, so convertHexToString, which
     * reads fixed pairs, restores only strings whose chars all lie from 0x10 to 0xFF.
     */
    public static String convertStringToHex(String str){

  	  char[] chars = str.toCharArray();

  	  StringBuffer hex = new StringBuffer();
  	  for(int i = 0; i < chars.length; i++){
  	    hex.append(Integer.toHexString((int)chars[i]));
  	  }

  	  return hex.toString();
  	}

  	/**
  	 * Decodes two hex digits at a time into one char. An odd trailing digit is ignored, and a
  	 * non-hex pair makes Integer.parseInt throw NumberFormatException.
  	 */
  	public static String convertHexToString(String hex){

  	  hex = hex.toLowerCase();
  	  StringBuilder sb = new StringBuilder();
  	  StringBuilder temp = new StringBuilder();

  	  //49204c6f7665204a617661 split into two characters 49, 20, 4c...
  	  for( int i=0; i<hex.length()-1; i+=2 ){

  	      //grab the hex in pairs
  	      String output = hex.substring(i, (i + 2));
  	      //convert hex to decimal
  	      int decimal = Integer.parseInt(output, 16);
  	      //convert the decimal to character
  	      sb.append((char)decimal);

  	      temp.append(decimal);
  	  }

  	  return sb.toString();
  	}
    
    /**
     * Prints sample results of modDegreeValueBy2PI for positive, negative and multi-turn degree
     * inputs.
     */
    public static void main(String args[])
    {
    	System.out.println("360 -> " + modDegreeValueBy2PI(360));
    	System.out.println("361 -> " + modDegreeValueBy2PI(361));
    	System.out.println("580.8221 -> " + modDegreeValueBy2PI(580.8221));
    	System.out.println("-580.8221 -> " + modDegreeValueBy2PI(-580.8221));
		System.out.println("720 -> " + modDegreeValueBy2PI(720));
    	System.out.println("721 -> " + modDegreeValueBy2PI(721));
    	System.out.println("-1442.5 -> " + modDegreeValueBy2PI(-1442.5));

    }
    
 
	/**
	 * Reduces a degree value by whole turns of 360 while keeping its sign. 580.8221 gives
	 * 220.8221, -580.8221 gives -220.8221, and -1442.5 gives -2.5.
	 */
	public static Double modDegreeValueBy2PI(double deg)
	{
		double v = 0;
		
		boolean isPositive = true;
		
		if(deg < 0)
			isPositive = false;

		v = Math.abs(deg);

		// Subtracts one turn per pass, so the loop runs about |deg|/360 times; very large inputs
		// loop for a long time.
		while(v > 360.0) 
		{
			v -= 360.0;
		}

		if(!isPositive)
			v *= -1;
		
		return v;
	}
    
    /**
     * Generic conversion rounded to 4 decimal places.
     */
    public static Double convert(double value, String srcUnit, String dstUnit)
    {
        return convert(value, srcUnit, dstUnit, 4);
    }
    
    /**
     * Returns null when the two units share no family and are not identical strings. Otherwise it
     * returns the converted value rounded to precision places.
     */
    public static Double convert(double value, String srcUnit, String dstUnit, int precision)
    {
        Double ret = null;
        
        // Identical strings start with the unconverted value, which keeps units outside every
        // family, such as "MHz" to "MHz", from returning null.
        if(srcUnit.equals(dstUnit))
            ret = value;
        
        // The family blocks run in sequence and each overwrites ret, so when both units belong to
        // several families the last matching block decides. "deg" to "deg" passes through both the
        // angle and the course-width blocks.
        if(isLengthUnit(srcUnit) && isLengthUnit(dstUnit))
        {
            // Holds a frequency in Hz from the current facility, or NaN without a view, which
            // makes wavelength conversions return 0.
            double wavelength = inferFrequency();
            ret = SELVINIAUtil.convertLengthValue(value, srcUnit, dstUnit, wavelength);
        }

        if(isVelocityUnit(srcUnit) && isVelocityUnit(dstUnit))
        {
            ret = SELVINIAUtil.convertVelocityValue(value, srcUnit, dstUnit);
        }
        
        if(isAngleUnit(srcUnit) && isAngleUnit(dstUnit))
        {
            ret = SELVINIAUtil.convertAngleValue(value, srcUnit, dstUnit);
        }

        // Course-width conversion needs the facility's course width. It comes from the current
        // facility info when that is an FILocalizerOrGlideslope; otherwise null is passed.
        if(isCourseWidthUnit(srcUnit) && isCourseWidthUnit(dstUnit))
        {
            if(SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo() instanceof FILocalizerOrGlideslope)
            {
                FILocalizerOrGlideslope fi = (FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo();
                ret = SELVINIAUtil.convertCourseWidthValue(value, srcUnit, dstUnit, fi.getCourseWidth());
            }
            else
                ret = SELVINIAUtil.convertCourseWidthValue(value, srcUnit, dstUnit, null);
        }
        
        if(isSignalStrengthUnit(srcUnit) && isSignalStrengthUnit(dstUnit))
        {
            ret = SELVINIAUtil.convertSignalStrengthValue(value, srcUnit, dstUnit);
        }

        // No family matched and the strings differ, so there is nothing to round.
        if(ret == null)
            return null;
        
        return SELVINIAUtil.roundToXDecimalPoints(ret.doubleValue(), precision);
    }

    /**
     * Supplies the frequency in Hz that wavelength conversions need, taken from the running
     * application's current facility.
     */
    protected static double inferFrequency()
    {
        if(SELVINIAApp.getSELVINIAView() == null)
            return Double.NaN;
        
        // The facility reports MHz, so multiplying by 1E6 gives Hz: 110 MHz becomes 1.1e8.
        return SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo().getCurrentFrequencyMhz() * 1E6;
    }
}
