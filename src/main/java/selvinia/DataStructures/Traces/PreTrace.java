package selvinia.DataStructures.Traces;

/**
 * Multiple traces can be run off of a model, an array of these preTraces
 * tells the program how to run the model, name the traces, output the simulation
 * results, and plot them on graphs
 *
 */
abstract public class PreTrace
{
    String traceName = "Trace";

    /**
     * Text block for the ILS calculation model file. The DME and VOR subclasses throw for it.
     */
    public abstract String toStringILSCalc();
    public abstract String toStringListMenu();
    public String getTraceName()
    {
        return traceName;
    }
    public void setTraceName(String s)
    {
        traceName = s;
    }
    /**
     * Label for the graph axis this trace is plotted on.
     */
    public abstract String getAxisDescriptor();



}
