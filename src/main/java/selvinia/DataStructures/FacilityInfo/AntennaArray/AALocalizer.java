package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.io.File;
import java.io.FileOutputStream;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.JCCBI.AirportSelviniaDataSheet;
import selvinia.SELVINIAApp;

/**
* This class holds information for a Localizer Antenna Array and inherits all 
* properties and methods from the base class AntennaArray. This class allows
* creation of an AALocalizer from information held in an instance of
* FacilityInfo.FILocalizerOrGlideslope class.
* Methods contained in this class include the ability to create and populate
* instances of this class from localizer ldu files and model dat contents.
*/
public class AALocalizer extends AntennaArray {


	//----------------------------------Constructors and their support methods----------------------------------


	/*****************************************************************************************************
	* Constructor - creates an instance of the AALocalizer class using the associated FILocalizerOrGlideslope
	* specified in the fi input parameter.
	* 
	* @param fi is the associated localizer or glide slope object to base this instance of AALocalizer off of.
	* @throws Exception*/
	public AALocalizer( FILocalizerOrGlideslope fi ) throws Exception {

		// No file is read here.
		super(fi);
	}


	/********************************************************************************************************
	* Constructor - This method is for creating a new AntennaArray based on .ldu (SELVINIA localizer data unit) file.
	* 
	* After instantiation, the course array co will be populated by a call to fromFile method, which will 
	* populate the name, units and array entries of co. Similarly the clearance portion of the
	* .ldu is used to populate cl. However, if the .ldu does not contain clearance array information, the AADataClearance
	* instance cl will be left empty.
	* 
	* @param fi is the associated localizer or glide slope object to base this instance of AALocalizer off of.
	* @param fileName is the filename of the .ldu set of arrays to be imported as the contents for this instance of AALocalizer
	* @throws Exception */
	public AALocalizer( FILocalizerOrGlideslope fi, String fileName )
			throws Exception {

		super(fi);
		this.fileName = fileName;
		// fromFile logs and swallows read and parse errors, so an unreadable file still yields an
		// instance, with empty arrays.
		fromFile(fileName,null);
	}

	/********************************************************************************************************
	* Constructor - This method is for creating a new AntennaArray based on .ldu (SELVINIA localizer data unit) 
	* file specified in fileName and a model dat contents string.
	* 
	* After instantiation, the course array co will be populated by a call to fromFile method. If the .ldu 
	* does not contain clearance array information, the AADataClearance instance cl will be left empty. 
	* Any data contained in modelDatContents is then used to update the course and clearance data.
	* 
	* @param fi is the associated localizer or glide slope object to base this instance of AALocalizer off of.
	* @param fileName is the filename of the .ldu set of arrays to be imported as the contents for this instance of AALocalizer
	* @param modelDatContents is a string following the model dat format.
	* @throws Exception */
	public AALocalizer( FILocalizerOrGlideslope fi, String fileName,String modelDatContents)
		throws Exception {

		super(fi);
		this.fileName = fileName;
		// A failing course dat step throws out of this constructor; a failing clearance dat step
		// only leaves cl empty.
		fromFile(fileName,modelDatContents);
	}


	/***********************************************************************************************************
	* Builds the .ldu text of the course array and, if it has entries, the clearance array. 
	*/
	public String toStringToFile() {

		// parseFileData ignores all text before the first CO block, so this CM line only labels
		// the file.
		String s = "CM " + this.getFileNameAbbrev() + ".ldu\n";

		s += "CO " + this.co.getArrayName() + "\n";
		// The fields are tab separated, while parseFileData splits on any whitespace and
		// lowercases the units, so upper case units come back lower case.
		s += "\t" + Integer.toString(this.co.getArrayEntries().size()) + "\t" + 
		this.co.getDistanceUnit() + "\t" +
		this.co.getCSBAmplitudeUnit() + "\t" + 
		this.co.getPhaseUnit() + "\n";

		for (int i = 0; i < this.co.getArrayEntries().size(); ++i) {

			s += ((AEEntry) this.co.getArrayEntries().get(i)).toString() + "\n";
		}

		// An empty clearance writes no CL block; reading the file back then leaves cl empty again.
		if (this.cl.getArrayEntries().size() == 0) {

			return s;
		}

		// Width and separation follow the units, matching indexes 4 and 5 in parseFileData.
		s += "CL " + this.cl.getArrayName() +  "\n";
		s += "\t" + Integer.toString(this.cl.getArrayEntries().size()) + "\t" + 
		this.cl.getDistanceUnit() + "\t" +
		this.cl.getCSBAmplitudeUnit() + "\t" + 
		this.cl.getPhaseUnit() + "\t" + 
		this.cl.getClearanceWidthDeg() + "\t" +
		this.cl.getCLRCLSSeperationDB() + "\n";

		for (int i = 0; i < this.cl.getArrayEntries().size(); ++i) {

			s += ((AEEntry) this.cl.getArrayEntries().get(i)).toString() + "\n";


		}

		return s;
	}


	/***********************************************************************************************
	* This method writes out the current data in this instance of AALocalizer to an output file
	* with name filePath, as produced by toStringToFile(). The filePath used here should have 
	* extension .ldu.
	* 
	* @param filePath is the full file name including path and .ldu extension where this
	* object's course and clearance should be written out to.
	* @throws Exception */
	public void toFile( String filePath ) throws Exception {

		File f = new File(filePath);

		try {

			// createNewFile returns false for an existing file without failing, and
			// FileOutputStream then truncates it, so an existing .ldu is overwritten.
			f.createNewFile();

			// A file that cannot be written is only reported; no exception reaches the caller.
			if (f.canWrite()) {

				FileOutputStream fos = new FileOutputStream(f);
				// getBytes uses the platform default charset.
				byte[] data = this.toStringToFile().getBytes();
				fos.write(data);
				fos.close();

				System.out.println("Successfully wrote file: '" + f.getPath() + "'");
			}

			else {

				System.out.println("Failed to create/write. Permission error for " + filePath);
			}

		}

		catch (Exception e) {

			System.out.println("Failed to write local file '" + f.getPath() + "'");
			// Read and write errors are logged and rethrown, unlike fromFile, which swallows them.
			throw e;
		}
	}

	/********************************************************************************************************
	* Localizer version of abstract method in AntennaArray. Simplified way of importing data into this instance
	* based only on a single file.
	* 
	* @param filePath is the full file name including path and .ldu extension from which all information in
	* this object's course and clearance manifestations should be obtained.
	* @throws Exception
	*/
	@Override
	public void fromFile( String filePath ) throws Exception {
		// With no dat and no preservation, set back, offset, height and rotations are the new
		// arrays' defaults, since an .ldu does not hold them.
		fromFile(filePath,null,false);
	}
	
	
	/********************************************************************************************************
	* Variation on fromFile( String filePath ) in which the course and clearance set back, offset,
	* height and rotation parameters of co or cl, if not null, are preserved 
	* and not overwritten by any contents from the input filePath.
	* 
	* @param filePath is the full file name including path and .ldu extension from which all information in
	* this object's course and clearance manifestations should be obtained.
	* @throws Exception
	*/
	public void fromFilePreservingCourseAndClearanceParams( String filePath ) throws Exception {
		
		// Only set back, offset, height, array rotation and antenna rotation survive. Names,
		// units, entries, width and separation come from the file.
		fromFile(filePath,null,true);
	}
	
	/********************************************************************************************************
	* Alternate version of fromFile() The input String modelDatContents, if not null, is used as an 
	* additional step to import course and clearance parameters such as set back, offset, height and 
	* array rotation.
	* 
	* @param filePath is the full file path and name of .ldu file to use as the basis for filling out the new
	* instance of AALocalizer. 
	* @param modelDatContents is the model dat contents, or null
	* @throws Exception
	*/
	public void fromFile( String filePath, String modelDatContents )
	throws Exception {
		fromFile(filePath,modelDatContents,false);
		
	}
	
	
	/********************************************************************************************************
	* Alternate version of fromFile() The input String modelDatContents, if not null, is used as an 
	* additional step to import course and clearance parameters such as set back, offset, height and 
	* array rotation. 
	* If the input boolean value preserveExistingCrsClsParams is set to true the old course and clearance
	* set back, offset, height and rotation parameters of co or cl, if not null, 
	* are preserved and not overwritten by any contents from filePath or modelDatContents data.
	* @param filePath is the full file path and name of .ldu file to use as the basis for filling out the new
	* instance of AALocalizer.
	* @param modelDatContents is the model dat contents, or null
	* @param preserveExistingCrsClsParams if true means the original existing course and clearance array parameters such
	* as set back, offset, height, and rotation are NOT overwritten by corresponding data in filePath
	* @throws Exception 
	*/ 
	public void fromFile( String filePath, String modelDatContents, boolean preserveExistingCrsClsParams)
		throws Exception {

		// first reset filename and replace all previous data in the co and cl instances
		this.fileName = filePath;
		
		// old course and clearance parameters, restored below if preserveExistingCrsClsParams is true
		double CrsAntSetbackFt = -1.0;
		double CrsMainOffsetFt = -1.0;
		double CrsMainHeightFt = -1.0;
		double CrsArrayRotationDeg = -1.0;
		double CrsAntRotationDeg = -1.0;
		boolean preservedCrsData = false;
		
		double ClrAntSetbackFt = -1.0;
		double ClrMainOffsetFt = -1.0;
		double ClrMainHeightFt = -1.0;
		double ClrArrayRotationDeg = -1.0;
		double ClrAntRotationDeg = -1.0;
		double ClrWidthDeg = -1.0;
		double CLRCRSSeparationDB = -1.0;
		boolean preservedClsData = false;
		
		// The snapshot has to come before co and cl are replaced below, since the new arrays do
		// not carry the old values. An array that was null gets nothing restored.
		if( co != null ) {
			
			CrsAntSetbackFt = co.getSetBackFt();
			CrsMainOffsetFt = co.getOffsetFt();
		    CrsMainHeightFt = co.getHeightFt(); 
			CrsArrayRotationDeg = co.getArrayRotationDeg();
			CrsAntRotationDeg = co.getAntennaRotationDeg();
			preservedCrsData = true;
		}
		
		if( cl != null ) {
			
			ClrAntSetbackFt = cl.getSetBackFt();
			ClrMainOffsetFt = cl.getOffsetFt();
		    ClrMainHeightFt = cl.getHeightFt();
		    ClrArrayRotationDeg = cl.getArrayRotationDeg();
		    ClrAntRotationDeg = cl.getAntennaRotationDeg();
		    preservedClsData = true;

		}
		
		
		// Both arrays are replaced, so a failed read or parse leaves empty arrays rather than the
		// previous data.
		co = new AADataCourse();
		cl = new AADataClearance();

		// The frequency is reset to the default first, so only an SY block in the model dat, when
		// given, sets another one.
		if( this.fi != null )
			this.freqMhz = this.fi.getDefaultFrequencyMhz();

		else
			this.freqMhz = FILocalizer.getDefaultFrequencyStatic();

		String file = "";

		try {

			// A read failure is only logged. file stays empty, parseFileData then throws on the
			// missing CO block, that is logged too, and the call returns normally.
			file = SELVINIAUtil.readASCIITextFile(filePath);
		}

		catch (Exception e) {

			System.out.println("AALocalizer failed in fromFile parsing file '" + filePath + "'");

			System.out.println(e.toString() + "\n");
			e.printStackTrace();
		}

		try {

			// Parse errors are caught here. Entries added before the failure stay in co or cl.
			parseFileData(file);
		}

		catch (Exception e) {

			System.out.println("Invalid ldu file contents for file'" + filePath + "'");

			System.out.println(e.toString() + "\n");
			e.printStackTrace();
		}

		// Next apply the model.dat file contents as an additional set of parameters for setting up this object
		if(modelDatContents != null ) {

			// A course dat failure is not caught here; it leaves this method by exception and
			// skips the restore below. A clearance failure only resets cl.
			updateCourseFromModelDatContents(modelDatContents);

			try {
				updateClearanceFromModelDatContents(modelDatContents);


			}
			catch (Exception e) {

				System.out.println("Failed to load clearance array, clearance array is new'd w/ no ArrayEntries...\n");
				// A missing or malformed CL block discards any partly filled clearance.
				cl = new AADataClearance();
			}

		}	
		
		// restore the old course and clearance parameters if preserveExistingCrsClsParams is true
		if( preserveExistingCrsClsParams ){

			// Restoring after both the file and the dat step makes the old values win over both.
			// Clearance width and separation are not restored. If the clearance dat step failed,
			// the old values land on the new empty cl.
			if( co != null &&  preservedCrsData ) {
				
				co.setSetbackFt( CrsAntSetbackFt );
				co.setOffsetFt( CrsMainOffsetFt );
				co.setHeightFt( CrsMainHeightFt );
				co.setArrayRotationDeg( CrsArrayRotationDeg );
				co.setAntennaRotationDeg( CrsAntRotationDeg );
			}	
			
			if( cl != null && preservedClsData ) {
				
				cl.setSetbackFt( ClrAntSetbackFt );
				cl.setOffsetFt( ClrMainOffsetFt );
				cl.setHeightFt( ClrMainHeightFt );
				cl.setArrayRotationDeg( ClrArrayRotationDeg );
				cl.setAntennaRotationDeg( ClrAntRotationDeg );
			}	
			
		}

	}


	/*********************************************************************************************
	* This method builds up the string used as input to the ILS model from the data contained within
	* this object. If there is no clearance array, the CL block of the created string is left off.
	*
	* The array origin x written out for course and clearance is ( - RWLENGTH - SetBackDistance). 
	*/
	@Override
	public String toStringToILSCalc(  ) {

		// Layout, as read back by the model dat parsers: the CO line, then a header with count,
		// three units and file abbreviation. Next comes a line with origin x, offset, height,
		// array rotation and random errors, then the entries. Then a pattern line of "\t-" plus
		// point count, antenna rotation, normalization type and name, followed by the pattern
		// data.
		String s = "";

		// The origin x is the negative of runway length plus set back. A 10000 ft runway with a
		// 1000 ft set back gives -11000. The model dat readers invert this, so a round trip needs
		// the same runway length.
		double FPOriginXCO = -1.0*this.fi.getRunway().getRwyLenFt() - this.co.getSetBackFt();

		//---------------- Build up the course entries string-------------------------------------
		s +="CO " + this.co.getArrayName() + "\n" + "\t" +
		this.co.getArrayEntries().size() + " " + 
		this.co.getDistanceUnit() + " " +
		this.co.getCSBAmplitudeUnit() + " " +
		this.co.getPhaseUnit() + " " + this.getFileNameAbbrev() + 
		"\n" + "\t" +
		FPOriginXCO + " " +
		this.co.getOffsetFt() + " " +
		this.co.getHeightFt() + " " +
		this.co.getArrayRotationDeg() + " " +
		this.co.getRandomDUErrors()
		+ "\n";

		for (int i = 0; i < this.co.getArrayEntries().size(); ++i) {

			s += ((AEEntry) this.co.getArrayEntries().get(i)).toString() + "\n";
		}

		//----------Add the course elements antenna data at the end of the course instance ------------
		s +=
			"\t-" +
			(this.co.getArrayElementPattern()).getNumPatternDataPts() + " " +
			this.co.getAntennaRotationDeg() + " " +
			this.co.getArrayElementPattern().getNormalizationType() + " " + 
			this.co.getArrayElementPattern().getNameAbbrev() +
			"\n";

		//------------Add the data points to the string-------------------------------------
		s += this.co.getArrayElementPattern().toStringDataArraysOnly();

		//------------Add the clearance section for clearance arrays-----------------------
		if ( !this.hasClearanceArray()) {

			// Without a clearance array the CL block is left off.
			// updateClearanceFromModelDatContents throws on such text, and fromFile then resets cl
			// to empty.
			return s;
		}


		double FPOriginXCL = -1.0*this.fi.getRunway().getRwyLenFt() - this.cl.getSetBackFt();

		// The CL header adds width and separation after the units, ahead of the file abbreviation.
		s +="CL " + this.cl.getArrayName() + "\n" + "\t" +
		this.cl.getArrayEntries().size() + " " + 
		this.cl.getDistanceUnit() + " " +
		this.cl.getCSBAmplitudeUnit() + " " +
		this.cl.getPhaseUnit() + " " +
		this.cl.getClearanceWidthDeg() + " " + 
		this.cl.getCLRCLSSeperationDB() +  " " +
		this.getFileNameAbbrev() +
		"\n" + "\t" +
		FPOriginXCL + " " +
		this.cl.getOffsetFt() + " " +
		this.cl.getHeightFt() + " " +
		this.cl.getArrayRotationDeg() + " " + 
		this.cl.getRandomDUErrors()
		+ "\n";

		for (int i = 0; i < this.cl.getArrayEntries().size(); ++i) {

			s += ((AEEntry) this.cl.getArrayEntries().get(i)).toString() + "\n";
		}

		//----------Add the clearance elements antenna data at the end of the clearance instance ------------
		s +=
			"\t-" +
			(this.cl.getArrayElementPattern()).getNumPatternDataPts() + " " +
			this.cl.getAntennaRotationDeg() + " " +
			this.cl.getArrayElementPattern().getNormalizationType() + " " + 
			this.cl.getArrayElementPattern().getNameAbbrev() +
			"\n";

		//-----------Add the data points to the string-------------------------------------
		s += this.cl.getArrayElementPattern().toStringDataArraysOnly();

		return s;
	}


	/*****************************************************************************************
	* This is the localizer ldu file parser. The reading of the source file is handled elsewhere.
	* 
	* Only the array names, units, clearance width and separation, and array entries are read
	* from the .ldu contents; set back, offset and height are not contained in it.
	* 
	* @param data the contents which will be the basis for setting up this object
	* @throws Exception if no course array data is found */
	protected void parseFileData( String data ) throws Exception {

		// The class [\s+&&[^\n]] is an intersection: one whitespace or '+' character that is not a
		// newline. The split is therefore on "CO" followed by a space or tab, together with any
		// newlines and spaces before it. lines[0] is the text before the first such CO, and
		// lines[1] runs from the course array name up to the next match.
		String []lines = data.split("\\n*\\s*CO[\\s+&&[^\n]]");	// match newline w 0 or more spaces, and then a capital CO

		if (lines.length <= 1) {  // no CO block means no data exists

			Exception e = new Exception("Invalid Course Array Data");
			throw e;
		}

		String []s = lines[0].trim().split("\\s+");

		lines = lines[1].split("\\n");
		co.setArrayName(lines[0].trim());
		s = lines[1].trim().split("\\s+");

		//-------Course array related data-------------------------------------------------
		int numCourseArrayElements = SELVINIAUtil.toInt(s[0]);

		co.setDistanceUnit(s[1].trim().toLowerCase());
		co.setCSBAmplitudeUnit(s[2].trim().toLowerCase());
		co.setPhaseUnit(s[3].trim().toLowerCase());

		// Exactly the header count of entries is read. Extra lines are ignored, and fewer lines
		// than the count make lines[i + 2] go out of bounds.
		for (int i = 0; i < numCourseArrayElements; ++i) {

			AEEntry entry = new AEEntry(lines[i + 2]);
			co.getArrayEntries().add(entry);
		}

		//--------Clearance array related data--------------------------------------------
		lines = data.trim().split("\\n*\\s*CL[\\s+&&[^\n]]");  // match newline w 0 or more spaces, and then a capital CL

		// Check first to see if string is long enough to support a clearance array
		if (lines.length <= 1) {
			return;  // no clearance array included which is ok
		}

		lines = lines[1].split("\\n");

		cl.setArrayName(lines[0].trim());

		String s1[] = lines[1].trim().split("\\s+");

		int numClearanceArrayElements = SELVINIAUtil.toInt(s1[0]);

		//---------Set all the associated clearance array data elements---------------------------
		cl.setDistanceUnit(s1[1].trim().toLowerCase());
		cl.setCSBAmplitudeUnit(s1[2].trim().toLowerCase());
		cl.setPhaseUnit(s1[3].trim().toLowerCase());

		// The clearance header has two more fields than the course header: the width in degrees at
		// index 4 and the separation in dB at index 5. This is the order toStringToFile writes
		// them in.
		cl.setClearanceWidthDeg(Double.parseDouble(s1[4].trim()));
		cl.setCLRCLSSeperationDB(Double.parseDouble(s1[5].trim()));

		for (int i = 0; i < numClearanceArrayElements; ++i) {
			AEEntry ae = new AEEntry(lines[i + 2]);

			cl.getArrayEntries().add(ae);
		}

	}

	/***************************************************************************************
	* Changes the set back and offset settings of the course and the frequency setting based on the
	* data provided by the AirportSelviniaDataSheet instance ds. Values missing from the data sheet
	* are left unchanged.
	* 
	* @param ds is a reference to an AirportSelviniaDataSheet instance whose data is to be used to 
	* replace some of the data fields in this instance of AALocalizer
	* @return true */
	@Override
	public boolean applySELVINIADataSheetToAntennaArray( AirportSelviniaDataSheet ds ) {

		// set back and offset of the course array
		if( ds.getLC_LOC_RE() != null )
			co.setSetbackFt(ds.getLC_LOC_RE());

		// Each field is applied only when present, and only course values change; the clearance
		// keeps its set back and offset.
		if( ds.getAF_LC_OFF() != null )
			co.setOffsetFt(ds.getAF_LC_OFF());

		if( ds.getAF_FREQ() != null )
			setFrequencyInMhz(ds.getAF_FREQ().doubleValue(), true);

		// The result is true whatever was applied.
		return true;
	}

	
	
	/*************************************************************************************************
	* Method returns true if this instance of antenna array is for an offset localizer only based
	* on the offset, rotation settings for the array data associated with this Localizer. 
	* @return true if this is an offset localizer */
	public boolean isOffsetLocalizer() {
		
		// An offset of either sign counts, as does any rotation below 3 degrees, negative ones
		// included. With a nonzero offset and a rotation of exactly 3.0, this and isLDALocalizer
		// are both false.
		if( co.getOffsetFt() != 0.0 && co.getArrayRotationDeg() < 3.0 )
			return true;
		
		return false;
	}
	

	/*************************************************************************************************
	* Method returns true if this antenna array specifies data for an LDA localizer
	* @return true if this is LDA localizer */
	public boolean isLDALocalizer() {
		
		// The bounds are exclusive. A rotation of exactly 3.0 or 30.0 matches neither this nor
		// isOffsetAndRotationGreaterThan30, and a negative offset never counts here.
		if( co.getOffsetFt() > 0.0 && co.getArrayRotationDeg() > 3.0 && co.getArrayRotationDeg() < 30.0 ) 
			return true;
			
		return false;
	}

	
	/*************************************************************************************************
	* Method returns true if this antenna array has a positive offset and an array rotation 
	* greater than 30.0 degrees.
	* @return true if offset is positive and rotation is greater than 30 degrees */
	public boolean isOffsetAndRotationGreaterThan30() {
		
		// At exactly 30.0 degrees this is false, and so is isLDALocalizer.
		if( co.getOffsetFt() > 0.0 && co.getArrayRotationDeg() > 30.0 )
			return true;
		
		return false;
	}

	/*************************************************************************************************
	* Method returns true if this antenna array specifies data for an SDF
	* localizer.
	* @return always false */
	public boolean isSimplifiedDirectionalFacility() {
		
		
		// No course data is examined.
		return false;
	}
	
	
	
	/*************************************************************************************************
	* Method returns true if this antenna array specifies data for a general 
	* localizer with its elements about the centerline, i.e. if the offset is equal to zero.
	* @return true if this is an aligned localizer */
	public boolean isAlignedLocalizer() {

		// This is an exact floating point comparison, so an offset of 0.001 ft is not aligned; 0.0
		// and -0.0 both count.
		if( co.getOffsetFt() == 0.0 ) {
			
			return true;
		}

		return false;
	}

	/************************************************************************************************
	* Replaces the course parameters of this instance with those of the CO block in the model dat
	* contents: units, set back, offset, height, array rotation, random errors, element pattern file
	* and antenna rotation. The self clearing or capture effect setting is checked and the frequency
	* and frequency separation are taken from the SY block.
	* 
	* @param  modelDatContents is a string whose contents conform to the configuration file format
	* @throws Exception if the course block is missing or the self clearing/capture effect setting is invalid */
	public void updateCourseFromModelDatContents( String modelDatContents ) throws Exception {

		// split the contents around the CO line to extract the course array info
		String []s = modelDatContents.split("\\nCO\\s+.*\\n");

		// The CO line must follow a newline, so a CO on the very first line is not found. More
		// than one CO line also fails this check.
		if(s.length != 2) {
			throw new Exception("updateCourseFromModelDatContents( String modelDatContents ) throws Exception, could not find Course Information in model data");
		}

		// The text after the CO line starts with a tab, so t[0] is empty. t[1] is the count,
		// t[2..4] the units, t[5] the file abbreviation, t[6] the origin x, t[7] the offset, t[8]
		// the height, t[9] the array rotation and t[10] the random errors.
		String []t = s[1].split("\\s+|\\n");

		System.out.println("COURSE DAT PARSING...");

		int numElements = SELVINIAUtil.toInt(t[1]);  // t[1] should have the number of elements

		// distance units is next, followed by CSB and the angular data units
		co.setDistanceUnit(t[2]);
		co.setCSBAmplitudeUnit(t[3]);
		co.setPhaseUnit(t[4]);

		// Next entry has the ldu file name but just skip it here by t[5], then get x orig, offset, height, and array rot
		double FPOriginXCO = SELVINIAUtil.toDouble(t[6]);

		// This inverts the origin written by toStringToILSCalc: an origin of -11000 ft on a 10000
		// ft runway gives a set back of 1000 ft.
		co.setSetbackFt(-1.0*( FPOriginXCO + fi.getRunway().getRwyLenFt() ));

		co.setOffsetFt(SELVINIAUtil.toDouble(t[7]));
		co.setHeightFt(SELVINIAUtil.toDouble(t[8]));
		co.setArrayRotationDeg(SELVINIAUtil.toDouble(t[9]));
		co.setRandomDUErrors(SELVINIAUtil.toInt(t[10]));

		// After the array elements, there is the antenna pattern related data
		String[] u = s[1].split("\\n");

		// u[0] is the header, u[1] the origin line and u[2] to u[numElements + 1] the entries, so
		// the pattern line is u[numElements + 2]. That line starts with a tab, so v[0] is empty,
		// v[1] is the negated point count, v[2] the antenna rotation and v[4] the pattern name.
		String []v = u[numElements + 2].split("\\s+");  // skip the two header lines and the array entries

		// pattern line holds the antenna rotation and the element pattern name
		String lelFileName = "./para/" + v[4] + ".lel";
		// The pattern file is <name>.lel under ./para, relative to the working directory.
		co.setArrayElementPatternFileName( lelFileName );

		co.setAntennaRotationDeg( SELVINIAUtil.toDouble(v[2]) );

		//---------------------------------------------------------------
		// Lastly, check the self clearing vs. capture effect setting
		boolean usingDualArrays = false;
		// Without the SY header, w has one element and w[1] throws ArrayIndexOutOfBoundsException.
		String[] w = modelDatContents.split( "\\s*SY\\s+System\\s+Parameters\\s+loc" );

		// The text after the SY header begins with whitespace, so t[0] is empty. t[1] is the ce/sc
		// setting, t[4] the frequency in MHz and t[5] the frequency separation in kHz.
		t = w[1].split( "\\s+|\\n+" );

		String selfClearningOrCaptEffect = "";

		// Only ce or sc, in any case, is accepted; the value is checked but not kept.
		if( t[1].trim().toLowerCase().equals("ce") ||   // case insensitive, CE, Ce, ce etc treated as ce
				t[1].trim().toLowerCase().equals("sc")) {

		}
		else {
			// This throws after the course fields are already updated, so a bad SY block leaves a
			// changed co and the frequency unchanged.
			throw new Exception(".dat file has invalid value for self clearing or capture effect setting");
		}

		// Import the frequency, frequency seperation settings
		double COFreqInMhz = SELVINIAUtil.toDouble(t[4]);
		double FreqSeparationInKhz = SELVINIAUtil.toDouble(t[5]);

		setFrequencyInMhz(COFreqInMhz,true,FreqSeparationInKhz);

	}

	
	/************************************************************************************************
	* Replaces the clearance parameters of this instance with those of the CL block in the model dat
	* contents: units, clearance width, clearance/course separation, set back, offset, height, array
	* rotation, random errors, element pattern file and antenna rotation.
	* 
	* @param  modelDatContents is a string whose contents conform to the configuration file format
	* @throws Exception if the clearance block is missing */
	public void updateClearanceFromModelDatContents( String modelDatContents ) throws Exception {

		// split the contents around the CL line to extract the clearance array info
		String []s = modelDatContents.split("\\nCL\\s+.*\\n");

		if(s.length != 2) {
			throw new Exception("updateClearanceFromModelDatContents( String modelDatContents ) throws Exception, could not find Clearance Information in model data");
		}

		// The clearance header shifts the later fields by two. t[1] is the count, t[2..4] the
		// units, t[5] the width, t[6] the separation, t[7] the file abbreviation, t[8] the origin
		// x, t[9] the offset, t[10] the height, t[11] the array rotation and t[12] the random
		// errors.
		String []t = s[1].split("\\s+|\\n");
		System.out.println("CLEARANCE DAT PARSING...");

		int numElements = SELVINIAUtil.toInt(t[1]);  // t[1] should have the number of elements

		// distance units is next, followed by CSB and the angular data units
		cl.setDistanceUnit(t[2]);
		cl.setCSBAmplitudeUnit(t[3]);
		cl.setPhaseUnit(t[4]);

		// update the clearance array width, and the clrcrs separation db value in the clearance instance
		cl.setClearanceWidthDeg(SELVINIAUtil.toDouble(t[5]));
		cl.setCLRCLSSeperationDB(SELVINIAUtil.toDouble(t[6]));
		
		// Next entry has the ldu file name but just skip it here by t[7], then get x orig, offset, height, and array rot
		double FPOriginXCL = SELVINIAUtil.toDouble(t[8]);

		cl.setSetbackFt(-1.0*( FPOriginXCL + fi.getRunway().getRwyLenFt() ));

		cl.setOffsetFt(SELVINIAUtil.toDouble(t[9]));
		cl.setHeightFt(SELVINIAUtil.toDouble(t[10]));
		cl.setArrayRotationDeg(SELVINIAUtil.toDouble(t[11]));
		cl.setRandomDUErrors(SELVINIAUtil.toInt(t[12]));

		// After the array elements, there is the antenna pattern related data
		String[] u = s[1].split("\\n");

		String []v = u[numElements + 2].split("\\s+");  // skip the two header lines and the array entries

		// pattern line holds the antenna rotation and the element pattern name
		String lelFileName = "./para/" + v[4] + ".lel";
		cl.setArrayElementPatternFileName( lelFileName );

		cl.setAntennaRotationDeg( SELVINIAUtil.toDouble(v[2]) );

	}

	 /**********************************************************************************************
	* Replaces the clearance parameters of this instance with those of the CO block in the model dat
	* contents, for files whose course block holds the clearance (course reflection) data. 
	* 
	* @param modelDatContents is the contents of the .dat file.
	* @throws Exception if the course block is missing */
	public void updateClearanceFromCourseModelDatContents( String modelDatContents ) throws Exception {

		// split the contents around the CO line to extract the array info
		String []s = modelDatContents.split("\\nCO\\s+.*\\n");

		// This reads the CO block, not CL, so the course block's fields land in cl while co stays
		// as it is.
		if(s.length != 2) {
			throw new Exception("updateClearanceFromModelDatContents( String modelDatContents ) throws Exception, could not find Clearance Information in model data");
		}

		String []t = s[1].split("\\s+|\\n");
		System.out.println("CLEARANCE DAT PARSING...");

		int numElements = SELVINIAUtil.toInt(t[1]);  // t[1] should have the number of elements

		// distance units is next, followed by CSB and the angular data units
		cl.setDistanceUnit(t[2]);
		cl.setCSBAmplitudeUnit(t[3]);
		cl.setPhaseUnit(t[4]);

		// the course block has no clearance width or clrcrs separation, the separation is zero
		cl.setCLRCLSSeperationDB(0.0);
		
		// Next entry has the ldu file name but just skip it here by t[5], then get x orig, offset, height, and array rot
		double FPOriginXCL = SELVINIAUtil.toDouble(t[6]);

		// The set back must be set before the width below, which is derived from it.
		cl.setSetbackFt(-1.0*( FPOriginXCL + fi.getRunway().getRwyLenFt() ));

		// full clearance width in degrees from the set back
		double totalSetback = fi.getRunway().getRwyLenFt() + cl.getSetBackFt();
		// The width depends only on runway length and clearance set back, passed to vb6ATANx with
		// 350, then converted to degrees.
		cl.setClearanceWidthDeg(2.0*SELVINIAUtil.vb6ATANx(Math.abs(totalSetback),50.0 + 300.0)*SELVINIAUtil.RADIANS_TO_DEGREES);

		cl.setOffsetFt(SELVINIAUtil.toDouble(t[7]));
		cl.setHeightFt(SELVINIAUtil.toDouble(t[8]));
		cl.setArrayRotationDeg(SELVINIAUtil.toDouble(t[9]));
		cl.setRandomDUErrors(SELVINIAUtil.toInt(t[10]));

		// After the array elements, there is the antenna pattern related data
		String[] u = s[1].split("\\n");

		String []v = u[numElements + 2].split("\\s+");  // skip the two header lines and the array entries

		// pattern line holds the antenna rotation and the element pattern name
		String lelFileName = "./para/" + v[4] + ".lel";
		cl.setArrayElementPatternFileName( lelFileName );

		cl.setAntennaRotationDeg( SELVINIAUtil.toDouble(v[2]) );

	}

	 /**********************************************************************************************
	* Convenience method for getting the AALocalizer's clearance array wave number in radians per foot.
	* 
	* @return Clearance beam wavenumber in radians/foot
	* 	**/
	public double getClearanceKWaveInRadiansPerFoot(  ) {
		// The wavelength is c over the frequency in MHz minus half the separation in kHz divided
		// by 1000. For example, 110.1 MHz with a 9.5 kHz separation gives 110.09525 MHz, about
		// 2.723 m before conversion to feet. If the denominator reaches zero, the wavelength is
		// infinite and k is zero.
		return (2.0 * Math.PI)/this.getClearanceWavelengthInFeet();
	}
	
	 /**********************************************************************************************
	* Convenience method for getting the AALocalizer clearance array wavelength in feet
	* @return Clearance beam wavelength in feet  * */
	public double getClearanceWavelengthInFeet(  ) {

		// clearance frequency is taken as half the frequency separation below the course frequency
		return 2.99792458E08/((this.getFrequencyInMhz() - this.frequencySeperationInKHz/2000.0)*1.0e6)*SELVINIAUtil.METERS_TO_FEET;// feet/meter
	}
	
	
	/*****************************************************************************************************************
	* Method to load a course file as if it was a clearance file; the course array is kept.
	* @param filePath is the full path and file name to the ldu file that contains CSB reflection instead of a clearance
	* @throws Exception */
	public void fromFileClearanceFromCourse( String filePath ) throws Exception {
		// co is kept; only cl is refilled.
		fromFileClearanceFromCourse(filePath,null,false);
	}
	
	 /*****************************************************************************************************************
	* Variation on fromFileClearanceFromCourse() with modelDatContents and preserve parameter values settings
	* @param filePath is the full path and file name to the ldu file that contains CSB reflection instead of a clearance
	* @param modelDatContents ILS model configuration text data, or null
	* @param preserveExistingCrsClsParams if true the existing course and clearance set back, offset, height and rotation are kept
	* @throws Exception * */
	public void fromFileClearanceFromCourse( String filePath, String modelDatContents,boolean preserveExistingCrsClsParams )
	throws Exception {

		// first reset filename and replace all previous clearance data
		this.fileName = filePath;

		// old course and clearance parameters, restored below if preserveExistingCrsClsParams is true
		double CrsAntSetbackFt = -1.0;
		double CrsMainOffsetFt = -1.0;
		double CrsMainHeightFt = -1.0;
		double CrsArrayRotationDeg = -1.0;
		double CrsAntRotationDeg = -1.0;
		boolean preservedCrsData = false;
		
		double ClrAntSetbackFt = -1.0;
		double ClrMainOffsetFt = -1.0;
		double ClrMainHeightFt = -1.0;
		double ClrArrayRotationDeg = -1.0;
		double ClrAntRotationDeg = -1.0;
		double ClrWidthDeg = -1.0;
		double CLRCRSSeparationDB = -1.0;
		boolean preservedClsData = false;

		if( co != null ) {
			
			CrsAntSetbackFt = co.getSetBackFt();
			CrsMainOffsetFt = co.getOffsetFt();
		    CrsMainHeightFt = co.getHeightFt(); 
			CrsArrayRotationDeg = co.getArrayRotationDeg();
			CrsAntRotationDeg = co.getAntennaRotationDeg();
			preservedCrsData = true;
		}
		
		if( cl != null ) {
			
			ClrAntSetbackFt = cl.getSetBackFt();
			ClrMainOffsetFt = cl.getOffsetFt();
		    ClrMainHeightFt = cl.getHeightFt();
		    ClrArrayRotationDeg = cl.getArrayRotationDeg();
		    ClrAntRotationDeg = cl.getAntennaRotationDeg();
		    preservedClsData = true;

		}
		
		// only the clearance is replaced, the course array is kept
		cl = new AADataClearance();

		// No step in this method reads an SY block, so the frequency here ends at the facility
		// default, dropping any earlier setting.
		if( this.fi != null )
			this.freqMhz = this.fi.getDefaultFrequencyMhz();

		else
			this.freqMhz = FILocalizer.getDefaultFrequencyStatic();

		String file = "";

		try {

			file = SELVINIAUtil.readASCIITextFile(filePath);
		}

		catch (Exception e) {

			System.out.println("AALocalizer failed in fromFile parsing file '" + filePath + "'");

			System.out.println(e.toString() + "\n");
			e.printStackTrace();
		}

		try {

			// If the read failed, file is empty and the parser returns without error, leaving cl
			// empty.
			parseFileDataClearanceAsCourse(file);
		}

		catch (Exception e) {

			System.out.println("Invalid ldu file contents for file'" + filePath + "'");

			System.out.println(e.toString() + "\n");
			e.printStackTrace();
		}

		// Next apply the model.dat file contents as an additional set of parameters for setting up this object
		if(modelDatContents != null ) {

			try {
				// The clearance is refilled from the CO block of the dat; on failure cl is reset
				// to empty.
				updateClearanceFromCourseModelDatContents(modelDatContents);


			}
			catch (Exception e) {

				System.out.println("Failed to load clearance array, clearance array is new'd w/ no ArrayEntries...\n");
				cl = new AADataClearance();
			}

		}	
	
		   // restore course and clearance params if any course or clearance old params exist
		if( preserveExistingCrsClsParams ){
			
			if( co != null &&  preservedCrsData ) {
				
				co.setSetbackFt( CrsAntSetbackFt );
				co.setOffsetFt( CrsMainOffsetFt );
				co.setHeightFt( CrsMainHeightFt );
				co.setArrayRotationDeg( CrsArrayRotationDeg );
				co.setAntennaRotationDeg( CrsAntRotationDeg );
			}	
			
			// When preserving, the width derived from the file or dat set back is kept while the
			// set back itself is put back to its old value.
			if( cl != null && preservedClsData ) {
				
				cl.setSetbackFt( ClrAntSetbackFt );
				cl.setOffsetFt( ClrMainOffsetFt );
				cl.setHeightFt( ClrMainHeightFt );
				cl.setArrayRotationDeg( ClrArrayRotationDeg );
				cl.setAntennaRotationDeg( ClrAntRotationDeg );
			}	
			
		}

	}

	
	/******************************************************************************************************
	* Localizer ldu file parser for files whose CO block holds the clearance data. The CO block
	* is read into the clearance array cl. The clearance width is derived from the runway length
	* and clearance set back, and the clearance/course separation is set to zero.
	* 
	* @param data the contents of the .ldu file
	* @throws Exception  */
	private void parseFileDataClearanceAsCourse( String data ) throws Exception {

		// This is the same CO split as parseFileData, but with no CO block it returns silently
		// instead of throwing, leaving cl empty.
		String[] lines = data.trim().split("\\n*\\s*CO[\\s+&&[^\n]]"); // match newline w 0 or more spaces, and then a capital CO 

		if (lines.length <= 1)
			return;  // no array included which is ok

		lines = lines[1].split("\\n");
	

		// The CO block is read into cl; co is not touched.
		cl.setArrayName(lines[0].trim());

		String[] s = lines[1].trim().split("\\s+");

		//-------Clearance array related data--------------------------------------------------
		int numClearanceArrayElements = SELVINIAUtil.toInt(s[0]);

		//---------Set all the associated clearance array data elements------------------------------
		cl.setDistanceUnit(s[1].trim().toLowerCase());
		cl.setCSBAmplitudeUnit(s[2].trim().toLowerCase());
		cl.setPhaseUnit(s[3].trim().toLowerCase());

		//-------------------------------------------------------------------------------------------
		//---get the clearance array width in degrees from the total set back distance-----------------------
		fi = (FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo();

		// fi has just been replaced by the facility held by the application view, and that
		// facility stays in this object for later calls such as toStringToILSCalc. A wrong
		// facility type throws ClassCastException, which the caller catches. cl was new'd by the
		// caller and an .ldu holds no set back, so the set back here is the new array's default.
		double totalSetback = fi.getRunway().getRwyLenFt() + cl.getSetBackFt();
		
		// full clearance width in degrees from the set back
		double width = 2.0*SELVINIAUtil.vb6ATANx(Math.abs(totalSetback),50.0 + 300.0)*SELVINIAUtil.RADIANS_TO_DEGREES;
		cl.setClearanceWidthDeg(width);
		cl.setCLRCLSSeperationDB(0.0);

		// Exactly the header count of entry lines is read, as in parseFileData.
		for (int i = 0; i < numClearanceArrayElements; ++i) {
			
			AEEntry ae = new AEEntry( lines[ i+2 ] );
			cl.getArrayEntries().add( ae );
		}

	}


}
