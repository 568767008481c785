/*
 * Parses one airport datasheet page into typed fields grouped by page section: inquiry, AFIS,
 * airport, localizer and glide slope. fromHTML stores the page and runs one parser per section.
 * Each parser cuts the page at its section banner, keeps the text up to the next closing table
 * tag, and reads values by key through the inherited lookup, converting numbers with a helper that
 * yields null on failure. A failed section leaves its fields at their null or empty defaults, or
 * only partly filled, and does not stop the sections after it. fromStringToFile rebuilds a sheet
 * from a stored URL-plus-HTML string, and the toString variants render the fields as text.
 */
package selvinia.JCCBI;

import selvinia.DataStructures.LatLongCoord;
import selvinia.DataStructures.SELVINIAUtil;

public class AirportSelviniaDataSheet extends JCCBIDataSheet {

    /**
     * Airport name taken from the INQUIRY section; stays empty if that section or its AIRPORT:
     * label is absent.
     */
    String IN_AIRPORT = "";

    /**
     * Fields read from the AFIS DATA section; null or empty means the key was absent, the number
     * did not parse, or parsing stopped before reaching it.
     */
    LatLongCoord AF_TH_LATLON = null;
    Double AF_FREQ = null;
    Double AF_RWY_BRG = null;
    Double AF_LC_WID = null;
    Double AF_LC_OFF = null;
    Double AF_LC_FREQ = null;
    LatLongCoord AF_GS_LATLON = null;
    Double AF_GS_ALN = null;
    Double AF_GS_WID = null;
    String AF_ILS_ID = "";
    String AF_APT_ID = "";
    String AF_TH_HGT = "";
    String AF_RWY_ID = "";

    /**
     * Fields read from the AIRPORT DATA section; runway length and width come from a single
     * "length/width" value.
     */
    LatLongCoord AP_ARP_LATLON = null;
    LatLongCoord AP_TH_LATLON = null;
    Double AP_TH_ELEV = null;
    LatLongCoord AP_RE_LATLON = null;
    Double AP_RE_ELEV = null;
    Double AP_RWY_LEN = null;
    Double AP_RWY_WIDT = null;

    /**
     * Fields read from the LOCALIZER section.
     */
    LatLongCoord LC_ANTLATLON = null;
    Double LC_ELEV = null;
    String LC_ANT_TYPE = "";
    Double LC_LOC_RE = null;

    /**
     * Fields read from the GLIDE SLOPE section.
     */
    Double GS_ELEV = null;
    Double GS_CL_ELEV_ABM = null;
    Double GS_FREQ = null;
    Double GS_DIST_TH_PT_C = null;
    Double GS_GS_ANT_OFF = null;
    Double GS_GS_SETBACK = null;

    public AirportSelviniaDataSheet() {
    }

    public String getIN_AIRPORT() {
        return IN_AIRPORT;
    }

    public LatLongCoord getAF_TH_LATLON() {
        return AF_TH_LATLON;
    }

    public Double getAF_FREQ() {
        return AF_FREQ;
    }

    public Double getAF_RWY_BRG() {
        return AF_RWY_BRG;
    }

    public Double getAF_LC_WID() {
        return AF_LC_WID;
    }

    public Double getAF_LC_OFF() {
        return AF_LC_OFF;
    }

    public Double getAF_LC_FREQ() {
        return AF_LC_FREQ;
    }

    public LatLongCoord getAF_GS_LATLON() {
        return AF_GS_LATLON;
    }

    public Double getAF_GS_ALN() {
        return AF_GS_ALN;
    }

    public Double getAF_GS_WID() {
        return AF_GS_WID;
    }

    public String getAF_ILS_ID() {
        return AF_ILS_ID;
    }

    public String getAF_APT_ID() {
        return AF_APT_ID;
    }

    public String getAF_TH_HGT() {
        return AF_TH_HGT;
    }

    public String getAF_RWY_ID() {
        return AF_RWY_ID;
    }

    public LatLongCoord getAP_ARP_LATLON() {
        return AP_ARP_LATLON;
    }

    public LatLongCoord getAP_TH_LATLON() {
        return AP_TH_LATLON;
    }

    public Double getAP_TH_ELEV() {
        return AP_TH_ELEV;
    }

    public LatLongCoord getAP_RE_LATLON() {
        return AP_RE_LATLON;
    }

    public Double getAP_RE_ELEV() {
        return AP_RE_ELEV;
    }

    public Double getAP_RWY_LEN() {
        return AP_RWY_LEN;
    }

    public Double getAP_RWY_WIDT() {
        return AP_RWY_WIDT;
    }

    public LatLongCoord getLC_ANTLATLON() {
        return LC_ANTLATLON;
    }

    public Double getLC_ELEV() {
        return LC_ELEV;
    }

    public String getLC_ANT_TYPE() {
        return LC_ANT_TYPE;
    }

    public Double getLC_LOC_RE() {
        return LC_LOC_RE;
    }

    public Double getGS_ELEV() {
        return GS_ELEV;
    }

    public Double getGS_CL_ELEV_ABM() {
        return GS_CL_ELEV_ABM;
    }

    public Double getGS_FREQ() {
        return GS_FREQ;
    }

    public Double getGS_DIST_TH_PT_C() {
        return GS_DIST_TH_PT_C;
    }

    public Double getGS_GS_ANT_OFF() {
        return GS_GS_ANT_OFF;
    }

    public Double getGS_GS_SETBACK() {
        return GS_GS_SETBACK;
    }

    /**
     * Identifies the sheet by airport, ILS and runway ids plus the inquiry name; the glide slope
     * variant builds the same text.
     */
    public String toStringAppliedToLocalizer() {
        StringBuilder sb = new StringBuilder();
        sb.append("APT ID: ");
        sb.append(AF_APT_ID);
        sb.append("   ILS ID: ");
        sb.append(AF_ILS_ID);
        sb.append("   RWY ID: ");
        sb.append(AF_RWY_ID);
        sb.append("   Airport: ");
        sb.append(IN_AIRPORT);
        return sb.toString();
    }

    public String toStringAppliedToGlideslope() {
        StringBuilder sb = new StringBuilder();
        sb.append("APT ID: ");
        sb.append(AF_APT_ID);
        sb.append("   ILS ID: ");
        sb.append(AF_ILS_ID);
        sb.append("   RWY ID: ");
        sb.append(AF_RWY_ID);
        sb.append("   Airport: ");
        sb.append(IN_AIRPORT);
        return sb.toString();
    }

    /**
     * Same layout as the localizer and glide slope labels, but prefixed "VOR APT ID".
     */
    public String toStringAppliedToVOR() {
        StringBuilder sb = new StringBuilder();
        sb.append("VOR APT ID: ");
        sb.append(AF_APT_ID);
        sb.append("   ILS ID: ");
        sb.append(AF_ILS_ID);
        sb.append("   RWY ID: ");
        sb.append(AF_RWY_ID);
        sb.append("   Airport: ");
        sb.append(IN_AIRPORT);
        return sb.toString();
    }

    /**
     * Stores the raw page and URL, then parses every section in turn. AFIS runs first because it
     * sets AF_APT_ID, which the failure messages of the later sections print. Each parser catches
     * its own exceptions, so a failed section only prints a note (the glide slope failure prints
     * nothing) and this still returns true.
     */
    @Override
    public boolean fromHTML(String htmlTableEntryFromAirportSelviniaHttpGet, String urlToDatasheet) {
        origHtml = htmlTableEntryFromAirportSelviniaHttpGet.trim();
        this.urlToDatasheet = urlToDatasheet;
        try {
            if (!parseAFISData(origHtml)) System.out.println("FAILED to parse AFIS Datasheet info..." + this.AF_APT_ID + "'...");
            if (!parseINQUIRYData(origHtml)) System.out.println("FAILED to parse INQUIRY Datasheet info..." + this.AF_APT_ID + "'...");
            if (!parseAirportData(origHtml)) System.out.println("FAILED to parse Airport Datasheet info..." + this.AF_APT_ID + "'...");
            if (!parseLocalizer(origHtml)) System.out.println("FAILED to parse Localizer Datasheet info..." + this.AF_APT_ID + "'...");
            if (!parseGlideslope(origHtml)) {
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Expects text of the form "...<OUNPPMJCCBIDataSheet>URL</OUNPPMJCCBIDataSheet>HTML". The
     * finally block returns ds in every case. That is null if splitting fails before the sheet is
     * created, for example when the open tag is missing and sections[1] throws. Otherwise it is
     * the sheet, however well its sections parsed.
     */
    public static AirportSelviniaDataSheet fromStringToFile(String toStringToFileText) {
        AirportSelviniaDataSheet ds = null;
        try {
            // The URL sits between the open and close tags; the HTML follows the close tag
            String[] sections = toStringToFileText.trim().split("<OUNPPMJCCBIDataSheet>");
            String[] bodyParts = sections[1].split("</OUNPPMJCCBIDataSheet>");
            String url = bodyParts[0];
            String html = bodyParts[1];
            ds = new AirportSelviniaDataSheet();
            if (!ds.fromHTML(html, url)) return ds;
        } catch(Exception e) {
            System.out.println("Could not create AirportSelviniaDataSheet from input string '" + toStringToFileText + "'");
            return ds;
        } finally {
            return ds;
        }
    }

    /**
     * Dumps every field on its own line under per-section headings; null fields print as "null".
     */
    public String toString() {
        String result = "";
        result += "***Inquiry Dat***\n";
        result += "IN_AIRPORT: " + IN_AIRPORT + "\n";
        result += "***AFIS Dat***\n";
        result += "AF_GS_LATLON: " + AF_GS_LATLON + "\n";
        result += "AF_GS_ALN: " + AF_GS_ALN + "\n";
        result += "AF_GS_WID: " + AF_GS_WID + "\n";
        result += "AF_TH_LATLON: " + AF_TH_LATLON + "\n";
        result += "AF_FREQ: " + AF_FREQ + "\n";
        result += "AF_RWY_BRG: " + AF_RWY_BRG + "\n";
        result += "AF_LC_WID: " + AF_LC_WID + "\n";
        result += "AF_LC_OFF: " + AF_LC_OFF + "\n";
        result += "AF_LC_FREQ: " + AF_LC_FREQ + "\n";
        result += "AF_ILS_ID: " + AF_ILS_ID + "\n";
        result += "AF_APT_ID: " + AF_APT_ID + "\n";
        result += "AF_TH_HGT: " + AF_TH_HGT + "\n";
        result += "AF_RWY_ID: " + AF_RWY_ID + "\n";
        result += "***AIRPORT Dat***\n";
        result += "AP_ARP_LATLON: " + AP_ARP_LATLON + "\n";
        result += "AP_TH_LATLON: " + AP_TH_LATLON + "\n";
        result += "AP_TH_ELEV: " + AP_TH_ELEV + "\n";
        result += "AP_RE_LATLON: " + AP_RE_LATLON + "\n";
        result += "AP_RE_ELEV: " + AP_RE_ELEV + "\n";
        result += "AP_RWY_LEN: " + AP_RWY_LEN + "\n";
        result += "AP_RWY_WIDT: " + AP_RWY_WIDT + "\n";
        result += "***LOCALIZER Dat***\n";
        result += "LC_ANTLATLON: " + LC_ANTLATLON + "\n";
        result += "LC_ELEV: " + LC_ELEV + "\n";
        result += "LC_ANT_TYPE: " + LC_ANT_TYPE + "\n";
        result += "LC_LOC_RE: " + LC_LOC_RE + "\n";
        result += "***GLIDE SLOPE Dat***\n";
        result += "GS_ELEV: " + GS_ELEV + "\n";
        result += "GS_DIST_TH_PT_C: " + GS_DIST_TH_PT_C + "\n";
        result += "GS_GS_ANT_OFF: " + GS_GS_ANT_OFF + "\n";
        result += "GS_FREQ: " + GS_FREQ + "\n";
        result += "GS_CL_ELEV_ABM: " + GS_CL_ELEV_ABM + "\n";
        result += "GS_GS_SETBACK: " + GS_GS_SETBACK + "\n";

        return result;
    }


    /**
     * Takes the text after " INQUIRY -" up to the first closing table tag, then after the
     * "AIRPORT:" label. Splitting on the font tag pattern separates the label cell from the value
     * cell. For "AIRPORT:</font></TD> <TD><font size=\"-1\">NAME</font>", the first piece is
     * "</font></TD> <TD>" and its text before "</font>" is empty with no ">", so the name comes
     * from the second piece: "NAME". If the first piece instead holds "<b>NAME", it contains ">",
     * and the name is the text after that ">".
     */
    protected boolean parseINQUIRYData(String htmlTableEntryFromAirportSelviniaHttpGet) {
        try {
            String[] sections = htmlTableEntryFromAirportSelviniaHttpGet.split(" INQUIRY -");
            if (sections.length < 2) {
                System.out.print("No INQUIRY info found for '" + AF_APT_ID + "'... ");
                return false;
            }

            String[] inquiryParts = sections[1].split("</table>");
            String inquiryDat = inquiryParts[0];
            /*         <TD><font size=""-1"">AIRPORT:</font></TD>
             <TD><font size=""-1"">[airportName]</font></TD>
             <TD><font size=""-1"">LOCATION:
             </font></TD>
             <TD><font size=""-1"">[airportLocation]</font></TD>
             */
            String[] airportParts = inquiryDat.split("AIRPORT:");
            if (airportParts.length <= 1) return false;
            String[] airportFields = airportParts[1].trim().split("<font size=.*?>");
            String[] airportNameParts = airportFields[0].trim().split("</font>");

            // the name follows the label in its own cell, or (as in the comment above) in the next cell's font tag
            String airportNameValue = airportNameParts[0].contains(">") ? airportNameParts[0].split(">")[1] : airportFields[1].trim().split("</font>")[0];
            IN_AIRPORT = airportNameValue.trim();

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Cuts the page at the AFIS banner (stars escaped for the regex) and reads only up to the
     * first closing table tag, so that keys such as TH-LAT in other sections are not picked up.
     */
    protected boolean parseAFISData(String htmlTableEntryFromAirportSelviniaHttpGet) {
        try {
            String[] sections = htmlTableEntryFromAirportSelviniaHttpGet.split("\\* \\* \\* AFIS DATA \\* \\* \\*");
            if (sections.length < 2) {
                System.out.print("No AFIS info found for '" + AF_APT_ID + "'... ");
                return false;
            }
            String[] afisParts = sections[1].split("</table>");
            String afis = afisParts[0];
            // Latitude and longitude are joined as "lat,lon" before conversion; both point fields
            // of this section are built this way.
            this.AF_GS_LATLON = LatLongCoord.fromString(
                    getJCCBIValueAtKey(afis, "GS-LAT") + "," + getJCCBIValueAtKey(afis, "GS-LON"));
            this.AF_GS_ALN = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(afis, "GS-ALN"));
            this.AF_GS_WID = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(afis, "GS-WID"));
            this.AF_TH_LATLON = LatLongCoord.fromString(
                    getJCCBIValueAtKey(afis, "TH-LAT") + "," + getJCCBIValueAtKey(afis, "TH-LON"));
            this.AF_FREQ = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(afis, "FREQ"));
            this.AF_RWY_BRG = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(afis, "RW-BRG"));
            this.AF_LC_WID = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(afis, "LC-WID"));
            // Reads the same FREQ key as AF_FREQ, so both fields end up holding the same value.
            this.AF_LC_FREQ = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(afis, "FREQ"));
            String locOffset = getJCCBIValueAtKey(afis, "LC-OFF");
            // The offset value is a side letter followed by a number, e.g. "L12.5" becomes -12.5
            // and "R12.5" stays 12.5. An empty value skips this block and leaves AF_LC_OFF null.
            // If the number fails to parse, the null is unboxed by the multiplication and throws,
            // so the method returns false before the four id fields below are read.
            if (locOffset.length() > 0) {
                String leftOrRight = locOffset.substring(0, 1);
                String antOffVal = locOffset.substring(1, locOffset.length());
                this.AF_LC_OFF = SELVINIAUtil.toDoubleRetNullOnFail(antOffVal);
                // Left offsets are stored as negative values
                if (leftOrRight.toUpperCase().equals("L")) this.AF_LC_OFF *= -1;
            }
            this.AF_ILS_ID = getJCCBIValueAtKey(afis, "ILS-ID");
            this.AF_APT_ID = getJCCBIValueAtKey(afis, "APT-ID");
            this.AF_TH_HGT = getJCCBIValueAtKey(afis, "TH-HGT");
            this.AF_RWY_ID = getJCCBIValueAtKey(afis, "RWY-ID");

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the AIRPORT DATA section: reference point, threshold and runway end positions, two
     * elevations, and runway size.
     */
    protected boolean parseAirportData(String htmlTableEntryFromAirportSelviniaHttpGet) {
        try {
            String[] sections = htmlTableEntryFromAirportSelviniaHttpGet.split(
                    "\\* \\* \\* AIRPORT DATA \\* \\* \\*");
            if (sections.length < 2) {
                System.out.print("No Airport Data info found for '" + AF_APT_ID + "'... ");
                return false;
            }
            String[] apdParts = sections[1].split("</table>");
            String apd = apdParts[0];

            this.AP_ARP_LATLON = LatLongCoord.fromString(
                    getJCCBIValueAtKey(apd, "ARP-LAT") + "," + getJCCBIValueAtKey(apd, "ARP-LON"));
            this.AP_TH_LATLON = LatLongCoord.fromString(
                    getJCCBIValueAtKey(apd, "TH-LAT") + "," + getJCCBIValueAtKey(apd, "TH-LON"));
            this.AP_TH_ELEV = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(apd, "TH-ELEV"));
            this.AP_RE_LATLON = LatLongCoord.fromString(
                    getJCCBIValueAtKey(apd, "RE-LAT") + "," + getJCCBIValueAtKey(apd, "RE-LON"));
            this.AP_RE_ELEV = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(apd, "RE-ELEV"));
            // A value like "8000/150" gives length 8000 and width 150. A value without "/" makes
            // index 1 throw, so the method returns false with the fields above already set.
            String rwyLenWidFt = getJCCBIValueAtKey(apd, "RWY-LGTH/WIDT");
            this.AP_RWY_LEN = SELVINIAUtil.toDoubleRetNullOnFail(rwyLenWidFt.split("/")[0]);
            this.AP_RWY_WIDT = SELVINIAUtil.toDoubleRetNullOnFail(rwyLenWidFt.split("/")[1]);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The ELEV key also appears in the glide slope section; because each parser searches only its
     * own section's text, each gets its own elevation.
     */
    protected boolean parseLocalizer(String htmlTableEntryFromAirportSelviniaHttpGet) {
        try {
            String[] sections = htmlTableEntryFromAirportSelviniaHttpGet.split(" LOCALIZER \\* \\* \\*");
            if (sections.length < 2) {
                System.out.print("No Localizer info found for '" + AF_APT_ID + "'... ");
                return false;
            }
            String[] lcParts = sections[1].split("</table>");
            String lcDat = lcParts[0];
            this.LC_ANTLATLON = LatLongCoord.fromString(
                    getJCCBIValueAtKey(lcDat, "ANT LAT") + "," + getJCCBIValueAtKey(lcDat, "ANT LON"));
            this.LC_ELEV = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(lcDat, "ELEV"));
            this.LC_ANT_TYPE = getJCCBIValueAtKey(lcDat, "ANT-TYPE");
            String locRE = getJCCBIValueAtKey(lcDat, "LOC-RE");
            // Only the part before "/" is kept, e.g. "1000/305" gives 1000.
            this.LC_LOC_RE = SELVINIAUtil.toDoubleRetNullOnFail(locRE.split("/")[0]);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike the other parsers, it prints nothing when the banner is missing. It reads elevation,
     * frequency and centerline elevation first, then three values that are split or sliced.
     */
    protected boolean parseGlideslope(String htmlTableEntryFromAirportSelviniaHttpGet) {
        try {
            String[] sections = htmlTableEntryFromAirportSelviniaHttpGet.split(" GLIDE SLOPE \\* \\* \\*");
            if (sections.length < 2) {
                return false;
            }
            String[] gsParts = sections[1].split("</table>");
            String gsDat = gsParts[0];

            this.GS_ELEV = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(gsDat, "ELEV"));
            this.GS_FREQ = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(gsDat, "FREQ"));
            this.GS_CL_ELEV_ABM = SELVINIAUtil.toDoubleRetNullOnFail(getJCCBIValueAtKey(gsDat, "CL-ELEV-ABM"));

            String ptC = getJCCBIValueAtKey(gsDat, "DIST-TH-PT-C");
            // Same "/" handling as LOC-RE: "1000/305" gives 1000. The setback is read the same way
            // from the GS-TH key.
            this.GS_DIST_TH_PT_C = SELVINIAUtil.toDoubleRetNullOnFail(ptC.split("/")[0]);

            String strGSSetBack = getJCCBIValueAtKey(gsDat, "GS-TH");
            this.GS_GS_SETBACK = SELVINIAUtil.toDoubleRetNullOnFail(strGSSetBack.split("/")[0]);

            // The first character gives the side and the rest the distance, as in the AFIS
            // localizer offset. There is no length check here, so an empty value throws on
            // substring, and the method returns false after the earlier glide slope fields are
            // set.
            String antOffset = getJCCBIValueAtKey(gsDat, "GS-ANT-OFF");
            String leftOrRight = antOffset.substring(0, 1);
            String antOffVal = antOffset.substring(1, antOffset.length());

            this.GS_GS_ANT_OFF = SELVINIAUtil.toDoubleRetNullOnFail(antOffVal);
            // Left offsets are stored as negative values
            if (leftOrRight.toUpperCase().equals("L")) this.GS_GS_ANT_OFF *= -1;

            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Runs the key lookup on a small AIRPORT DATA fragment and discards the result.
     */
    public static void main(String[] args) {
        String sample ="<td colspan=2 bgcolor=\"#99CCFF\"><div align=\"center\"><b><font size=\"-2\">* * * AIRPORT DATA * * *</font></b></div></td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td width=\"60%\" nowrap><font size=\"-2\">ARP-LAT</font></td>\n" +
                "<td width=\"40%\" nowrap><div ><font size=\"-2\">N41-58-53.94</font></div></td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td nowrap><font size=\"-2\">ARP-LON</font></td>\n" +
                "<td nowrap><div ><font size=\"-2\">W087-54-24.02</font></div></td>";


        getJCCBIValueAtKey(sample, "ARP-LAT");
    }
}
