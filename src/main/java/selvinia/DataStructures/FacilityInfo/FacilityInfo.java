/*
 * Base for facility descriptions: holds the runway threshold position and elevation plus the most
 * recently applied data sheet, and moves that shared state to and from a string environment map.
 * updateEnvMapPriorToSerializationViaToStringILSCalc writes it before saving, and
 * populateCommonFacilityInfoFromEnvMap reads it back from saved text, so the two must agree on key
 * names and value formats. The frequency queries return null at this level; parsing and applying
 * data sheets are left to subclasses.
 */
package selvinia.DataStructures.FacilityInfo;

import java.util.ArrayList;
import java.util.HashMap;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.LatLongCoord;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.JCCBI.AirportSelviniaDataSheet;
import selvinia.JCCBI.JCCBIDataSheet;

import org.apache.commons.codec.binary.Base64;

public abstract class FacilityInfo
{
	protected final static String NOT_SPEC = "Not Specified";
	
	NPPM parent = null;
	
	protected LatLongCoord fiThreshold = new LatLongCoord(39.215651527778,-82.220636194444); //Can be good to init as all (facilities) share this (well maybe not all, but most)
	
	protected double fiThresholdElevFt = 760.5;	
	
	/**
	 * Null until a sheet is applied or restored; the setter takes an AirportSelviniaDataSheet and
	 * stores it under this base type.
	 */
	protected JCCBIDataSheet mostRecentlyAppliedJCCBIDataSheet = null;
	
	public JCCBIDataSheet getMostRecentlyJCCBIDataSheet() {
		return mostRecentlyAppliedJCCBIDataSheet;
	}
	
	public void setMostRecentlyAppliedAirNavDataSheet(AirportSelviniaDataSheet ds) {
		mostRecentlyAppliedJCCBIDataSheet = ds;
	}
	
	/********************************************************************************
	 *   Stores the threshold and the last applied data sheet (Base64 encoded) in the
	 *   environment map and drops any stale "iterator" entries.
	 ********************************************************************************/		
	public void updateEnvMapPriorToSerializationViaToStringILSCalc(DatEnvironmentMap map)
	{
		map.getMap().put("FacilityInfo_fiThreshold",fiThreshold.toStringDec());
		map.getMap().put("FacilityInfo_fiThresholdElevFt",Double.toString(fiThresholdElevFt));
		// With no sheet an empty string is still encoded, so the sheet key is written on every run
		// that does not throw.
		String ds = "";
		if (mostRecentlyAppliedJCCBIDataSheet != null)
			ds = mostRecentlyAppliedJCCBIDataSheet.toStringToFile();
		
		try
		{		
			ds = new String(ds.getBytes("UTF-8"));
			
			// URL-safe Base64 without padding keeps the sheet text, whatever characters it holds,
			// as one value made of letters, digits, '-' and '_'.
			String base64 = Base64.encodeBase64URLSafeString(ds.getBytes("UTF-8"));			
			map.getMap().put("FacilityInfo_mostRecentlyAppliedAirNavDataSheet",base64);
		}
		catch (Exception e)
		{
			// An encoding failure is only printed; the threshold keys are already written and the
			// sheet key keeps its earlier value.
			e.printStackTrace();
		}
		// Keys starting with "iterator" are gathered first and removed afterwards, because
		// removing from the map while iterating its entry set would risk a
		// ConcurrentModificationException.
		ArrayList itemsToBeRemovedFromTheEnvironmentMapBecauseTheyAreOutOfDateIterators =new ArrayList();
		for (java.util.Map.Entry<String,String> e : map.getMap().entrySet())
		{
			if (e.getKey().startsWith("iterator"))				
				itemsToBeRemovedFromTheEnvironmentMapBecauseTheyAreOutOfDateIterators.add(e.getKey());
		}
		for (int i = 0; i < itemsToBeRemovedFromTheEnvironmentMapBecauseTheyAreOutOfDateIterators.size(); i++)
			map.getMap().remove(itemsToBeRemovedFromTheEnvironmentMapBecauseTheyAreOutOfDateIterators.get(i));
	}
	
	/********************************************************************************
	 *   Restores the threshold and the last applied data sheet from an environment map.
	 ********************************************************************************/
	public void populateCommonFacilityInfoFromEnvMap(String dat)
	{
		HashMap<String,String> map = DatEnvironmentMap.createEnvironmentMapFromFile(dat);
		// Nothing is restored unless the threshold key exists; when it does, the elevation and
		// sheet keys are read as well.
		if (map.get("FacilityInfo_fiThreshold") != null)
		{
			String latLng = map.get("FacilityInfo_fiThreshold").trim();
			// Expects "lat, lng" with whitespace after the comma; without it the split yields one
			// part and index 1 throws.
			String lat = latLng.split(",\\s+")[0];
			String lng = latLng.split(",\\s+")[1];
			fiThreshold = new LatLongCoord(SELVINIAUtil.toDouble(lat),SELVINIAUtil.toDouble(lng));
			fiThresholdElevFt = SELVINIAUtil.toDouble(map.get("FacilityInfo_fiThresholdElevFt").trim());

			String s = map.get("FacilityInfo_mostRecentlyAppliedAirNavDataSheet").trim();
			String t = "";
			try
			{
				byte[] bytes = Base64.decodeBase64(s);
				t = new String(bytes,"UTF-8");
				
				JCCBIDataSheet ds = JCCBIDataSheet.fromStringToFile(t);
				// A null sheet from fromStringToFile means none was saved, and the current sheet
				// is kept; decoding or parsing failures are printed and also leave it unchanged.
				if (ds == null)
				{
					System.out.println("No Previously Applied JCCBI Record was saved with this model...");
				}
				else
					mostRecentlyAppliedJCCBIDataSheet = ds;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns null here, so callers must handle null unless a subclass overrides it.
	 */
	public ArrayList<Double> getAllValidFrequencies()
	{
		return null;
	}
	
	public Double getDefaultFrequencyMhz()
	{
		return null;
	}
	
	public Double getCurrentFrequencyMhz()
	{
		return null;
	}
	
	protected abstract void fromStringILSCalc(String facilityString) throws Exception;
	
	public LatLongCoord getThresholdLatLng() {
		return fiThreshold;
	}
	
	public void setThreadholdLatLng(LatLongCoord facilityThresholdLocation) {
		fiThreshold = facilityThresholdLocation;
	}
	
	public double getThresholdElevFt() {
		return fiThresholdElevFt;
	}
	
	public void setThresholdElevFt(double threshElevFt) {
		fiThresholdElevFt = threshElevFt;
	}
	
	public abstract boolean applySELVINIADataSheetToFacilityInfo(JCCBIDataSheet dataSheet);
}
