/*
 * Describes a VOR trace by four free strings: plot type, output type, signal-strength units and
 * model type. These start empty until the constructor, the setters or initializeToVORDefaults fill
 * them. They are rendered as a list-menu label, a comma-separated key=value record and an axis
 * title. Producing ILS calculation text is not supported for this type.
 */
package selvinia.DataStructures.Traces;

import java.util.ArrayList;

public class PreTraceVOR extends PreTrace {

    public static final String ALFORD_LOOP = "Physical Alford Loop";
    public static final String IDEAL_POINT_SOURCE = "Ideal Point Source";

    /**
     * Builds a new list on every call; index 0, "Brg Error", is what getDefaultOutputParam
     * returns.
     */
    public static ArrayList getAllValidOutputParams() {
        ArrayList<String> s = new ArrayList();
        //default is bearing error... since it is the first item...
        s.add("Brg Error"); //0
        s.add("Direct SS"); //1
        s.add("Reflected SS"); //2
        s.add("Total SS"); //3

        return s;
    }

    public static Object getDefaultOutputParam() {
        return getAllValidOutputParams().get(0);
    }

    String plotType = "";
    String outputType = "";
    String SSUnits = "";
    String modelType = "";

    public PreTraceVOR() {
    }

    public PreTraceVOR(String plotType, String outputType, String SSUnits, String modelType) {
        this.plotType = plotType;
        this.outputType = outputType;
        this.SSUnits = SSUnits;
        this.modelType = modelType;
    }

    @Override
    public String toStringILSCalc() {
        //should not need
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Sets only the units, output type and model type; plotType and the trace name keep their
     * current values.
     */
    public void initializeToVORDefaults() {
        this.SSUnits = "deg";
        this.outputType = "Brg Error";
        this.modelType = IDEAL_POINT_SOURCE;
    }

    @Override
    public String toStringListMenu() {
        String s = this.traceName + ", " + this.outputType + ", " + this.SSUnits + ", " + this.modelType;
        return s;
    }

    //<editor-fold defaultstate="collapsed" desc=" Handle getters and setters for all options... ">
    public void setSSUnits(String SSUnits) {
        this.SSUnits = SSUnits;
    }

    public String getSSUnits() {
        return this.SSUnits;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    public String getOutputType() {
        return this.outputType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getModelType() {
        return this.modelType;
    }

    //</editor-fold>

    public String toStringDatFile(String prefix) {
        // Example: prefix "V1" after initializeToVORDefaults, with plotType still empty, gives
        // V1=,Brg Error,deg,Ideal Point Source followed by a newline.
        StringBuilder s = new StringBuilder();
        s.append(prefix).append("=").
                append(plotType).append(",").
                append(outputType).append(",").
                append(SSUnits).append(",").
                append(modelType).append("\n");

        return s.toString();
    }

    @Override
    public String getAxisDescriptor() {
        // Both checks are case-sensitive substring tests. "Total SS" with units "dB" gives Signal
        // Strength, with "deg" gives Normalized Signal Strength, and any output type without "SS"
        // gives Brg Error.
        if ( this.getOutputType().contains( "SS" ) &&
             this.getSSUnits().contains( "dB" ) )
            return "Signal Strength";
        else if ( this.getOutputType().contains( "SS" ) )
            return "Normalized Signal Strength";
        else
           return "Brg Error";
    }

}
