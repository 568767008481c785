/*
 * Models a glideslope antenna array with a course array co (an AADataCourse) and an optional
 * clearance array cl (an AADataClearance). It reads them from a text file, can override them from
 * model .dat contents, and writes them back in the same file layout or in a calculator layout.
 * Loading runs fromFile, which resets both arrays and the frequency, reads the file, fills co then
 * cl in parseFileData, and reads trailing key=value extras in updateGlidePathFromGDU.
 * toStringToFile writes those extras so a reload restores them. toStringToILSCalc also puts
 * clearance width and separation into the app-wide environment map under the keys
 * updateClearanceFromModelDatContents reads.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.ArrayElementPattern;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.JCCBI.AirportSelviniaDataSheet;
import selvinia.SELVINIAApp;

public class AAGlideslope extends AntennaArray
{
	/**
	 * Written and read back under the key AAGlideslopeAntennaHeightRatio; stays 2.0 until a parsed
	 * file supplies that key.
	 */
	protected double antennaHeightRatio = 2.0;
	/**
	 * Changed only by setGlidePathAngleDeg, including from a file's AAGlideslopeGlidePathAngleDeg
	 * key; det_gs_path_Angle computes its own angle and never reads this field.
	 */
	protected double gsPathAngleDeg = 3.0; //assume all gs paths are +3.0 degrees angle
	/**
	 * After any parse this becomes whatever AAGlideslopeAntennaType holds, or null when the key is
	 * absent, in which case isSBRef and isNullRef return false.
	 */
	protected String antennaType = "CAPT_EFF";
		
    /////////////////////////////////////////////////////////////////////////////////////
    public double getGlidePathAngleDeg() 
    {
    	return gsPathAngleDeg;
    }

    public double getAntennaHeightRatio() 
    {
    	return antennaHeightRatio;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    public void setGlidePathAngleDeg(double inGlidePathAngDeg) 
    {
        gsPathAngleDeg = inGlidePathAngDeg;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    public void setAntennaHeightRatio( double antennaHeightRatio )
    {
    	this.antennaHeightRatio = antennaHeightRatio;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////
    public AAGlideslope( FILocalizerOrGlideslope facilityInfo ) throws Exception 
    {
    	// No file is read, and field initializers run after super, so angle, ratio and type keep
    	// their declared defaults.
    	super( facilityInfo );
    }

    /////////////////////////////////////////////////////////////////////////////////////
    public AAGlideslope( FILocalizerOrGlideslope facilityInfo, String filePath ) throws Exception 
    {
        super( facilityInfo );
        fileName = filePath;
        // Passes null model contents, so only the file's own data is applied.
        fromFile( fileName, null );
    }

    /////////////////////////////////////////////////////////////////////////////////////
    public AAGlideslope( FILocalizerOrGlideslope facilityInfo, String filePath, String modelDatContents ) throws Exception 
    {
        super( facilityInfo );
        fileName = filePath;
        // When modelDatContents is non-null, its course and clearance data override what the file
        // gave.
        fromFile( fileName, modelDatContents );
    }

    /////////////////////////////////////////////////////////////////////////////////////
    public String toStringToFile() 
    {
        // Produces the layout parseFileData reads: a CO name line, a tab-separated count and units
        // line, one line per entry, then an optional CL block. The CL units line adds clearance
        // width and separation as its fifth and sixth fields. With two course entries the units
        // line starts with a tab, then 2.
        String s = "CM " +  getFileNameAbbrev() + ".gdu\n";
        s += "CO " + co.getArrayName() + "\n";
        s += "\t" +
                Integer.toString( co.getArrayEntries().size() ) + "\t" +
                co.getDistanceUnit() + "\t" + co.getCSBAmplitudeUnit() + "\t" + co.getPhaseUnit() + "\n";
        for ( int i = 0; i < co.getArrayEntries().size(); i++ )
        {
            s += ( (AEEntry) co.getArrayEntries().get(i) ).toString() + "\n";
        }
        // With no clearance entries the CL block is left out, so on reload parseFileData finds no
        // CL marker and cl stays empty.
        if ( cl.getArrayEntries().size() != 0 )
        {
            s += "CL " + cl.getArrayName() + "\n";
            s += "\t" + Integer.toString( cl.getArrayEntries().size() ) +
                    "\t" + cl.getDistanceUnit() + "\t" + cl.getCSBAmplitudeUnit() +
                    "\t" + cl.getPhaseUnit() + "\t" + cl.getClearanceWidthDeg() +
                    "\t" + cl.getCLRCLSSeperationDB() + "\n";
            for ( int i = 0; i < cl.getArrayEntries().size(); i++ )
            {
                s += ( (AEEntry) cl.getArrayEntries().get(i) ).toString() + "\n";
            }
        }
        // The key=value lines after this token are what updateGlidePathFromGDU later pulls out
        // with DatEnvironmentMap.createEnvironmentMapFromFile.
        s += DatEnvironmentMap.getDefaultToken() + "\n";
        s += "AAGlideslopeGlidePathAngleDeg=" + getGlidePathAngleDeg() + "\n";
        s += "AAGlideslopeAntennaHeightRatio=" + getAntennaHeightRatio() + "\n";
        // A null antenna type is written as the text null by string concatenation.
        s += "AAGlideslopeAntennaType=" + getAntennaType() + "\n";
        return s;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    public void toFile( String filePath ) throws Exception 
    {

        File f = new File( filePath );
        
        try {
            // The boolean result is ignored, so an existing file is reused and, if writable,
            // overwritten.
            f.createNewFile();
            if ( f.canWrite() )
            {
                FileOutputStream fos = new FileOutputStream( f );
                // getBytes with no argument encodes with the platform default charset.
                byte[] data = toStringToFile().getBytes();
                fos.write( data );
                fos.close();
                System.out.println( "Successfully wrote file: '" + f.getPath() + "'" );
            }
            else
            {
                // This branch only prints and returns normally; no exception reaches the caller.
                System.out.println( "Failed to create/write. Permission error for " + filePath );
            }
        } catch (Exception e) {
            System.out.println( "Failed to write local file '" + f.getPath() + "'" );
            // Rethrown after logging so the caller still sees the failure.
            throw e;
        }
    }
    
    /////////////////////////////////////////////////////////////////////////////////////
    public void fromFile( String filePath ) throws Exception 
    {
        fromFile( filePath, null );
        // Repeats the 400 ft offset and zero height after the load.
        co.setOffsetFt( 400.0 );
        co.setHeightFt( 0.0 );
        
        if ( cl != null )
        {
            cl.setOffsetFt( 400.0 );
            cl.setHeightFt( 0.0 );
        }
        
    }

	/////////////////////////////////////////////////////////////////////////////////////
    public void fromFile( String filePath, String modelDatContents ) throws Exception 
    {
        // Both arrays are replaced because parseFileData appends entries; reusing the old objects
        // would double them on a second load.
        fileName = filePath;
        cl = new AADataClearance();
        co = new AADataCourse();
        co.setOffsetFt( 400.0 );
        co.setHeightFt( 0.0 );
        
        if ( cl != null )
        {
            cl.setOffsetFt( 400.0 );
            cl.setHeightFt( 0.0 );
        }
        
        // Frequency comes from the facility info when present, else the static glideslope default;
        // model contents may override it later through setFrequencyInMhz.
        if (fi != null)
        	freqMhz = fi.getDefaultFrequencyMhz();
        else
        	freqMhz = FIGlideslope.getDefaultFrequencyStatic();
        
        String file = "";
        // A read failure is only logged and leaves file empty. parseFileData then throws "Invalid
        // Course Array Data", also only logged, so both arrays end up with no entries.
        try {
            file = SELVINIAUtil.readASCIITextFile(filePath);
        }
        catch (Exception e) {
            System.out.println( "AAGlideslope failed in fromFile parsing file '" + filePath + "'" );
            System.out.println( e.toString() + "\n" );
            e.printStackTrace();
        }

        try {
            parseFileData(file);
        }
        catch (Exception e) {
            System.out.println( "Invalid gdu file contents for file'" + filePath + "'");
            System.out.println( e.toString() + "\n" );
            e.printStackTrace();
        }
        
        
        // A course update failure propagates to the caller. A clearance failure is caught and cl
        // is replaced by an empty array.
        if (modelDatContents != null)
        {
            updateCourseFromModelDatContents( modelDatContents );
            try
            {
                updateClearanceFromModelDatContents( modelDatContents );
            }
            catch ( Exception e )
            {
                System.out.println( "Failed to load clearance array, clearance array is new'd w/ no ArrayEntries...\n" );
                cl = new AADataClearance();
            }
        }

    }

    /////////////////////////////////////////////////////////////////////////////////////
    public String toStringToILSCalc()
    {
        // Builds calculator input: per array, a header with count, units and abbreviated file
        // name, a placement line, the entries, a pattern header and the pattern data.
        String s = new String();

        s += "CO " + co.getArrayName() + "\n";
        s += "\t" +
                co.getArrayEntries().size() + " " +
                co.getDistanceUnit() + " " +
                co.getCSBAmplitudeUnit() + " " +
                co.getPhaseUnit() + " " +
                getFileNameAbbrev() + "\n";
        // Setback is written negated and height as a literal 0.0. updateCourseFromModelDatContents
        // negates it back, so a stored 150 becomes -150 here and 150 again on parse.
        s += "\t" +
                co.getSetBackFt()*-1.0 + " " +
                co.getOffsetFt() + " " +
                0.0 + " " +
                co.getArrayRotationDeg() + "\n";
        for ( int i = 0; i < co.getArrayEntries().size(); i++ )
        {
            s += ( ( AEEntry ) co.getArrayEntries().get( i ) ).toString() + "\n";
        }

        ArrayElementPattern pattern = co.getArrayElementPattern();
        // The point count gets a leading minus; the pattern name abbreviation is the fifth
        // whitespace token, counting the empty one before the tab, which is where the model
        // parsers look for it.
        s += "\t" +
                "-" + pattern.getNumPatternDataPts() + " " +
                co.getAntennaRotationDeg() + " " +
                pattern.getNormalizationType() + " " +
                pattern.getNameAbbrev() + "\n";
        s += pattern.toStringDataArraysOnly();
        
        // Without a clearance array only the course block is returned and the environment map is
        // left untouched.
        if ( !hasClearanceArray() )
            return s;

        
        s += "CL " + cl.getArrayName() + "\n";
        s += "\t" + cl.getArrayEntries().size() + " " +
                cl.getDistanceUnit() + " " +
                cl.getCSBAmplitudeUnit() + " " +
                cl.getPhaseUnit() + " " +
                getFileNameAbbrev() + "\n";
        s += "\t" +
                cl.getSetBackFt()*-1.0 + " " +
                cl.getOffsetFt() + " " +
                0.0 + " " + 
                cl.getArrayRotationDeg() + "\n";

        
        // Changes app-wide state as a side effect. Running this before
        // updateClearanceFromModelDatContents lets that method find these two keys when they also
        // appear in the model contents it receives.
        SELVINIAApp.getSELVINIAView().navModel.getEnvironmentMap().getMap().put( "AAGlideslopeNPPMClearanceWidthDeg", new Double( cl.getClearanceWidthDeg() ).toString() );
        SELVINIAApp.getSELVINIAView().navModel.getEnvironmentMap().getMap().put( "AAGlideslopeNPPMCLRCRSSeparationDB", new Double( cl.getCLRCLSSeperationDB() ).toString() );
            
        for ( int i = 0; i < cl.getArrayEntries().size(); i++ )
        {
            s += ( ( AEEntry ) cl.getArrayEntries().get( i ) ).toString() + "\n";
        }
        s += "\t" +
                "-" + cl.getArrayElementPattern().getNumPatternDataPts() + " " +
                cl.getAntennaRotationDeg() + " " +
                cl.getArrayElementPattern().getNormalizationType() + " " +
                cl.getArrayElementPattern().getNameAbbrev() + "\n";
        s += cl.getArrayElementPattern().toStringDataArraysOnly();
        return s;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    protected void parseFileData( String s ) throws Exception 
    {
        //s is effectively the whole file: a CO section (name, unit line, AE entries)
        //optionally followed by a CL section of the same layout
        String[] lines = s.split( "\\n*\\s*CO\\s+" );
        // Splitting on the CO marker puts the header text before it in lines[0] and everything
        // after it, including any CL section, in lines[1].
        if ( lines.length > 1 )
        {
        	String[] s2 = lines[0].trim().split("\\s+");
        	lines = lines[1].split("\\n");
            co.setArrayName( lines[0].trim() );
            // Tokens are count, distance unit, amplitude unit and phase unit; units are
            // lowercased, and a short line throws an index error that fromFile only logs.
            s2 = lines[1].trim().split( "\\s+" );
            int numCourseArrayElements = SELVINIAUtil.toInt( s2[0] );
            co.setDistanceUnit( s2[1].trim().toLowerCase() );
            co.setCSBAmplitudeUnit( s2[2].trim().toLowerCase() );
            co.setPhaseUnit( s2[3].trim().toLowerCase() );
            for ( int i = 0; i < numCourseArrayElements; i++ )
            {
                AEEntry entry = new AEEntry( (String)lines[i+2] );
                co.getArrayEntries().add( entry );
            }
            
            // Searched again over the whole text, since the CO part above also holds the CL
            // section; no CL marker leaves cl with no entries.
            lines = s.trim().split( "\\n*\\s*CL\\s+" );
            if ( lines.length > 1 )
            {
            	lines = lines[1].split("\\n");
                cl.setArrayName( lines[0].trim() );
                String[] s3 = lines[1].trim().split( "\\s+" );
                int numClearanceArrayElements = SELVINIAUtil.toInt( s3[0] );
                cl.setDistanceUnit( s3[1].trim().toLowerCase() );
                cl.setCSBAmplitudeUnit( s3[2].trim().toLowerCase() );
                cl.setPhaseUnit( s3[3].trim().toLowerCase() );
                // The clearance units line carries two extra fields, clearance width in degrees
                // and separation in dB, which Double.parseDouble rejects if malformed.
                cl.setClearanceWidthDeg( Double.parseDouble(s3[4].trim()) );
                cl.setCLRCLSSeperationDB( Double.parseDouble(s3[5].trim()) );
                for ( int i = 0; i < numClearanceArrayElements; i++ )
                {
                    AEEntry ae = new AEEntry( (String)lines[i+2] );
                    cl.getArrayEntries().add( ae );
                }
            }
            
            // Runs on the full text so the key=value extras after the entries are found whatever
            // sections precede them.
            updateGlidePathFromGDU( s );
            
        }
        else
        {
            Exception e = new Exception( "Invalid Course Array Data" );
            throw e;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    public void updateCourseFromModelDatContents( String modelDatContents ) throws Exception
    {
        // Splitting on a whole CO header line needs exactly one such line; s[1] then begins at the
        // count and units line.
        String[] s = modelDatContents.split("\\nCO\\s+.*\\n");
        if ( s.length != 2 )
            throw new Exception ( "updateCourseFromModelDatContents( String modelDatContents ) throws Exception, " +
                    "could not find Course Information in model data" );
        String[] z = s[1].split( "\\n" );
        // The line starts with whitespace, so split yields an empty first token: for "\t3 a b c
        // NAME", t[1] is 3 and t[2] to t[4] are the units.
        String[] t = z[0].split( "\\s+" );
        String[] u = z[1].split( "\\s+" );
        System.out.println( "COURSE DAT PARSING..." );
        int numElements = SELVINIAUtil.toInt(t[1]);
        co.setDistanceUnit( t[2] );
        co.setCSBAmplitudeUnit( t[3] );
        co.setPhaseUnit( t[4] );
        // Placement tokens likewise start at index 1: u[1] is the negated setback written by
        // toStringToILSCalc, then offset, height and array rotation.
        co.setSetbackFt( SELVINIAUtil.toDouble( u[1] )*-1.0 );
        co.setOffsetFt( SELVINIAUtil.toDouble(u[2]) ); //xxx should be only common fields perhaps
        co.setHeightFt( SELVINIAUtil.toDouble(u[3]) );
        co.setArrayRotationDeg( SELVINIAUtil.toDouble(u[4]) );
        // An optional sixth token sets the random error count; without it the count is 0.
        if ( u.length == 6 )
        {
            co.setRandomDUErrors(SELVINIAUtil.toInt(u[5]));
        }
        else
        {
            co.setRandomDUErrors(0);
        }

        //// PARSE OUT FILENAME
        String[] w = s[1].split( "\\n" );
        // After the count and units line come the placement line and the entries, so index
        // numElements + 2 is the pattern header. Its tokens are empty, minus count, rotation,
        // normalization and name, making v[4] the name.
        String[] v = w[numElements + 2].split("\\s+"); //xxx file ref hard coded
        String gelFileName = "./para/" + v[4] + ".gel"; //xxx loc hard coded
        co.setArrayElementPatternFileName( gelFileName );
        boolean usingDualArrays = false;

        // get self-clearing or capture effect
        String[] w1 = modelDatContents.split("\\s*SY\\s+System\\s+Parameters\\s+gs");
        // After the gs system parameters marker, x[1] must be ce or sc. x[4] is the course
        // frequency in MHz and x[5] the separation in kHz.
        String[] x = w1[1].split("\\s+|\\n+");
        String selfClearningOrCaptEffect = "";
        if (    !x[1].trim().toLowerCase().equals("ce") &&
                !x[1].trim().toLowerCase().equals("sc")
                )
            throw new Exception ( ".dat file has invalid value for self clearing or capture effect setting" );

        double COFreqInMhz = SELVINIAUtil.toDouble( x[4] );
        double FreqSeparationInKhz = SELVINIAUtil.toDouble( x[5] );
        setFrequencyInMhz( COFreqInMhz,
                true,
                FreqSeparationInKhz );
    }

	public void updateClearanceFromModelDatContents( String modelDatContents ) throws Exception
	{
        // Same layout as the course parse, applied to the single CL header line in the model
        // contents.
        String[] s = modelDatContents.split("\\nCL\\s+.*\\n");
        if ( s.length != 2 )
            throw new Exception ( "updateClearanceFromModelDatContents( String modelDatContents ) throws Exception, " +
                    "could not find Clearance Information in model data" );
        String[] z = s[1].split( "\\n" );
        String[] t = z[0].split( "\\s+" );
        String[] u = z[1].split( "\\s+" );
        System.out.println( "CLEARANCE DAT PARSING..." );
        int numElements = SELVINIAUtil.toInt(t[1]);
        
        cl.setDistanceUnit( t[2] );
        cl.setCSBAmplitudeUnit( t[3] );
        cl.setPhaseUnit( t[4] );
        cl.setSetbackFt( SELVINIAUtil.toDouble( u[1] )*-1.0 );
        cl.setOffsetFt( SELVINIAUtil.toDouble(u[2]) ); //xxx should be only common fields perhaps
        cl.setHeightFt( SELVINIAUtil.toDouble(u[3]) );
        cl.setArrayRotationDeg( SELVINIAUtil.toDouble(u[4]) );
        
        // Reset to 0 first so a missing sixth token leaves no count from an earlier load.
        cl.setRandomDUErrors(0);
        if ( u.length == 6 )
        {
            cl.setRandomDUErrors( SELVINIAUtil.toInt( u[5] ) );
        }

        //// PARSE OUT FILENAME
        String[] w = s[1].split( "\\n" );
        String[] v = w[numElements + 2].split("\\s+"); //xxx file ref hard coded
        String gelFileName = "./para/" + v[4] + ".gel"; //xxx loc hard coded
        cl.setArrayElementPatternFileName( gelFileName );
    
        // Width and separation come from key=value entries in the model contents; keys that are
        // absent leave the values read from the gdu file.
        HashMap<String,String> additionalDat =
                DatEnvironmentMap.createEnvironmentMapFromFile( modelDatContents );
        if ( additionalDat != null )
        {
            String strEnvVal = additionalDat.get( "AAGlideslopeNPPMClearanceWidthDeg" );
            if ( strEnvVal != null )
                cl.setClearanceWidthDeg( SELVINIAUtil.toDouble( strEnvVal ) );
            
            strEnvVal = additionalDat.get( "AAGlideslopeNPPMCLRCRSSeparationDB" );
            if ( strEnvVal != null )
                cl.setCLRCLSSeperationDB( SELVINIAUtil.toDouble( strEnvVal ) );
        }
	}
    
    /////////////////////////////////////////////////////////////////////////////////////
    public boolean applySELVINIADataSheetToAntennaArray( AirportSelviniaDataSheet ds )
    {
        // Only non-null sheet fields override the course array; the method returns true in every
        // case.
        if (
                ds.getGS_GS_SETBACK() != null
    		)
            co.setSetbackFt( ds.getGS_GS_SETBACK() );

        if (
        		ds.getGS_GS_ANT_OFF() != null
    		)
            co.setOffsetFt( ds.getGS_GS_ANT_OFF() );
        
        if ( ds.getGS_FREQ() != null )
            setFrequencyInMhz( ds.getGS_FREQ().doubleValue(),
                    true );
        return true;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    protected void updateGlidePathFromGDU( String fileContents )
    {
        HashMap<String,String> additionalDat =
            DatEnvironmentMap.createEnvironmentMapFromFile( fileContents );
        // Missing keys leave the current angle and ratio unchanged.
        String glidePathAngleDeg = additionalDat.get( "AAGlideslopeGlidePathAngleDeg" );
        if ( glidePathAngleDeg != null )
            setGlidePathAngleDeg( SELVINIAUtil.toDouble( glidePathAngleDeg ) );
            
        String antennaHeightRatio = additionalDat.get( "AAGlideslopeAntennaHeightRatio" );
        if ( antennaHeightRatio != null )
            setAntennaHeightRatio( SELVINIAUtil.toDouble( antennaHeightRatio ) );
        
        // Assigned unconditionally, so a file without this key sets the type to null.
        antennaType = additionalDat.get( "AAGlideslopeAntennaType");
    }
    public double det_gs_path_Angle()
    {
    	// Derives the angle from element heights in the course array rather than returning
    	// gsPathAngleDeg.
    	double angle_gs;
    	
    	//speed of light in feet per second, so wavelength is in feet
    	double c = 9.835710564304461E08;
    	// Wavelength in feet is c divided by the frequency in Hz; at 330 MHz that is about 2.98
    	// ft.
    	double wavelength = c/(this.getFrequencyInMhz()*1000000.0);
    	
    	
    	// The case is picked from the file name, not from antennaType.
    	if(fileName.contains("SB_REF"))//includes SB_REF files
    	{
	    	// Heights come from entries 1 and 2, z in wavelengths times the wavelength, so this
	    	// case needs at least three entries. The angle is asin(wavelength / (2 × (h1 + h2))).
	    	double h_offset = ((AEEntry) this.getAADataCourse().getArrayEntries().get(1)).getPosInWavelengths().z*wavelength;
	    	double h_offset2 = ((AEEntry) this.getAADataCourse().getArrayEntries().get(2)).getPosInWavelengths().z*wavelength;
    		
	    	double 	phase_separation = 2.0*(h_offset +h_offset2);
	    	angle_gs = Math.asin(wavelength/phase_separation)*SELVINIAUtil.RADIANS_TO_DEGREES;
    	}
    	else if(fileName.contains("NULL_REF") || fileName.contains("CAPT_EFF"))//NULL_REF and CAPT_EFF antennas
    	{
	    	double h_offset = ((AEEntry) this.getAADataCourse().getArrayEntries().get(1)).getPosInWavelengths().z*wavelength;
	    	// With one element at 4.78 wavelengths, wavelength / (4h) = 1 / 19.12 ≈ 0.0523, and
	    	// asin gives about 3.0 degrees. If h is below a quarter wavelength, the ratio exceeds
	    	// 1 and Math.asin returns NaN.
	    	double 	phase_separation = 4.0*h_offset;
	    	angle_gs = Math.asin(wavelength/phase_separation)*SELVINIAUtil.RADIANS_TO_DEGREES;
    	}
    	else
    	{
    		// Any other file name falls back to a fixed 3.0 degrees.
    		angle_gs = 3.0;
    	}
    	
    	return angle_gs;   	
    }
    
    public static void main( String[] args )
    {
        try
        {
            // Each instance reads no file, so every line prints the 3.0 field default.
            AAGlideslope a = new AAGlideslope( null );
            
            System.out.println( "GPA: " + a.getGlidePathAngleDeg() );
            a = new AAGlideslope( null );
            System.out.println( "GPA: " + a.getGlidePathAngleDeg() );
            a = new AAGlideslope( null );
            System.out.println( "GPA: " + a.getGlidePathAngleDeg() );
            a = new AAGlideslope( null );
            System.out.println( "GPA: " + a.getGlidePathAngleDeg() );
            a = new AAGlideslope( null );
            System.out.println( "GPA: " + a.getGlidePathAngleDeg() );
        
            System.out.println( a.toStringToFile() );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

	/**
	 * @return the antennaType
	 */
	private String getAntennaType() 
	{
		// Private; its only caller is toStringToFile.
		return antennaType;
	}

	/**
	 * @param antennaType the antennaType to set
	 */
	public void setAntennaType( String antennaType ) 
	{
		this.antennaType = antennaType;
	}
	
	public boolean isSBRef()
	{
		// Checked before equals so a type left null by a parse returns false instead of throwing;
		// the match is exact and case-sensitive.
		if (antennaType == null)
			return false;
		
		if(antennaType.equals("SB_REF"))
			return true;
		else
			return false;
	}

	public boolean isNullRef()
	{
		// Same exact, case-sensitive test for NULL_REF; a null type gives false.
		if (antennaType == null)
			return false;
		
		if(antennaType.equals("NULL_REF"))
			return true;
		else
			return false;
	}
}
