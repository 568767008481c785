/*
 * Holds one row of an airport search results table: an ident and link plus nine text cells.
 * fromHTML reads the row markup line by line. toStringToFile and fromStringFromFile turn the
 * record into a single "<val>"-delimited line and back. equals and the match methods compare
 * records through these string forms.
 */
package selvinia.JCCBI;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AirportSelviniaRecord extends JCCBIRecord {

    /**
     * Keeps the raw row markup passed to fromHTML; it is not part of either string form, so equals
     * ignores it.
     */
    String origHtml = "";

    String url = "";
    String ident = "";
    String type = "";
    String airportIdent = "";
    String runwayNumber = "";
    String airportName = "";
    String airportLocation = "";
    String country = "";
    String state = "";
    String owner = "";
    String status = "";

    public AirportSelviniaRecord() { }

    public String getIdent() {
        return ident;
    }

    public String getURL() {
        return url;
    }

    /**
     * Two records are equal when their file lines match, which covers all eleven stored values and
     * the URL but not origHtml.
     */
    public boolean equals(Object o) {
        if (o instanceof AirportSelviniaRecord) {
            AirportSelviniaRecord anr = (AirportSelviniaRecord) o;
            if (this.toStringToFile().equals(anr.toStringToFile())) return true;
        }
        return false;
    }

    /**
     * A case-sensitive substring test against the display string, which leaves out the URL.
     */
    public boolean matchesSearchString(String searchString) {
        if (this.toString().contains(searchString)) return true;
        return false;
    }

    /**
     * Compares after trimming and lowercasing both sides, so " ABC" matches "abc".
     */
    public boolean matchesAirportIdent(String airportIdent) {
        if (this.airportIdent.trim().toLowerCase().equals(airportIdent.trim().toLowerCase())) return true;
        return false;
    }

    @Override
    public boolean fromHTML(String htmlTableEntryFromAirportSelviniaHttpGet) {
        origHtml = htmlTableEntryFromAirportSelviniaHttpGet;
        try {
            String lines[] = htmlTableEntryFromAirportSelviniaHttpGet.trim().split("\\n");
            String[] linkParts = lines[1].trim().split("<a href=\"");
            String[] urlAry = linkParts[1].split("\"\\s+TARGET=_TOP>");
            String[] identAry = urlAry[1].split("</a>");
            this.url = urlAry[0].trim();
            this.ident = identAry[0].trim();

            // Each following line holds one table cell; capture the text between tags
            Pattern pattern = Pattern.compile("(>)([^<]+)(<)");
            Matcher matcher = null;
            matcher = pattern.matcher(lines[2]);
            if (matcher.find()) this.type = matcher.group(2);
            matcher = pattern.matcher(lines[3]);
            if (matcher.find()) this.airportIdent = matcher.group(2);
            matcher = pattern.matcher(lines[4]);
            if (matcher.find()) this.runwayNumber = matcher.group(2);
            matcher = pattern.matcher(lines[5]);
            if (matcher.find()) this.airportName = matcher.group(2);
            matcher = pattern.matcher(lines[6]);
            if (matcher.find()) this.airportLocation = matcher.group(2);
            matcher = pattern.matcher(lines[7]);
            if (matcher.find()) this.country = matcher.group(2);
            matcher = pattern.matcher(lines[8]);
            if (matcher.find()) this.state = matcher.group(2);
            matcher = pattern.matcher(lines[9]);
            if (matcher.find()) this.owner = matcher.group(2);
            matcher = pattern.matcher(lines[10]);
            if (matcher.find()) this.status = matcher.group(2);

            return true;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts with "<val>", then the ten values and the URL, each separated by "<val>". The leading
     * delimiter is why fromStringFromFile finds an empty field 0 and expects 12 fields.
     */
    public String toStringToFile() {
        String result = "<val>"+ident+"<val>"
                +type+"<val>"
                +airportIdent+"<val>"
                +runwayNumber+"<val>"
                +airportName+"<val>"
                +airportLocation+"<val>"
                +country+"<val>"
                +state+"<val>"
                +owner+"<val>"
                +status+"<val>"
                +url;
        return result;
    }

    public String toString() {
        String result = ident+"   "
                +type+"   "
                +airportIdent+"   "
                +runwayNumber+"   "
                +airportName+"   "
                +airportLocation+"   "
                +country+"   "
                +state+"   "
                +owner+"   "
                +status;
        return result;
    }

    /**
     * Field 0 is the empty text before the leading delimiter. Because split drops trailing empty
     * strings, a line whose URL is empty yields fewer than 12 fields and is rejected. A value that
     * itself contains "<val>" also changes the count.
     */
    public boolean fromStringFromFile(String record) {
        String[] fields = record.trim().split("<val>");
        if (fields.length == 12) {
            this.ident = fields[1];
            this.type = fields[2];
            this.airportIdent = fields[3];
            this.runwayNumber = fields[4];
            this.airportName = fields[5];
            this.airportLocation = fields[6];
            this.country = fields[7];
            this.state = fields[8];
            this.owner = fields[9];
            this.status = fields[10];
            this.url = fields[11];
            return true;
        }
        return false;
    }

    public void populateFromJCCBI(String jccbiHTML) throws Exception {
    }
}
