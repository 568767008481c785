package selvinia.AutoUpdater;

import java.util.Date;

import selvinia.Version;

/**
 * Version information parsed from an update file name, e.g. 
 * 
 * OUNPPM.svn1135x1138.2013.May.21.13.22.51.EDT.zip
 */
public class OUNPPMVersion {
	String filename = "";
	Date releaseDate = null;
	String gitVersion = "";
	
	/**
	 * Returns null if date cannot be parsed from the input 'ounppmZipFileName'
	 * @param ounppmZipFileName
	 * @return
	 */
	public static OUNPPMVersion getVersionFromFileName(String ounppmZipFileName){
		// Any parse failure, including too few dot-separated parts, becomes null.
		try { 
			OUNPPMVersion v = new OUNPPMVersion(ounppmZipFileName);
			return v;
		} catch(Exception e){
			System.out.println("Failed to parse new version information from '" + ounppmZipFileName + "'...");
		} 
		return null;		
	}
	
	public String getFilename(){
		return filename;
	}
	
	public Date getDate(){
		return releaseDate;
	}
	
	@Override
	public String toString(){
		return filename;
	}

	public boolean isNewerThan(OUNPPMVersion v){
		// Compares release dates only. Both versions must have parsed, and a null argument throws.
		if(this.releaseDate.getTime() > v.releaseDate.getTime()){
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Parses the version from the file name; throws if it cannot be parsed
	 * 
	 * @param ounppmZipFileName
	 * @throws Exception
	 */
	protected OUNPPMVersion(String ounppmZipFileName) throws Exception {
		filename = ounppmZipFileName;
		
		// Dot-separated fields: 1 is the version tag, and 2 to 8 are year, month, day, hour,
		// minute, second and zone. E.g. "OUNPPM.svn1135x1138.2013.May.21.13.22.51.EDT.zip" gives
		// "2013 May 21 13:22:51 EDT".
		String[]s = ounppmZipFileName.split("\\.");
		gitVersion = s[1];
		
		String[] dd = ounppmZipFileName.split("\\.",3);
		String date = dd[2]; 
		date = date.split("\\.zip")[0];

		//s[2] is the year, in array format;
		String year = s[2];//2013;
		String month = s[3];//Jan;
		String day = s[4];//18;
		String hour = s[5];
		String min = s[6];
		String sec = s[7];
		String tz = s[8];
		
		String theDate = year + " " + month + " " + day + " " + hour + ":" + min + ":" + sec + " " + tz;
		
		// The string built above must match the pattern of Version.sdf, or parse throws.
		releaseDate = Version.sdf.parse(theDate);
	}
	
}
