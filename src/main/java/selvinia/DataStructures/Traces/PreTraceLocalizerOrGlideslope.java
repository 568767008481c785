/*
 * Describes one localizer or glideslope trace and converts it to and from the ILS calculation text
 * format. The trace holds four option strings, each chosen from a fixed static list, plus course
 * and clearance array parameters. In the text, each option is stored as its index in its list, so
 * the order of each list is part of the format. loadFromILSCalcString cuts the trace block out of
 * a whole model file and builds one instance per four-line group, and toStringILSCalcAllTraces
 * writes traces back in the same four-line layout. The toStringILSPost methods return single-digit
 * code strings, each with its own fallback for unknown values.
 */
package selvinia.DataStructures.Traces;

import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.SELVINIAUtil;

public class PreTraceLocalizerOrGlideslope extends PreTrace {

    /**
     * String options start from the static defaults, and the doubles below equal the values
     * initializeToGlideslopeDefaults sets again.
     */
    protected String switchField  = getDefaultSwitchField();
    protected String switchFilter = getDefaultSwitchFilter();
    protected String outputParam  = getDefaultOutputParam();
    protected String arrayUsed    = getDefaultArrayUsed();
    protected double crsCourseWidth = 0.7;
    protected double crsModBalance  = 0.0;
    protected double crsSBOPhase = 0.0;
    protected double clrCourseWidth = 0.7;
    protected double clrModBalance  = 0.0;
    protected double clrSBOPhase = 0.0;
    protected double crsClsSeperation = 1.0; //in DB
    protected double clrCapAngleDeg   = 1.7; //in DEG

    public PreTraceLocalizerOrGlideslope()
    {
        //nothing to do for defaults.... take care of that when we initialize everything...
    }
    /**
     * Expects the four lines of one trace, as cut out by loadFromILSCalcString. Parsing failures
     * propagate as exceptions.
     */
    public PreTraceLocalizerOrGlideslope(ArrayList<String> asciiLinesForOneTrace) throws Exception
    {
        fromStringILSCalc( asciiLinesForOneTrace );
    }


    /**
     * Resets every option and parameter to the same values the field initializers use, so earlier
     * edits are lost; the trace name is left unchanged.
     */
    public void initializeToGlideslopeDefaults(FIGlideslope fi)
    {
        switchField  = getDefaultSwitchField();
        switchFilter = getDefaultSwitchFilter();
        outputParam  = getDefaultOutputParam();
        arrayUsed    = getDefaultArrayUsed();
        crsCourseWidth = 0.7;
        crsModBalance  = 0.0;
        crsSBOPhase = 0.0;
        clrCourseWidth = 0.7;
        clrModBalance  = 0.0;
        clrSBOPhase = 0.0;
        crsClsSeperation = 1.0; //in DB
        clrCapAngleDeg   = 1.7; //in DEG

        if ( fi.getAntennaArray().getAADataClearance().getArrayEntries().size() == 0 )
        {
            arrayUsed = "Course"; //default to only the course array if the clearance array is not loaded...
        }

    }
    public void initializeToLocalizerDefaults(FILocalizer fi)
    {
        switchField  = getDefaultSwitchField();
        switchFilter = getDefaultSwitchFilter();
        outputParam  = getDefaultOutputParam();
        arrayUsed    = getDefaultArrayUsed();
        // Unlike the glideslope case, the clearance width and the course/clearance separation are
        // read from the loaded clearance antenna data instead of constants, and the cap angle is
        // set to 0.
        crsCourseWidth = 3.644865;
        crsModBalance  = 0.0;
        crsSBOPhase = 0.0;
        clrCourseWidth = fi.getAntennaArray().getAADataClearance().getClearanceWidthDeg();
        clrModBalance  = 0.0;
        clrSBOPhase = 0.0;
        crsClsSeperation = fi.getAntennaArray().getAADataClearance().getCLRCLSSeperationDB();
        clrCapAngleDeg   = 0.0; //in DEG?

        if ( fi.getAntennaArray().getAADataClearance().getArrayEntries().size() == 0 )
        {
            arrayUsed = "Course"; //default to only the course array if the clearance array is not loaded...
        }
    }

    @Override
    public String toStringListMenu() {
         // Example with glideslope defaults and the name "Trace": Trace, CDI Digital, Low Pass,
         // CRS Width: 0.7, CLS Width: 0.7, Sep: 1.0, CapAng: 1.7.
         String s = this.traceName + ", " +
                 this.outputParam + ", " +
                 this.switchFilter + ", " +
                 "CRS Width: " + this.crsCourseWidth + ", " +
                 "CLS Width: " + this.clrCourseWidth + ", " +
                 "Sep: " + this.crsClsSeperation + ", " +
                 "CapAng: " + this.clrCapAngleDeg;

         return s;
    }
    //<editor-fold defaultstate="collapsed" desc=" Handle getters and setters for all options... ">

    public static ArrayList<String> getAllValidSwitchFields()
    {
        // A new list is built on every call. Each entry's position is the numeric code that
        // toStringILSCalc writes and fromStringILSCalc reads back, so reordering the entries
        // changes the text format.
        ArrayList<String> s = new ArrayList();
        s.add("Incident"); //0
        s.add("Scattered");//1
        s.add("Total");    //2
        return s;
    }
    public static String getDefaultSwitchField()
    {
        return "Total";
    }
    /**
     * An index outside 0 to 2 throws IndexOutOfBoundsException from the list.
     */
    public static String getSwitchFieldAtIndex(int i)
    {
        return getAllValidSwitchFields().get( i );
    }
    /**
     * Uses an exact, case-sensitive match and returns -1 when the key is not in the list; for
     * example, "total" gives -1.
     */
    public static int getSwitchFieldAtKey( String key )
    {
        ArrayList l = getAllValidSwitchFields();
        for ( int i = 0; i < l.size(); i++ )
            if ( l.get( i ).equals( key ) )
                return i;

        return -1; //fail
    }
    public static ArrayList<String> getAllValidSwitchFilters()
    {
        ArrayList<String> s = new ArrayList();
        s.add("None");     //0
        s.add("Low Pass"); //1

        return s;
    }
    public static String getDefaultSwitchFilter()
    {
        return "Low Pass";
    }
    public static String getSwitchFilterAtIndex(int i)
    {
        return getAllValidSwitchFilters().get( i );
    }
    public static int getSwitchFilterAtKey( String key )
    {
        ArrayList l = getAllValidSwitchFilters();
        for ( int i = 0; i < l.size(); i++ )
            if ( l.get( i ).equals( key ) )
                return i;

        return -1; //fail
    }
    public static ArrayList<String> getAllValidOutputParams()
    {
        // The order matches getOutputParamCode's mapping from 0 to 4.
        ArrayList<String> s = new ArrayList();
        s.add("CDI Digital");//0
        s.add("CDI Analog"); //1
        s.add("Flag");       //2
        s.add("CSB Sig Str");//3
        s.add("SBO Sig Str");//4

        return s;
    }
    public static String getDefaultOutputParam()
    {
        return "CDI Digital";
    }
    public static String getOutputParamAtIndex(int i)
    {
        return getAllValidOutputParams().get( i );
    }
    public static int getOutputParamAtKey( String key )
    {
        ArrayList l = getAllValidOutputParams();
        for ( int i = 0; i < l.size(); i++ )
            if ( l.get( i ).equals( key ) )
                return i;

        return -1; //fail
    }
    public static ArrayList<String> getAllValidArraysUsed()
    {
        // Index 2, "Both", is the default unless an initialize method finds no clearance array
        // entries.
        ArrayList<String> s = new ArrayList();
        s.add("Course");   //0
        s.add("Clearance");//1
        s.add("Both");     //2
        return s;
    }
    public static String getDefaultArrayUsed()
    {
        return "Both";
    }
    public static String getArrayUsedAtIndex(int i)
    {
        return getAllValidArraysUsed().get( i );
    }
    public static int getArrayUsedAtKey( String key )
    {
        ArrayList l = getAllValidArraysUsed();
        for ( int i = 0; i < l.size(); i++ )
            if ( l.get( i ).equals( key ) )
                return i;

        return -1; //fail
    }
    public String getSwitchField() {
        return switchField;
    }

    public void setSwitchField(String switchField) {
        this.switchField = switchField;
    }

    public String getSwitchFilter() {
        return switchFilter;
    }

    public void setSwitchFilter(String switchFilter) {
        this.switchFilter = switchFilter;
    }

    public String getOutputParam() {
        return outputParam;
    }

    public void setOutputParam(String outputParam) {
        this.outputParam = outputParam;
    }

    public String getArrayUsed() {
        return arrayUsed;
    }

    public void setArrayUsed(String arrayUsed) {
        this.arrayUsed = arrayUsed;
    }

    public double getCrsCourseWidth() {
        return crsCourseWidth;
    }

    public void setCrsCourseWidth(double crsCourseWidth) {
        this.crsCourseWidth = crsCourseWidth;
    }

    public double getCrsModBalance() {
        return crsModBalance;
    }

    public void setCrsModBalance(double crsModBalance) {
        this.crsModBalance = crsModBalance;
    }

    public double getCrsSBOPhase() {
        return crsSBOPhase;
    }

    public void setCrsSBOPhase(double crsSBOPhase) {
        this.crsSBOPhase = crsSBOPhase;
    }

    public double getClrCourseWidth() {
        return clrCourseWidth;
    }

    public void setClrCourseWidth(double clrCourseWidth) {
        this.clrCourseWidth = clrCourseWidth;
    }

    public double getClrModBalance() {
        return clrModBalance;
    }

    public void setClrModBalance(double clrModBalance) {
        this.clrModBalance = clrModBalance;
    }

    public double getClrSBOPhase() {
        return clrSBOPhase;
    }

    public void setClrSBOPhase(double clrSBOPhase) {
        this.clrSBOPhase = clrSBOPhase;
    }

    public double getCrsClrSeperation() {
        return crsClsSeperation;
    }

    public void setCrsClrSeperation(double crsClsSeperation) {
        this.crsClsSeperation = crsClsSeperation;
    }

    public double getClrCapAngleDeg() {
        return clrCapAngleDeg;
    }

    public void setClrCapAngleDeg(double capAngle) {
        this.clrCapAngleDeg = capAngle;
    }
    //</editor-fold>

    @Override
    public String toStringILSCalc()
    {
        //four is switchField
        //five is switchFilter
        //six is outputParam
        //  CDI Digital    0
        //  CDI Analog     1
        //  Flag           2
        //  CSB Sig Str    3
        //  SBO Sig Str    4
        //seven is array used
        //  Course         0
        //  Clearance      1
        //  Both           2
        String s = "";
        // Example with defaults and the name "Trace": 1   1   2   1   0   2"Trace". The two
        // leading 1s fill token slots the parser skips, and the quoted name follows the last code
        // with no space.
        s += " 1   1   " +
              getSwitchFieldAtKey( switchField ) + "   " +
              getSwitchFilterAtKey( switchFilter ) + "   " +
              getOutputParamAtKey( outputParam ) + "   " +
              getArrayUsedAtKey( arrayUsed ) + "\"" + this.traceName + "\"\n";
        // Course values go on one tab-separated line; clearance values, separation and cap angle
        // go on the next. The leading tab makes the first split token empty, which is why the
        // parser reads from index 1.
        s += "\t" + this.crsCourseWidth + "\t" + this.crsModBalance + "\t" + this.crsSBOPhase + "\n";
        s += "\t" + this.clrCourseWidth + "\t" + this.clrModBalance + "\t" + this.clrSBOPhase + "\t" + this.crsClsSeperation + "\t" + this.clrCapAngleDeg + "\n";
        return s;
    }
    public void fromStringILSCalc(ArrayList<String> asciiLinesForOneTrace) throws Exception
    {
       String[] s = asciiLinesForOneTrace.get( 1 ).split( "\"" );
       if (s.length != 2 )
           throw new Exception( "PreTrace::fromStringILSCalc()... failed to parse line '" + asciiLinesForOneTrace.get( 1 ) + "'..." );

       traceName = "" + s[1] + "";
       // The leading space yields an empty token 0, so tokens 1 and 2 are the two fixed 1s and the
       // option codes sit at 3 to 6. For 1   1   2   1   0   2 that gives Total, Low Pass, CDI
       // Digital and Both.
       String[] t = s[0].split( "\\s+" );

       // A code outside its list's range throws IndexOutOfBoundsException.
       switchField  = getSwitchFieldAtIndex( SELVINIAUtil.toInt( t[3] ) );
       switchFilter = getSwitchFilterAtIndex( SELVINIAUtil.toInt( t[4] ) );
       outputParam  = getOutputParamAtIndex( SELVINIAUtil.toInt( t[5] ) );
       arrayUsed    = getArrayUsedAtIndex( SELVINIAUtil.toInt( t[6] ) );

       // Token 0 is empty because of the leading tab, and tokens 1 to 3 hold the three course
       // values.
       t = asciiLinesForOneTrace.get( 2 ).split( "\\s+" );
       crsCourseWidth    = SELVINIAUtil.toDouble( t[1] );
       crsModBalance     = SELVINIAUtil.toDouble( t[2] );
       crsSBOPhase       = SELVINIAUtil.toDouble( t[3] );
       // This clearance line needs at least six tokens after splitting, counting the empty token
       // 0.
       t = asciiLinesForOneTrace.get( 3 ).split( "\\s+" );
       clrCourseWidth    = SELVINIAUtil.toDouble( t[1] );
       clrModBalance     = SELVINIAUtil.toDouble( t[2] );
       clrSBOPhase       = SELVINIAUtil.toDouble( t[3] );
       crsClsSeperation  = SELVINIAUtil.toDouble( t[4] );
       clrCapAngleDeg    = SELVINIAUtil.toDouble( t[5] );

    }
    public static ArrayList<PreTrace> loadFromILSCalcString( String modelDatContents ) throws Exception
    {
        ArrayList<PreTrace> l = new ArrayList();
        //first, find "EN End of Input" and split the file into two groups...
        String[] s = modelDatContents.split( "EN\\s+End\\s+of\\s+Input" );
        // Exactly two pieces means the marker occurs once and some text follows it. Traces are
        // searched for only in the part after the marker.
        if ( s.length != 2 )
            throw new Exception( "Could not find EN End of Input section... Can't locate Traces..." );

        //then every four lines after "PS  ILS_WIN Output Parameters" but before
        //"OP  ILS_WIN Other Parameters" is a PreTrace
        String[] t = s[1].split( "PS\\s+ILS_WIN\\s+Output\\s+Parameters.*\\n" );
        // The split pattern consumes the rest of the Output Parameters heading line, so t[1]
        // starts on the line after it.
        if ( t.length != 2 )
            throw new Exception( "Could not find 'PS  ILS_WIN Output Parameters' section... Can't locate Traces..." );

        String[] u = t[1].split( "OP\\s+ILS_WIN\\s+Other\\s+Parameters" );
        if ( u.length != 2 )
            throw new Exception( "Could not find 'OP  ILS_WIN Other Parameters'... Can't locate Traces" );

        // The block ends where the OP heading begins, and split drops the trailing empty piece
        // left by the final newline.
        String[] v = u[0].split( "\\n" );
        for ( int i = 7; i < v.length; i+=4 )
        {
            ArrayList<String> str = new ArrayList();
            str.add( v[i  ] );
            str.add( v[i+1] );
            str.add( v[i+2] );
            str.add( v[i+3] );
            // Every group is parsed as this localizer/glideslope type.
            PreTrace trace = new PreTraceLocalizerOrGlideslope( str );
            l.add( trace );
        }

        return l;
    }

    public static String toStringILSCalcAllTraces( ArrayList<PreTrace> traces )
    {
        String s = "";
        for ( int i = 0; i < traces.size(); i++ )
        {
            // Writes a header line carrying the trace's zero-based position, for example " 1  0  0
            // 0  0" for the first; loading skips this line. Because each element's own
            // toStringILSCalc is called, a DME or VOR trace in the list throws
            // UnsupportedOperationException.
            s += " 1  " + i + "  0  0  0\n";
            s += traces.get( i ).toStringILSCalc();
        }
        return s;
    }
    @Override
    public String getAxisDescriptor()
    {
       // "Sig" matches both signal-strength outputs and "CDI" matches both CDI outputs; Flag and
       // any other value fall through to Flag Current.
       if ( getOutputParam().contains( "Sig" ) )
           return "Signal Strength";
       else if ( getOutputParam().contains( "CDI" ) )
           return "CDI";
       else
           return "Flag Current";
    }
    public Integer getOutputParamCode()
    {
        // The codes equal each value's position in getAllValidOutputParams. An unknown value is
        // printed and reported as 0, the CDI Digital code.
        if ( getOutputParam().equals("CDI Digital"))
            return 0;
        else if ( getOutputParam().equals("CDI Analog"))
            return 1;
        else if ( getOutputParam().equals("Flag"))
            return 2;
        else if ( getOutputParam().equals("CSB Sig Str"))
            return 3;
        else if ( getOutputParam().equals("SBO Sig Str"))
            return 4;
        else
        {
            System.out.println("Invalid output parameter: " + getOutputParam());
            return 0; //fill on fail :|
        }
    }
    public String toStringILSPostArraySelect()
    {
        // Returns the same codes as getArrayUsedAtKey but as strings, giving "0" (Course) instead
        // of -1 for an unknown value.
        if ( getArrayUsed().equals("Course"))
            return "0";
        else if ( getArrayUsed().equals("Clearance"))
            return "1";
        else if ( getArrayUsed().equals("Both"))
            return "2";
        else
        {
            System.out.println("Invalid array used: " + getArrayUsed());
            return "0"; //fill on fail :|
        }
    }
    public String toStringILSPostSwitchField()
    {
        // A switch on a null String throws NullPointerException. Values that match no case are
        // printed and return "0".
        switch (getSwitchField())
        {
            case "Incident":
                return "0";
            case "Scattered":
                return "1";
            case "Total":
                return "2";
        }
        //fall through to error
        System.out.println("Invalid switch field used: " + getSwitchField());
        return "0"; //fill on fail :|
    }
    public String toStringILSPostSwitchFilter()
    {
        if ( getSwitchFilter().equals("None"))
            return "0";

        // Signal-strength and flag outputs always get "0", even with Low Pass selected. For
        // example, Low Pass with Flag gives "0", while Low Pass with CDI Analog gives "1".
        if ( getOutputParam().contains( "Sig" ) ||
             getOutputParam().contains( "Flag" ) )
            return "0";

        if ( getSwitchFilter().equals("Low Pass"))
            return "1";

        System.out.println("Invalid switch filter used" + getSwitchFilter());
        return "0"; //fill on fail :|
    }
    public String toStringILSPostOutputParam()
    {
        // Both CDI outputs and Flag map to "0"; the two signal-strength outputs, and any unknown
        // value, map to "3".
        if ( getOutputParam().equals("CDI Digital") ||
             getOutputParam().equals("CDI Analog")  ||
             getOutputParam().equals("Flag") )
            return "0";

        return "3";
    }
}
