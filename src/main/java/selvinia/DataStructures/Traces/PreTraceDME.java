/*
 * Describes a DME trace by two strings, a link choice and a plot choice, with static lists of
 * allowed values and defaults drawn from those lists. The two strings feed a list-menu label and a
 * one-line key=value record. Producing ILS calculation text is not supported for this type.
 */
package selvinia.DataStructures.Traces;

import java.util.ArrayList;

public class PreTraceDME extends PreTrace
{

    public PreTraceDME()
    {

    }
    public PreTraceDME(String plot, String link)
    {
       this.plot = plot;
       this.link = link;
    }

    /**
     * Returns index 0 of the link list, "Uplink", which matches the link field's initial value.
     */
    public static Object getDefaultLinkParam() {
        return getAllValidLinkParams().get(0);
    }
    public static ArrayList getAllValidPlotParams() {
        ArrayList<String> s = new ArrayList();
        s.add("M/D Ratio"); //0
        s.add("Time Delay");//1
        s.add("Static");    //2
        s.add("Dynamic");   //3
        s.add("PFE");       //4
        s.add("CMN");       //5
        s.add("All");       //6

        return s;
    }
    /**
     * Returns index 3 of the plot list, "Dynamic", which matches the plot field's initial value.
     */
    public static Object getDefaultPlotParam() {
        return getAllValidPlotParams().get(3);
    }

    protected String link = "Uplink";
    protected String plot = "Dynamic";

    public static ArrayList getAllValidLinkParams() {
        ArrayList<String> s = new ArrayList();
        s.add("Uplink");
        s.add("Downlink");
        s.add("Mean");
        s.add("All");

        return s;
    }

    @Override
    public String toStringILSCalc() {
        //should not need
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public String toStringListMenu() {
        return (link + " " + plot);
    }

    public void initializeToDMEDefaults()
    {
    }
    public void setLinkType(String s)
    {
       link = s;
    }
    public String getLinkType()
    {
        return link;
    }
    public void setPlotType(String s)
    {
        plot = s;
    }
    public String getPlotType()
    {
        return plot;
    }

    @Override
    public String getAxisDescriptor()
    {
        return "Error";
    }

    /**
     * Example: prefix "T1" with the default values gives T1=Dynamic,Uplink, followed by a newline,
     * with a comma written after the link as well.
     */
    public String toStringDatFile(String prefix)
    {
        StringBuilder s = new StringBuilder();
        s.append( prefix ).append( "=" ).
          append( plot ).append( "," ).
          append( link ).append( "," ).
          append( "\n" );

        return s.toString();
    }

}
