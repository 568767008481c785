/*
 * Parses one navaid row of report HTML into an ident, a link and seven text cells, and writes and
 * reads the same nine fields as one <val>-separated line for a file. equals compares that file
 * form, and the search match tests the display form from toString.
 */
package selvinia.JCCBI;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One row of the JCCBI "Navaids" report: a navaid with the link to its data sheet.
 */
public class SelviniaRecord extends JCCBIRecord {

    /**
     * The raw row given to fromHTML; the file form leaves it out, so a record read from a file
     * keeps it empty.
     */
    String origHtml = "";

    /**
     * The href of the ident link, trimmed but otherwise as the HTML gives it.
     */
    String url = "";
    String ident = "";
    String type = "";
    String name = "";
    String location = "";
    String country = "";
    String state = "";
    String owner = "";
    String status = "";

    public SelviniaRecord() { }

    public String getIdent() {
        return ident;
    }

    public String getURL() {
        return url;
    }

    /**
     * Two records are equal when all nine saved fields match as text; origHtml plays no part.
     */
    public boolean equals(Object o) {
        if (o instanceof SelviniaRecord) {
            SelviniaRecord nr = (SelviniaRecord) o;
            if (this.toStringToFile().equals(nr.toStringToFile())) return true;
        }
        return false;
    }

    /**
     * Case-sensitive substring test on the display line, so a search can match across two fields
     * or on the "N: " prefix.
     */
    public boolean matchesSearchString(String searchString) {
        if (this.toString().contains(searchString)) return true;
        return false;
    }

    @Override
    public boolean fromHTML(String htmlTableEntryFromSelviniaHttpGet) {
        origHtml = htmlTableEntryFromSelviniaHttpGet;
        try {
            String lines[] = htmlTableEntryFromSelviniaHttpGet.trim().split("\\n");

            // The first cell holds the link to the data sheet around the ident
            Matcher link = Pattern.compile("<a href=\"([^\"]+)\"[^>]*>([^<]+)</a>").matcher(lines[1]);
            // Without a link the row is rejected, and url and ident keep their earlier values.
            if (!link.find()) return false;
            this.url = link.group(1).trim();
            this.ident = link.group(2).trim();

            // Each following line holds one table cell; capture the text between tags
            Pattern pattern = Pattern.compile("(>)([^<]+)(<)");
            Matcher matcher = null;
            matcher = pattern.matcher(lines[2]);
            // A cell with no text between tags leaves its field unchanged, which is empty for a
            // new record; captured text is neither trimmed nor unescaped.
            if (matcher.find()) this.type = matcher.group(2);
            matcher = pattern.matcher(lines[3]);
            if (matcher.find()) this.name = matcher.group(2);
            matcher = pattern.matcher(lines[4]);
            if (matcher.find()) this.location = matcher.group(2);
            matcher = pattern.matcher(lines[5]);
            if (matcher.find()) this.country = matcher.group(2);
            matcher = pattern.matcher(lines[6]);
            if (matcher.find()) this.state = matcher.group(2);
            matcher = pattern.matcher(lines[7]);
            if (matcher.find()) this.owner = matcher.group(2);
            matcher = pattern.matcher(lines[8]);
            if (matcher.find()) this.status = matcher.group(2);

            return true;
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String toStringToFile() {
        // The leading separator makes split("<val>") give an empty piece 0 and the nine values in
        // pieces 1 to 9; a value that itself contains <val> shifts the pieces after it.
        String result = "<val>"+ident+"<val>"
                +type+"<val>"
                +name+"<val>"
                +location+"<val>"
                +country+"<val>"
                +state+"<val>"
                +owner+"<val>"
                +status+"<val>"
                +url;
        return result;
    }

    public String toString() {
        String result = "N: "+ident+"   "
                +type+"   "
                +name+"   "
                +location+"   "
                +country+"   "
                +state+"   "
                +owner+"   "
                +status;
        return result;
    }

    public boolean fromStringFromFile(String record) {
        // Exactly 10 pieces are required. Example: "<val>ABC<val>VOR<val>…<val>link" gives pieces
        // "", "ABC", "VOR", … , "link". String.split drops trailing empty pieces, so a line whose
        // url is empty splits into 9 and is rejected.
        String[] fields = record.trim().split("<val>");
        if (fields.length == 10) {
            this.ident = fields[1];
            this.type = fields[2];
            this.name = fields[3];
            this.location = fields[4];
            this.country = fields[5];
            this.state = fields[6];
            this.owner = fields[7];
            this.status = fields[8];
            this.url = fields[9];
            return true;
        }
        return false;
    }
}
