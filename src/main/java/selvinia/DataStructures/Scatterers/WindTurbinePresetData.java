package selvinia.DataStructures.Scatterers;

/**
 * One preset parsed from a single CSV line. All values are kept as raw strings.
 */
public class WindTurbinePresetData {

    boolean booValidData = false;

    String strName = "";
    String strDescription = "";
    String strXOffset = "";
    String strYOffset = "";
    String strBaseElev = "";
    String strHeight = "";
    String strBaseWidth = "";
    String strBaseOffset = "";
    String strTopWidth = "";
    String strHeading = "";
    String strNacelleRadius = "";
    String strNacelleLength = "";
    String strNumBlades = "";
    String strRotationAngle = "";
    String strBladeLength = "";
    String strBladeWidth = "";
    String strRPM = "";

    //CSV Format of file
//Name , Description	, XOffset, YOffset , Height, BaseElev, 	BaseWidth , BaseOffset, TopWidth, 	 Heading, 	NacelleRadius, 	NacelleLength, 	 numBlades, rotationAngle, 	bladeLength, BladeWidth, 	RPM, 

    public WindTurbinePresetData(String sFileLine) {
        // The line is split on every comma, including commas inside quotes, so names and
        // descriptions must not contain commas.
        String[] strFields = sFileLine.split(",");
        // Indices 0 to 16 are read, so at least 17 fields are required. Extra fields, such as the
        // empty one after a trailing comma, are ignored.
        if (strFields.length > 16) {
            try {
                // Strip any quotes manually found in the fields.
                strName  = strFields[0].replace("\"","");
                strDescription  = strFields[1].replace("\"","");
                // Only name and description have quotes removed; the other fields keep any quotes
                // and surrounding spaces.
                strXOffset = strFields[2];
                strYOffset = strFields[3];
                strHeight = strFields[4];
                strBaseElev = strFields[5];
                strBaseWidth = strFields[6];
                strBaseOffset = strFields[7];
                strTopWidth = strFields[8];
                strHeading = strFields[9];
                strNacelleRadius = strFields[10];
                strNacelleLength = strFields[11];
                strNumBlades = strFields[12];
                strRotationAngle = strFields[13];
                strBladeLength = strFields[14];
                strBladeWidth = strFields[15];
                strRPM = strFields[16];

                booValidData = true;

            } catch (Exception e) {
                // Simply leave the data marked as invalid.
                booValidData = false;
            }
        } else {
            // Simply leave the data marked as invalid.
            booValidData = false;
        }
    }

}
