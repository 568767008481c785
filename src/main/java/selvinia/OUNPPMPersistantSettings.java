/*
 * Keeps application settings as string key/value pairs in a DatEnvironmentMap. Typed getters and
 * setters convert integer settings to and from text. The constructor seeds every key with a
 * default before any load happens. Saving writes toString(), which is a header line followed by
 * the map's own text. Loading passes the file text to the map's fromString and then calls the
 * onPersistantSettingsLoaded hook. The default path "./ounppm.ini" is relative, so it resolves
 * against the process working directory.
 */
package selvinia;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.SELVINIAUtil;

public class OUNPPMPersistantSettings
{
    /**
     * Backing store shared by every accessor; values are held as Strings, so integer settings pass
     * through Integer.toString on set and Integer.parseInt on get.
     */
    protected DatEnvironmentMap m = new DatEnvironmentMap();
    
    public static final String iniFilePath = "./ounppm.ini";
    
    // cache age (in days) prior to expiration
    public int getJCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS()
    {
        // Throws NumberFormatException when the stored text is missing or not an integer, for
        // example after a hand-edited ini file; with the constructor default "4" this returns 4.
        return Integer.parseInt((String)m.getMap().get("JCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS"));
    }
    
    public void setJCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS(int numDays)
    {
        m.getMap().put("JCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS", Integer.toString(numDays));
    }
    
    // OUNPPM automatic update url
    public String getOUNPPM_UPDATE_SERVER_URL()
    {
        return (String)m.getMap().get("OUNPPM_UPDATE_SERVER_URL");
    }
    
    public void setOUNPPM_UPDATE_SERVER_URL(String updateURL)
    {
        m.getMap().put("OUNPPM_UPDATE_SERVER_URL", updateURL);
    }
    
    // OUNPPM_UPDATE_SERVER_LATEST_VERSION_FILE
    public String getOUNPPM_UPDATE_SERVER_LATEST_VERSION_FILE()
    {
        return (String)m.getMap().get("OUNPPM_UPDATE_SERVER_LATEST_VERSION_FILE");
    }
    
    public void setOUNPPM_UPDATE_SERVER_LATEST_VERSION_FILE(String updateURL)
    {
        m.getMap().put("OUNPPM_UPDATE_SERVER_LATEST_VERSION_FILE", updateURL);
    }
    
    // JCCBI_ARCHIVE_URL
    public String getJCCBI_ARCHIVE_URL()
    {
        return (String)m.getMap().get("JCCBI_ARCHIVE_URL");
    }
    
    public void setJCCBI_ARCHIVE_URL(String updateURL)
    {
        m.getMap().put("JCCBI_ARCHIVE_URL", updateURL);
    }
    
    // PREFERRED_LENGTH_UNIT
    /**
     * 
     * @return the preferred length unit, e.g. ft
     */
    public String getPREFERRED_LENGTH_UNIT()
    {
        return (String)m.getMap().get("PREFERRED_LENGTH_UNIT");
    }
    
    public void setPREFERRED_LENGTH_UNIT(String unit)
    {
        m.getMap().put("PREFERRED_LENGTH_UNIT", unit);
    }
    
    // PREFERRED_NUM_DECIMAL_POINTS
    /**
     * 
     * @return the number of decimal places values are rounded to, e.g. 3
     */
    public int getPREFERRED_NUM_DECIMAL_POINTS()
    {
        // Parses the same way as the cache-age getter; the default "3" yields 3, and non-numeric
        // text throws NumberFormatException.
        return Integer.parseInt((String)m.getMap().get("PREFERRED_NUM_DECIMAL_POINTS"));
    }
    
    public void setPREFERRED_NUM_DECIMAL_POINTS(int numDecimalPoints)
    {
        m.getMap().put("PREFERRED_NUM_DECIMAL_POINTS", Integer.toString(numDecimalPoints));
    }
    
    /**
     * Seeds all six keys, so every getter has a value even if no file is ever loaded or the load
     * fails.
     */
    public OUNPPMPersistantSettings()
    {
        m.getMap().put("JCCBI_CACHE_AGE_PRIOR_TO_EXPIRATION_DAYS", "4");
        m.getMap().put("OUNPPM_UPDATE_SERVER_URL", "http://updates.example/selvinia/updates/");
        m.getMap().put("OUNPPM_UPDATE_SERVER_LATEST_VERSION_FILE", "ounppmInfo.txt");
        m.getMap().put("JCCBI_ARCHIVE_URL", "http://updates.example/selvinia/updates/jccbi/");
        m.getMap().put("PREFERRED_LENGTH_UNIT", "ft");
        m.getMap().put("PREFERRED_NUM_DECIMAL_POINTS", "3");
    }
    
    public String getIniFilePath()
    {
        return iniFilePath;
    }
    
    public boolean loadFromFile()
    {
        return loadFromFile(iniFilePath);
    }
    
    public boolean loadFromFile(String iniFilePath)
    {
        String s = SELVINIAUtil.readASCIITextFile(iniFilePath);
        
        // A null or empty read counts as a missing file and returns false without touching the
        // map, so the defaults or earlier loaded values stay in place.
        if((s == null)||(s.length() == 0))
        {
            return false;
        }
        else
        {
            // The hook runs even when fromString reports failure, and only afterwards is the parse
            // result returned.
            boolean retVal = m.fromString(s);
            onPersistantSettingsLoaded();
            return retVal;
        }
    }
    
    /**
     * Empty hook called after each non-empty load; subclasses can override it to react to freshly
     * loaded values.
     */
    public void onPersistantSettingsLoaded()
    {
    
    }
    
    public boolean saveToFile()
    {
        return saveToFile(iniFilePath);
    }
    
    public boolean saveToFile(String iniFilePath)
    {
        // Writes the same text that loadFromFile later hands to fromString, header line included,
        // so a save/load round trip depends on fromString accepting that text.
        return SELVINIAUtil.writeASCIITextFile(iniFilePath, this.toString());
    }
    
    @Override
    public String toString()
    {
        String s = "OUNPPMPersistantSettings:\n";
        s += m.toString();
        
        return s;
    }
    
    /**
     * Round-trip exercise: load, print, save, reload, print, save; comparing the two printed
     * outputs shows whether a save/load cycle preserves the settings.
     */
    public static void main(String args[])
    {
        OUNPPMPersistantSettings p = new OUNPPMPersistantSettings();
        
        p.loadFromFile();
        
        System.out.println(p.toString());
        
        p.saveToFile();
        
        p.loadFromFile();
        
        System.out.println(p.toString());
        
        p.saveToFile();
    }
}
