/*
 * Models a glideslope facility: it builds or loads an antenna array, exchanges the glide path
 * angle and antenna height ratio with a key/value environment map, lists the selectable
 * frequencies and the array and element files, and computes antenna positions. Loading runs
 * fromStringILSCalc, which defers to the parent class and then reads the map; saving writes the
 * same two keys back through updateEnvMapPriorToSerializationViaToStringILSCalc. Positions come
 * from two paths. updateGSArrayHeightsBasedOnCurrentAngle picks a layout by the array file name
 * and calls an autoAdjust method. updateGlideslopePositionsOnOffsetChangeIfEnabled picks by the
 * array's type flags and runs an autoCalc method only when the parent NPPMGlideslope has
 * auto-updating switched on. Every position method writes into the course array's AEEntry list,
 * and the capture-effect methods also write into the clearance array's list.
 */
package selvinia.DataStructures.FacilityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.Vec3;
import selvinia.JCCBI.AirportSelviniaDataSheet;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.SELVINIAApp;

public class FIGlideslope  extends FILocalizerOrGlideslope 
{
	/**
	 * Builds a default facility: a CAPT_EFF.GDU array whose course and clearance arrays both use
	 * the FA-8976.gel element pattern, with the course array at a 400 ft offset and 0 ft height.
	 * The parent may be null, as main shows, but later parent casts then fail.
	 */
	public FIGlideslope(NPPM parent) throws Exception {
		
		this.parent = parent;
		
		// TODO: initialize defaults based on the current startup template...		
		arrayType = new AAGlideslope(this, "./para/CAPT_EFF.GDU" );
		getAntennaArray().getAADataCourse().setArrayElementPatternFileName("./para/FA-8976.gel" );
		getAntennaArray().getAADataClearance().setArrayElementPatternFileName("./para/FA-8976.gel" );
				
		getAntennaArray().getAADataCourse().setOffsetFt(400);
		getAntennaArray().getAADataCourse().setHeightFt(0);
		
		if (getAntennaArray().getAADataCourse() == null ) { 
			getAntennaArray().getAADataClearance().setOffsetFt(400);
			getAntennaArray().getAADataClearance().setHeightFt(0);
		}		
	}

	/**
	 * Builds the facility from saved text. The parent is assigned first because
	 * populateCommonFacilityInfoFromEnvMap casts it when the auto-position key is present.
	 */
	public FIGlideslope(String datFileContents, NPPM parent) throws Exception {
		
		this.parent = parent;
		
		fromStringILSCalc(datFileContents);
	}	
	
	@Override
	protected void fromStringILSCalc(String dat) throws Exception {
		
		// The parent class parses the main content first, so the array exists before the map
		// values below are applied to it.
		super.fromStringILSCalc(dat);

		populateCommonFacilityInfoFromEnvMap(dat);
	}	
		
	@Override
	public void populateCommonFacilityInfoFromEnvMap (String dat) {
	
		// Reads only the keys written by updateEnvMapPriorToSerializationViaToStringILSCalc, plus
		// the auto-position flag. Each key that is absent leaves the current value unchanged, and
		// a value that is not a number makes Double.parseDouble throw NumberFormatException.
		HashMap<String, String> map = DatEnvironmentMap.createEnvironmentMapFromFile(dat);
		
		if ( map != null ) {

			// Set the glidepath...
			if ( map.get("AAGlideslopeGlidePathAngleDeg") != null )  {
				
				double gpaDeg = Double.parseDouble(map.get("AAGlideslopeGlidePathAngleDeg"));
				
				((AAGlideslope) getAntennaArray()).setGlidePathAngleDeg(gpaDeg);
			}
			
			
			if ( map.get("AAGlideslopeAntennaHeightRatio") != null )  {
				
				double ahRatio = Double.parseDouble(map.get("AAGlideslopeAntennaHeightRatio"));
				
				((AAGlideslope) getAntennaArray()).setAntennaHeightRatio(ahRatio);
			}
			
			// Check to see if the 'auto position' flag is set instead of the system default...
			if ( map.get("GlideslopeAutoPosition") != null )
			{
				// The comparison is exact and case-sensitive, so "True" or any other text switches
				// auto-positioning off. Positions are recomputed only in the "true" branch, after
				// the view flag is set.
				if ( map.get("GlideslopeAutoPosition").equals ("true"))
				{
					SELVINIAApp.getSELVINIAView().setAutomaticallyUpdateGlideslopePositionsOnOffsetChange(true, (NPPMGlideslope) parent );
					updateGlideslopePositionsOnOffsetChangeIfEnabled();
				}
				else
					SELVINIAApp.getSELVINIAView().setAutomaticallyUpdateGlideslopePositionsOnOffsetChange(false, (NPPMGlideslope) parent );
			}
		}
	}
	
	/**
	 * Serialisation is delegated entirely to the antenna array. The glide path angle and height
	 * ratio travel separately, through the environment map.
	 */
	public String toStringILSCalc() {
		return arrayType.toStringToILSCalc();
	}	
		
	@Override
	public void updateEnvMapPriorToSerializationViaToStringILSCalc (DatEnvironmentMap env) {
	
		// Both values are written with Double.toString, so Double.parseDouble in
		// populateCommonFacilityInfoFromEnvMap reads them back unchanged.
		env.getMap().put("AAGlideslopeGlidePathAngleDeg", Double.toString(((AAGlideslope) getAntennaArray()).getGlidePathAngleDeg()));
		env.getMap().put("AAGlideslopeAntennaHeightRatio", Double.toString(((AAGlideslope) getAntennaArray()).getAntennaHeightRatio()));	
	}	
	
	@Override
	public ArrayList<Double> getAllValidFrequencies() {
	
		// The list holds 39 values from 329.3 to 335.0 MHz in steps of 0.15, for example 329.3,
		// 329.45, 329.6. A new list is built on every call, so callers may modify it.
		ArrayList<Double> x = new ArrayList<Double>();
	
		x.add((double)329.3); x.add((double)329.45); x.add((double)329.6); x.add((double)329.75);
		x.add((double)329.9); x.add((double)330.05); x.add((double)330.2); x.add((double)330.35);
		x.add((double)330.5); x.add((double)330.65); x.add((double)330.8); x.add((double)330.95);
		x.add((double)331.1); x.add((double)331.25); x.add((double)331.4); x.add((double)331.55);
		x.add((double)331.7); x.add((double)331.85); x.add((double)332.0); x.add((double)332.15);
		x.add((double)332.3); x.add((double)332.45); x.add((double)332.6); x.add((double)332.75);
		x.add((double)332.9); x.add((double)333.05); x.add((double)333.2); x.add((double)333.35);
		x.add((double)333.5); x.add((double)333.65); x.add((double)333.8); x.add((double)333.95);
		x.add((double)334.1); x.add((double)334.25); x.add((double)334.4); x.add((double)334.55); 
		x.add((double)334.7); x.add((double)334.85); x.add((double)335.0);
		
		return x;
	}
	
	public static ArrayList<Double> getAllValidFrequenciesStatic () {

		// Holds the same 39 values as getAllValidFrequencies, for callers without an instance; a
		// change to one list must be copied to the other.
		ArrayList<Double> x = new ArrayList<Double>();
	
		x.add((double)329.3); x.add((double)329.45); x.add((double)329.6); x.add((double)329.75);
		x.add((double)329.9); x.add((double)330.05); x.add((double)330.2); x.add((double)330.35);
		x.add((double)330.5); x.add((double)330.65); x.add((double)330.8); x.add((double)330.95);
		x.add((double)331.1); x.add((double)331.25); x.add((double)331.4); x.add((double)331.55);
		x.add((double)331.7); x.add((double)331.85); x.add((double)332.0); x.add((double)332.15);
		x.add((double)332.3); x.add((double)332.45); x.add((double)332.6); x.add((double)332.75);
		x.add((double)332.9); x.add((double)333.05); x.add((double)333.2); x.add((double)333.35);
		x.add((double)333.5); x.add((double)333.65); x.add((double)333.8); x.add((double)333.95);
		x.add((double)334.1); x.add((double)334.25); x.add((double)334.4); x.add((double)334.55); 
		x.add((double)334.7); x.add((double)334.85); x.add((double)335.0);
		
		return x;
	}	
	
	/**
	 * Returns the 'default' glideslope frequency.
 	 */
	@Override	
	public Double getDefaultFrequencyMhz() {
		return getDefaultFrequencyStatic();
	}	

	/**
	 * 333.2 is one of the 39 valid frequencies listed above.
	 */
	public static Double getDefaultFrequencyStatic() {
		return (double)333.2;
	}	
	
	public static Double getDefaultFrequencyCL() {
		// Returns the default frequency lowered by 0.004, i.e. about 333.196; the result is a new
		// boxed Double.
		return new Double (getDefaultFrequencyStatic() - .004);
	}		

	@Override
	public ArrayList<String> getAllValidArrayTypes() {

		// Lists every .gdu file in ./para relative to the working directory and keeps the part of
		// each name before the first dot, so "CAPT_EFF.GDU" gives "CAPT_EFF". A name without a dot
		// is kept whole.
		File[] f = SELVINIAUtil.getFiles("./para", ".gdu");
	
		ArrayList<String> x = new ArrayList<String>();
	
		for (int i =0; i<f.length; i++) {
	
			String s = f[i].getName();
	
			String[] t = s.trim().split("\\.");
	
			x.add(t[0].trim());
		}
	
		return x;
	}

	@Override
	public String getDefaultArrayType() {
		return "CAPT_EFF";
	}	
	
	@Override
	public ArrayList<String> getAllValidElementTypes() {

		// Same scheme as getAllValidArrayTypes, but for .gel element pattern files, so
		// "FA-8976.gel" gives "FA-8976".
		File[] f = SELVINIAUtil.getFiles("./para", ".gel");

		ArrayList<String> x = new ArrayList<String>();

		for (int i =0; i<f.length; i++) {

			String s = f[i].getName();

			String[] t = s.trim().split("\\." );

			x.add(t[0].trim());
		}
	
		return x;
	}	
	
	@Override
	public String getDefaultElementType() {
		return "FA-8976";
	}

	@Override
	public Double getModDepth() {
		return .4;
	}	

	@Override
 	public boolean applySELVINIADataSheetToFacilityInfo (JCCBIDataSheet in) {
	
		// Returns false only for the wrong sheet type. Any AirportSelviniaDataSheet returns true,
		// even when the runway or array update below fails, since those failures are only printed.
		if ( ! ( in instanceof AirportSelviniaDataSheet ) )
			return false;
	
		AirportSelviniaDataSheet ds = (AirportSelviniaDataSheet) in;
	
		// The sheet is recorded before any field is applied, so it is kept even if a later step
		// fails.
		mostRecentlyAppliedJCCBIDataSheet = ds;		
			
		
		// Each value is applied only when the sheet supplies it, so null entries keep the
		// facility's current settings.
		if ( ds.getGS_DIST_TH_PT_C() != null )
			setILSptCInFt(ds.getGS_DIST_TH_PT_C());
	
		if ( ds.getAP_TH_ELEV() != null )
			setThresholdElevFt(ds.getAP_TH_ELEV());
	
		if ( ds.getAF_TH_LATLON() != null )
			setThreadholdLatLng(ds.getAF_TH_LATLON());
	
	
		if (! rwy.applySELVINIADataSheetToRunway(ds) )
			System.out.println("FILocalizer::applySELVINIADataSheetToFacilityInfo - Failed to apply DS to runway...");
	
	
		if ( ! arrayType.applySELVINIADataSheetToAntennaArray(ds) )
			System.out.println("FILocalizer::applySELVINIADataSheetToFacilityInfo - Failed to apply DS to antenna array...");
	
		return true;
	}
	
	public void updateGSArrayHeightsBasedOnCurrentAngle (boolean adjustSetbackToAchieve55ftTCH) {
	
		// The layout is chosen from the array file name, not from the array's type flags:
		// "capt_eff.gdu" becomes "CAPT_EFF". Any other name stops here after showing a dialog, so
		// nothing is changed.
		String strArray = getAntennaArray().getFileNameAbbrev().trim().split("\\.")[0].toUpperCase();
		
		if ( ! ( strArray.equals("NULL_REF") || strArray.equals("SB_REF") || strArray.equals("CAPT_EFF") ) ) {
			
			JOptionPane.showMessageDialog(null, "GS Auto Adjust only works for the following arrays: CAPT_EFF, NULL_REF, or SB_REF.\n Ensure the filename matches: CAPT_EFF.GDU, NULL_REF.GDU, or SB_REF.GDU\n No action has been taken.");
			
			return;	
		}
		
		int x = 5;
		
		double strTemp = ((AAGlideslope) getAntennaArray()).getAntennaHeightRatio();
	
		// A ratio that isZero reports as zero is replaced, and stored on the array, with the
		// per-layout default: 2 for NULL_REF and CAPT_EFF, 3 for SB_REF.
		if ( SELVINIAUtil.isZero(strTemp ) ) {
	
			// TODO - Move these to a config file instead of hardcoding...
			if ( strArray.equals("NULL_REF") )
				((AAGlideslope) getAntennaArray()).setAntennaHeightRatio(2);
			else if ( strArray.equals("SB_REF") )
				((AAGlideslope) getAntennaArray()).setAntennaHeightRatio(3);
			else if ( strArray.equals("CAPT_EFF") )
				((AAGlideslope) getAntennaArray()).setAntennaHeightRatio(2);
			else
				System.out.println("ERROR: FIGlideslope::updateGSArrayHeightsBasedOnCurrentAngle(...) Invalid array type '" + strArray + "'...");
		}		
	
		double dblSetback = 0.0;
			
	
		// Uses the small-angle form: at 3 degrees the result is 55 / 0.05236 ≈ 1050.4 ft. With the
		// flag set, calculateGSAntennaPositions replaces this value with its own slant-based
		// setback, unless it returns early because the slant is shorter than the offset.
		if ( adjustSetbackToAchieve55ftTCH && ! SELVINIAUtil.isZero(((AAGlideslope) getAntennaArray()).getGlidePathAngleDeg() ) ) {
	
			// Default TCH = 55 feet.		
			dblSetback = 55 / ( ((AAGlideslope) getAntennaArray()).getGlidePathAngleDeg() * SELVINIAUtil.DEGREES_TO_RADIANS );
	
			// Assume all arrays store both the course and clearance arrays...
			((AAGlideslope) getAntennaArray()).getAADataCourse().setSetbackFt(dblSetback);
			((AAGlideslope) getAntennaArray()).getAADataClearance().setSetbackFt(dblSetback);
		}
	
		// Update the heights now...
		calculateGSAntennaPositions (adjustSetbackToAchieve55ftTCH, strArray);
	}
	
	/**
	 * Gathers the frequency, the angle (3 degrees when the stored angle is zero), the course
	 * offset and the height ratio, optionally recomputes the setback, and then hands off to the
	 * autoAdjust method for strArray. An unknown strArray changes nothing except the setback.
	 */
	public void calculateGSAntennaPositions (boolean adjustSetbackToAchieve55ftTCH, String strArray) {
	
		double dblFrequencyY = ((AAGlideslope) getAntennaArray()).getFrequencyInMhz();
		double dblAngle = 3.0;
	
		if ( ! SELVINIAUtil.isZero(((AAGlideslope) getAntennaArray()).getGlidePathAngleDeg() ))
			dblAngle = ((AAGlideslope) getAntennaArray()).getGlidePathAngleDeg();
	
		// Assume both arrays are the same for these calculations (just the height should be different (upper portion)).
		double dblSetback = Math.abs(((AAGlideslope) getAntennaArray()).getAADataCourse().getSetBackFt());
		double dblOffset = ((AAGlideslope) getAntennaArray()).getAADataCourse().getOffsetFt();
	
		// Determine sign...
		int intSign = 1; 
	
		if ( dblOffset < 0 )
			intSign = -1;
	
		if ( adjustSetbackToAchieve55ftTCH ) {
	
			// The slant distance is the 55 ft height divided by the tangent of the angle, and the
			// setback is the leg left after removing the lateral offset. At 3 degrees with a 400
			// ft offset: slant ≈ 1049.5 and setback = sqrt(1049.5² − 400²) ≈ 970.2 ft.
			double dblSlant = 55 / Math.tan ( dblAngle * SELVINIAUtil.DEGREES_TO_RADIANS);
	
			// If the slant is shorter than the offset, the square root would have no real value.
			// The method therefore returns before any heights or setbacks are written.
			if (dblSlant < Math.abs(dblOffset) ){
	
				dblSetback =0;
				System.out.println("WARNING: dblSlant < dblOffset... Not adjusting Glideslope heights...");
				return;
	
			}else{
	
				dblSetback = Math.sqrt(dblSlant*dblSlant - dblOffset * dblOffset);
				((AAGlideslope) getAntennaArray()).getAADataCourse().setSetbackFt(dblSetback);
				((AAGlideslope) getAntennaArray()).getAADataClearance().setSetbackFt(dblSetback);
			}
		}
	
		double dblRatio = 0.0;
	
		// TODO - Move to a config file instead of hard coding...
		if ( ! SELVINIAUtil.isZero(((AAGlideslope) getAntennaArray()).getAntennaHeightRatio() ))
			dblRatio = ((AAGlideslope) getAntennaArray()).getAntennaHeightRatio();
		else 	
			if ( strArray.equals("NULL_REF") )
				dblRatio = 2;
			else if ( strArray.equals("SB_REF") )
				dblRatio = 3;
			else if ( strArray.equals("CAPT_EFF") )
				dblRatio = 2;
			
		if ( strArray.equals("NULL_REF") )
			autoAdjustNULL_REF(dblAngle, dblRatio, dblOffset, dblFrequencyY);
		else if ( strArray.equals("SB_REF") )
			autoAdjustSB_REF(dblAngle, dblRatio, dblOffset, dblFrequencyY);
		else if ( strArray.equals("CAPT_EFF") )
			autoAdjustCAPT_EFF(dblAngle, dblRatio, dblOffset, dblFrequencyY);
	}

	/**
	 * Places the two NULL_REF course elements. The upper height is (492 / MHz) / sin(angle) and
	 * the lower height is upper / ratio. At 3 degrees and 332.0 MHz with ratio 2: upper ≈ 28.32 ft
	 * and lower ≈ 14.16 ft.
	 */
	protected void autoAdjustNULL_REF(double dblAngle, double dblRatio, double dblOffset, double dblFrequencyY) {
		
		double dblUpperHeight = 0, dblLowerHeight = 0, dblTemp = 0, dblUpperOffset = 0, dblLowerOffset = 0;
	
		if ( ! ( SELVINIAUtil.isZero(Math.sin(dblAngle)) || SELVINIAUtil.isZero(dblFrequencyY) ) ) 
			dblUpperHeight = ((492/dblFrequencyY) / Math.sin(dblAngle * SELVINIAUtil.DEGREES_TO_RADIANS));

		if ( ! SELVINIAUtil.isZero(dblRatio ) )
			dblLowerHeight = dblUpperHeight / dblRatio;

		// The ×12 here cancels the ÷12 below, so each offset is 0.5 × (U² − L²) / (2|offset|) ×
		// 400 / offset. With offset 400 this gives ±0.376 ft, and the sign follows the sign of the
		// offset.
		dblTemp = ((dblUpperHeight * dblUpperHeight) - (dblLowerHeight * dblLowerHeight)) * 12;

		// With a zero offset both elements stay at lateral position 0, which also avoids the
		// division by zero.
		if ( ! SELVINIAUtil.isZero(dblOffset) ) {

			dblTemp /= (2 * Math.abs(dblOffset));		
			dblTemp *= ((400.0) / dblOffset);
			dblUpperOffset = -1 * ((dblTemp * 0.5) / 12.0);
			dblLowerOffset = 1 * ((dblTemp * 0.5) / 12.0);
		}

		// Assume all arrays only have two entries...
		ArrayList<AEEntry> nullRef = ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries();

		Vec3 pos0Ft = new Vec3(0, dblLowerOffset, dblLowerHeight);
		Vec3 pos1Ft = new Vec3(0, dblUpperOffset, dblUpperHeight);

		// The list must hold at least two entries, or ArrayList.get throws
		// IndexOutOfBoundsException. Only the course array is updated.
		nullRef.get(0).setPosInFt(pos0Ft,dblFrequencyY);
		nullRef.get(1).setPosInFt(pos1Ft,dblFrequencyY);
	}	
	
	/**
	 * Places the two SB_REF course elements. The lower height uses sin(4 × angle), and the upper
	 * height is lower × ratio. At 3 degrees and 332.0 MHz with ratio 3: lower ≈ 7.13 ft, upper ≈
	 * 21.38 ft, and with offset 400 the lateral offsets are ±0.254 ft.
	 */
	protected void autoAdjustSB_REF (double dblAngle, double dblRatio, double dblOffset, double dblFrequencyY)
	{
		double dblLowerHeight = 0.0;
		
		
		
		// A zero angle leaves both heights at 0. Its result is finite only when the frequency is
		// nonzero.
		if ( ! SELVINIAUtil.isZero(dblAngle) )
			dblLowerHeight = ((492/dblFrequencyY) / Math.sin(4*dblAngle * SELVINIAUtil.DEGREES_TO_RADIANS));
		
		double dblUpperHeight = dblLowerHeight*dblRatio;

		double dblTemp = ((dblUpperHeight * dblUpperHeight) - (dblLowerHeight*dblLowerHeight)) * 12;
		
		double dblUpperOffset = 0.0;
		double dblLowerOffset = 0.0;
		
		if ( ! SELVINIAUtil.isZero ( dblOffset ) )
		{
			dblTemp /= (2 * Math.abs(dblOffset));		
			dblTemp *=  ((400.0) / dblOffset); 
			dblUpperOffset = -1*( ( dblTemp * 0.5 ) / 12.0 );
			dblLowerOffset = 1*( ( dblTemp * 0.5 ) / 12.0 );			
		}
			
		// Assume all arrays only have two entries...
		ArrayList<AEEntry> sbRef = ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries();

		Vec3 pos0Ft = new Vec3(0, dblLowerOffset,dblLowerHeight);
		Vec3 pos1Ft = new Vec3(0, dblUpperOffset,dblUpperHeight);			

		sbRef.get(0).setPosInFt(pos0Ft,dblFrequencyY);
		sbRef.get(1).setPosInFt(pos1Ft,dblFrequencyY);
	}
	
	/**
	 * Places three course elements and two clearance elements. The middle height is 492 /
	 * (sin(angle) × MHz), the lower is half of it and the upper is three times the lower. The
	 * dblRatio argument is not used, so the layout ratio is fixed.
	 */
	protected void autoAdjustCAPT_EFF (double dblAngle, double dblRatio, double dblOffset, double dblFrequencyY)
	{
		double dblMiddleHeight = 0.0;
		
		if ( ! SELVINIAUtil.isZero(Math.sin(dblAngle * SELVINIAUtil.DEGREES_TO_RADIANS)*dblFrequencyY))
			dblMiddleHeight = ((492/(Math.sin(dblAngle * SELVINIAUtil.DEGREES_TO_RADIANS)*dblFrequencyY)));
		
		double dblLowerHeight = dblMiddleHeight / 2.0;
		double dblUpperHeight = dblLowerHeight * 3.0;
		
		double dblUpperOffset =0.0, dblLowerOffset=0.0;
		double dblMiddleOffset = 0.0;
		
		// Unlike the two-element layouts, there is no 0.5 factor. The lower offset comes from M² −
		// L² and the upper from U² − M², and the middle stays at 0. At 3 degrees, 332.0 MHz and
		// offset 400: heights 14.16, 28.32 and 42.47 ft, with offsets +0.752, 0 and −1.253 ft.
		double dblTemp = ((dblMiddleHeight * dblMiddleHeight) - (dblLowerHeight*dblLowerHeight)) * 12;
		
		if ( ! SELVINIAUtil.isZero(dblOffset) ) {
			dblTemp /= (2 * Math.abs(dblOffset));		
			dblTemp *= ((400.0) / dblOffset);		
			dblLowerOffset = ( dblTemp / 12.0 );
			dblTemp = ((dblUpperHeight * dblUpperHeight) - (dblMiddleHeight*dblMiddleHeight)) * 12;		
			dblTemp /= (2 * Math.abs(dblOffset));		
			dblTemp *= ((400.0) / dblOffset);		
			dblUpperOffset = -1*( ( dblTemp ) / 12.0 );	
		}
			
		// Assume all arrays only have three entries...
		ArrayList<AEEntry> sbRef = ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries();

		// CAPT_EFF requires you know the height of the middle antenna rather than the offset (i.e. height of top = 3*height of bottom).... 
		// (i.e. the ratio limit is fixed for this array type).
		Vec3 pos0Ft = new Vec3(0, dblLowerOffset,dblLowerHeight);
		Vec3 pos1Ft = new Vec3(0, dblMiddleOffset,dblMiddleHeight);
		Vec3 pos2Ft = new Vec3(0, dblUpperOffset,dblUpperHeight);

		sbRef.get(0).setPosInFt(pos0Ft,dblFrequencyY);
		sbRef.get(1).setPosInFt(pos1Ft,dblFrequencyY);
		sbRef.get(2).setPosInFt(pos2Ft,dblFrequencyY);

		// CAPT_EFF requires you know the height of the middle antenna rather than the offset (i.e. height of top = 3*height of bottom).... 
		// (i.e. the ratio limit is fixed for this array type).
		ArrayList<AEEntry> sbRefCls = ((AAGlideslope) getAntennaArray()).getAADataClearance().getArrayEntries();

		// The clearance array takes only the lower and upper positions, so it must hold at least
		// two entries, and the course array at least three.
		Vec3 pos0FtCls = new Vec3(0, dblLowerOffset,dblLowerHeight);
		Vec3 pos1FtCls = new Vec3(0, dblUpperOffset,dblUpperHeight);

		sbRefCls.get(0).setPosInFt(pos0FtCls,dblFrequencyY);
		sbRefCls.get(1).setPosInFt(pos1FtCls,dblFrequencyY);
	}	
	
	/**
	 * Builds a default instance with a null parent, prints the array and element types found under
	 * ./para, and reads ./JCCBILAX.txt. Any exception is reduced to a single printed message.
	 */
	public static void main (String[] args) {
	
		try {
	
			FIGlideslope f = new FIGlideslope(null);
	
			System.out.println("Created FIGlideslope");
		
			ArrayList<String> s = f.getAllValidArrayTypes();
			
	
			for (int i =0; i<s.size(); i++) {
				
				System.out.println(i + " '" + s.get(i) + "'" );
			}
			
	
			s = f.getAllValidElementTypes();
	
			for (int i =0; i<s.size(); i++) {
	
				System.out.println(i + " '" + s.get(i) + "'" );
			}

			SELVINIAUtil.readASCIITextFile("./JCCBILAX.txt");	
	
			System.out.println("Populated JCCBI...");
			
		} catch (Exception e) {
			
			System.out.println("Failed to create FIGlideslope...\n");
		}
	}

	public void updateGlideslopePositionsOnOffsetChangeIfEnabled() {
		
		
			// The parent must be an NPPMGlideslope or the cast throws. The checks go in order:
			// capture effect first, then SB_REF, then null reference. If no flag matches, nothing
			// is moved.
			if ( ((NPPMGlideslope) parent).isAutomaticallyUpdatingGlideslopePositionsOnOffsetChange() ) {
				
				if ( getAntennaArray().isCaptureEffect() ) 
					autoCalcPositionsCaptureEffect();
				else if ( ((AAGlideslope) getAntennaArray()).isSBRef() ) 
					autoCalcPositionsSBRef();				
				else if ( ((AAGlideslope) getAntennaArray()).isNullRef() )
					autoCalcPositionsNullRef();
			}	
	}

	/**
	 * Uses the same capture-effect geometry as autoAdjustCAPT_EFF, but reads the current facility
	 * frequency instead of the array's frequency, and uses no 3-degree fallback angle.
	 */
	private void autoCalcPositionsCaptureEffect() {
		
		double ratio = 2.0;  // FIXED
		
		double middleHeight = 0.0;
		
		double glidepathAngle = ((AAGlideslope) getAntennaArray()).getGlidePathAngleDeg();
				
		double freq =  getCurrentFrequencyMhz();
		
		double sinSig = Math.sin(glidepathAngle * SELVINIAUtil.DEGREES_TO_RADIANS) * freq;
		
		// A product at or below 0.0001 in magnitude leaves the middle height, and so all heights,
		// at 0.
		if ( Math.abs(sinSig) > .0001 )
			middleHeight = 492/sinSig;
		
		double lowerHeight = middleHeight / 2.0;
		double upperHeight = lowerHeight * 3.0;
		double middleOffset =0.0;
		double lowerOffset = 0.0, upperOffset=0.0;
		
		double temp = ((middleHeight * middleHeight) - (lowerHeight*lowerHeight)) * 12;
		
		double offset = ((AAGlideslope) getAntennaArray()).getAADataCourse().getOffsetFt();
		
		// A zero offset returns before anything is written, so the existing positions are kept.
		// autoAdjustCAPT_EFF would instead place the elements at lateral 0.
		if ( offset == 0.0 )
			return;
		
		temp /= (2 * Math.abs(offset));		
		temp *= ((400.0) / offset);		
		lowerOffset = 1 * (( temp ) / 12.0);
		
		temp = ((upperHeight * upperHeight) - (middleHeight*middleHeight)) * 12;		
	 	temp /= (2 * Math.abs(offset));		
		temp *= ((400.0) / offset);		
		upperOffset = -1 * (( temp ) / 12.0);	
		
		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries().get(0)).setPosInFt(new Vec3(0, lowerOffset,lowerHeight),freq);					
		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries().get(1)).setPosInFt(new Vec3(0, middleOffset,middleHeight),freq);
		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries().get(2)).setPosInFt(new Vec3(0, upperOffset,upperHeight),freq);		
		
		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataClearance().getArrayEntries().get(0)).setPosInFt(new Vec3(0, lowerOffset,lowerHeight),freq);					
		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataClearance().getArrayEntries().get(1)).setPosInFt(new Vec3(0, upperOffset,upperHeight),freq);
		
		
	}

	/**
	 * Repeats the autoAdjustSB_REF computation with a fixed ratio of 3, the current facility
	 * frequency and the stored angle. A zero angle gives both elements height 0.
	 */
	private void autoCalcPositionsSBRef() {
		
		double ratio = 3.0;  // FIXED
		
		double upperOffset =0.0, lowerOffset =0.0;
		
		double freq = getCurrentFrequencyMhz();
		double glidepathAngle = ((AAGlideslope) getAntennaArray()).getGlidePathAngleDeg();
				
		double offset = ((AAGlideslope) getAntennaArray()).getAADataCourse().getOffsetFt();
		
		double lowerHeight = 0.0;
		
		if ( glidepathAngle != 0.0 ) {
			
			lowerHeight = ((492/freq) / Math.sin(4*glidepathAngle * SELVINIAUtil.DEGREES_TO_RADIANS));
		}

		double upperHeight = lowerHeight*ratio;

		double temp = ((upperHeight * upperHeight) - (lowerHeight*lowerHeight)) * 12;		
		
		if ( offset != 0.0 ) {
		
			temp /= (2 * Math.abs(offset));		
			temp *= ((400.0) / offset); 
			upperOffset = -1*((  0.5 * temp ) / 12.0 );
			lowerOffset = 1*( ( 0.5 * temp ) / 12.0 );			
		}			

		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries().get(0)).setPosInFt(new Vec3(0, lowerOffset,lowerHeight),freq);
		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries().get(1)).setPosInFt(new Vec3(0, upperOffset,upperHeight),freq);					
	
		 
	}
	
	/**
	 * Repeats the autoAdjustNULL_REF computation with a fixed ratio of 2 and the current facility
	 * frequency. The height is computed only when sin(angle) and the frequency are both nonzero;
	 * otherwise both elements get height 0.
	 */
	private void autoCalcPositionsNullRef() {
		
		double ratio = 2.0;  // FIXED
		
		double lowerHeight = 0.0, lowerOffset = 0.0;

		double upperOffset =0.0;
		
		double freq = getCurrentFrequencyMhz();
		double glidepathAngle = ((AAGlideslope) getAntennaArray()).getGlidePathAngleDeg();
				
		double offset = ((AAGlideslope) getAntennaArray()).getAADataCourse().getOffsetFt();
		
		double upperHeight = 0.0;
		
		if (Math.sin(glidepathAngle) != 0.0 && freq != 0.0) {
			
			upperHeight = ((492/freq) / Math.sin(glidepathAngle * SELVINIAUtil.DEGREES_TO_RADIANS));
		}
			
		lowerHeight = upperHeight/ratio;

		double temp = ((upperHeight * upperHeight) - (lowerHeight*lowerHeight)) * 12;		
		
		if ( offset != 0.0 ) {
		
			temp /= (2 * Math.abs(offset));		
			temp *= ((400.0) / offset); 
			upperOffset = -1*((  0.5 * temp ) / 12.0 );
			lowerOffset = 1*( ( 0.5 * temp ) / 12.0 );			
		}			

		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries().get(0)).setPosInFt(new Vec3(0, lowerOffset,lowerHeight),freq);
		((AEEntry) ((AAGlideslope) getAntennaArray()).getAADataCourse().getArrayEntries().get(1)).setPosInFt(new Vec3(0, upperOffset,upperHeight),freq);					
	
		 
	}	
}
