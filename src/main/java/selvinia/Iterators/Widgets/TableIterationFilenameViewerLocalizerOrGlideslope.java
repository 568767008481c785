/*
 * Abstract Swing table that stores one summary row per saved run file in nine lists: CAT I, II and
 * III, each for all areas, the critical area and the sensitive area. It rebuilds its visible rows
 * from the category and area chosen in two combo boxes, and a subclass's getCatData supplies each
 * row's cells. Clicking a row opens the saved results file at the same position in graphs and
 * draws it. Iterator values for each run are written as and read from "Values_<i>=type,value,"
 * lines. reconstructIteratorResults rereads the baseline and each run's .dat and .PTS files and
 * files every run's results under its iterator values in the container's single and pair maps.
 * Index i in catIData, graphs and iteratorValues is read as the same run throughout, so all three
 * must be filled in the same order before rows are built or results are rebuilt.
 */
package selvinia.Iterators.Widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.IterableContainer;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMDME;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;
import selvinia.SELVINIAApp;

/**
 * Table based on the file name and sorted off the category zone and area.
 * This particular implementation also allows overriding since it stores its info via
 * the baseline location and DatEnvironmentMap.
 * 
 */
abstract public class TableIterationFilenameViewerLocalizerOrGlideslope extends JTable implements MouseListener {

    //Category and area selection boxes
    public JComboBox catBox = null;
    /**
     * May stay null; getAreaFromBox then treats the area as ALL. catBox has no such fallback and
     * must be set before populating.
     */
    public JComboBox areaBox = null;

    //BEGIN WIZLOCATIONCONCEPT======================
    protected ArrayList<ArrayList<Object>> iteratorValues = new ArrayList<ArrayList<Object>>();
    //END WIZLOCATIONCONCEPT======================

    public ArrayList<String> graphs = new ArrayList<String>();
    /**
     * Read by reconstructIteratorResults to build the baseline environment map and NPPM. If the
     * file cannot be read, the exception is caught there and no run is registered.
     */
    public String baselineFilename = "notARealPath.dat";


    /**
     * Column positions 0 to 6 of a table row: file name, pattern, worst angle, then four zone
     * columns. Seven columns in all, which is the value of ROW_LENGTH_NOT_INCLUDING_ITERATOR_DATA.
     */
    final int FILENAME = 0;
    final int PATTERN = 1;
    final int ANGLE = 2;
    final int ZONE2 = 3;
    final int ZONE3 = 4;
    final int ZONE4 = 5;
    final int ZONE5 = 6;


    //Deep Storage
    //Index is Filename=0 Pattern=1 Angle=2 Zone2=3 Zone3=4
    public ArrayList< ArrayList < Object > > catIData = new ArrayList< ArrayList < Object > > ();
    public ArrayList< ArrayList < Object > > catIIData = new ArrayList< ArrayList < Object > > ();
    public ArrayList< ArrayList < Object > > catIIIData = new ArrayList< ArrayList < Object > > ();
    //Deep Storage (Redundant for Categorized Areas)
    //Index is Filename=0 Pattern=1 Angle=2 Zone2=3 Zone3=4
    public ArrayList< ArrayList < Object > > catIDataSensitive = new ArrayList< ArrayList < Object > > ();
    /**
     * Sensitive-area counterparts of the lists above. Every addCatData overload appends to these
     * in step, so index i is the same file in the all-area, critical and sensitive lists.
     */
    public ArrayList< ArrayList < Object > > catIIDataSensitive = new ArrayList< ArrayList < Object > > ();
    public ArrayList< ArrayList < Object > > catIIIDataSensitive = new ArrayList< ArrayList < Object > > ();
    //Deep Storage (Redundant for Categorized Areas)
    //Index is Filename=0 Pattern=1 Angle=2 Zone2=3 Zone3=4
    public ArrayList< ArrayList < Object > > catIDataCritical = new ArrayList< ArrayList < Object > > ();
    /**
     * Critical-area counterparts, kept in step with the all-area and sensitive lists in the same
     * way.
     */
    public ArrayList< ArrayList < Object > > catIIDataCritical = new ArrayList< ArrayList < Object > > ();
    public ArrayList< ArrayList < Object > > catIIIDataCritical = new ArrayList< ArrayList < Object > > ();

    /**
     * Seven fixed cells per row (FILENAME through ZONE5). Any iterator data would come after them.
     */
    public static final int ROW_LENGTH_NOT_INCLUDING_ITERATOR_DATA = 7;

    //Value types that may be rebuilt from a saved file through their String constructor
    private static final List<String> STRING_CONSTRUCTED_VALUE_TYPES = Arrays.asList(
            String.class.getName(), Float.class.getName(), Long.class.getName(),
            Short.class.getName(), Byte.class.getName(), Boolean.class.getName(),
            AEEntry.class.getName());


    /**
     * Must be called before populateFromCatAndArea, because getCatFromBox dereferences catBox
     * without a null check.
     */
    public void setCatBox(JComboBox catBox) {
        this.catBox = catBox;
    }

    /**
     * Optional; without it every lookup uses all areas.
     */
    public void setAreaBox(JComboBox areaBox) {
        this.areaBox = areaBox;
    }

    //BEGIN WIZLOCATIONCONCEPT======================
    public void setIteratorValues(ArrayList<ArrayList<Object>> values) {
        // Stores the given list itself, not a copy. Entry k holds the values for run k, one per
        // iterator, in the same order as the IterableContainer indexes used by the callbacks.
        this.iteratorValues = values;
    }
    //END WIZLOCATIONCONCEPT======================

    /**
     * To be used when adding CAT I data.
     * @param fileName
     * @param pattern
     * @param WorstAngle
     * @param ZoneII
     * @param ZoneIII
     */
    public void addCatData(String fileName, String pattern, float WorstAngle, float WorstAngleCritical, float WorstAngleSensitive, String ZoneII, String ZoneIII, String ZoneIICritical, String ZoneIIICritical, String ZoneIISensitive, String ZoneIIISensitive){
        ArrayList<Object> temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngle);

        temp.add(ZoneII);
        temp.add(ZoneIII);

        catIData.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleCritical);

        temp.add(ZoneIICritical);
        temp.add(ZoneIIICritical);

        catIDataCritical.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleSensitive);

        temp.add(ZoneIISensitive);
        temp.add(ZoneIIISensitive);

        catIDataSensitive.add(temp);
    }


    /**
     * To be used when adding CAT II data.
     * @param fileName
     * @param pattern
     * @param WorstAngle
     * @param ZoneII
     * @param ZoneIII
     * @param ZoneIV
     */
    public void addCatData(String fileName, String pattern, float WorstAngle,float WorstAngleCritical,float WorstAngleSensitive, String ZoneII, String ZoneIII, String ZoneIV,
           String ZoneIICritical, String ZoneIIICritical, String ZoneIVCritical,
           String ZoneIISensitive, String ZoneIIISensitive, String ZoneIVSensitive){
        ArrayList<Object> temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngle);

        temp.add(ZoneII);
        temp.add(ZoneIII);
        temp.add(ZoneIV);

        catIIData.add(temp);


        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleCritical);

        temp.add(ZoneIICritical);
        temp.add(ZoneIIICritical);
        temp.add(ZoneIVCritical);

        catIIDataCritical.add(temp);


        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleSensitive);

        temp.add(ZoneIISensitive);
        temp.add(ZoneIIISensitive);
        temp.add(ZoneIVSensitive);

        catIIDataSensitive.add(temp);
    }


    /**
     * To be used when adding CAT III data.
     * @param fileName
     * @param pattern
     * @param WorstAngle
     * @param ZoneII
     * @param ZoneIII
     * @param ZoneIV
     * @param ZoneV
     */
    public void addCatData(String fileName, String pattern, float WorstAngle,float WorstAngleCritical, float WorstAngleSensitive, String ZoneII, String ZoneIII, String ZoneIV, String ZoneV,
            String ZoneIICritical, String ZoneIIICritical, String ZoneIVCritical, String ZoneVCritical,
            String ZoneIISensitive, String ZoneIIISensitive, String ZoneIVSensitive, String ZoneVSensitive){
        // CAT III entry: same pattern, with four zone strings in each row.
        ArrayList<Object> temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngle);

        temp.add(ZoneII);
        temp.add(ZoneIII);
        temp.add(ZoneIV);
        temp.add(ZoneV);

        catIIIData.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleCritical);

        temp.add(ZoneIICritical);
        temp.add(ZoneIIICritical);
        temp.add(ZoneIVCritical);
        temp.add(ZoneVCritical);

        catIIIDataCritical.add(temp);


        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleSensitive);

        temp.add(ZoneIISensitive);
        temp.add(ZoneIIISensitive);
        temp.add(ZoneIVSensitive);
        temp.add(ZoneVSensitive);


        catIIIDataSensitive.add(temp);
    }

    /**
     * To be used to add entries that include all categories together.
     */
    public void addCatData(String fileName, String pattern, float WorstAngle,float WorstAngleCritical, float WorstAngleSensitive, String ZoneII, String ZoneIII,
                                                             String ZoneIICritical, String ZoneIIICritical,
                                                             String ZoneIISensitive, String ZoneIIISensitive,
                                                             float WorstAngleII,float WorstAngleCriticalII, float WorstAngleSensitiveII,
                                                             String ZoneIIII, String ZoneIIIIII,
                                                             String ZoneIIICritical2, String ZoneIIIIICritical,
                                                             String ZoneIIISensitive2, String ZoneIIIIISensitive,
                                                             float WorstAngleIII,float WorstAngleCriticalIII, float WorstAngleSensitiveIII,
                                                             String ZoneIIIIII1, String ZoneIIIIIIIII,
                                                             String ZoneIIIIIICritical1, String ZoneIIIIIIICritical,
                                                             String ZoneIIIIIISensitive1, String ZoneIIIIIIISensitive){
        //CAT I
        ArrayList<Object> temp = new ArrayList<Object>();

        // Combined entry: appends one row to each of the nine lists. Every row here holds only two
        // zone strings, taken from the first, second and third parameter groups in turn.
        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngle);

        temp.add(ZoneII);
        temp.add(ZoneIII);

        catIData.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleCritical);

        temp.add(ZoneIICritical);
        temp.add(ZoneIIICritical);

        catIDataCritical.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleSensitive);

        temp.add(ZoneIISensitive);
        temp.add(ZoneIIISensitive);

        catIDataSensitive.add(temp);

        //CAT II
        temp = new ArrayList<Object>();

        // The CAT II rows use the second group of parameters: WorstAngleII and the zone strings
        // that follow it.
        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleII);

        temp.add(ZoneIIII);
        temp.add(ZoneIIIIII);

        catIIData.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleCriticalII);

        temp.add(ZoneIIICritical2);
        temp.add(ZoneIIIIICritical);

        catIIDataCritical.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleSensitiveII);

        temp.add(ZoneIIISensitive2);
        temp.add(ZoneIIIIISensitive);

        catIIDataSensitive.add(temp);

        //CAT III
        temp = new ArrayList<Object>();

        // The CAT III rows use the third group of parameters: WorstAngleIII and the zone strings
        // that follow it.
        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleIII);

        temp.add(ZoneIIIIII1);
        temp.add(ZoneIIIIIIIII);

        catIIIData.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleCriticalIII);

        temp.add(ZoneIIIIIICritical1);
        temp.add(ZoneIIIIIIICritical);

        catIIIDataCritical.add(temp);

        temp = new ArrayList<Object>();

        temp.add(fileName);
        temp.add(pattern);
        temp.add(WorstAngleSensitiveIII);

        temp.add(ZoneIIIIIISensitive1);
        temp.add(ZoneIIIIIIISensitive);

        catIIIDataSensitive.add(temp);
    }
    

    /**
     * A clicked row number is used directly as an index into graphs. populateFromCatAndArea adds
     * one row per catIData index, in order, so graphs must list run files in that same order and
     * have at least as many entries as the table has rows.
     */
    public void mouseClicked(MouseEvent e) {
        System.out.println("Mouse clicked: table");

        int col = this.columnAtPoint(e.getPoint());
        int row = this.rowAtPoint(e.getPoint());

        // columnAtPoint and rowAtPoint return -1 when the point lies outside every cell, so clicks
        // on empty table area do nothing.
        if (col == -1 || row == -1) {

            System.out.println("Not a cell.");


        }else{
            System.out.println(" A cell ");
            SimulationResults sr = new SimulationResults(null);
            SimulationResults results = sr;
            try {
                // A missing file raises FileNotFoundException, which is logged, and nothing is
                // drawn. Other exceptions from this block are not caught here.
                sr = SimulationResults.fromSavedFile(graphs.get(row));
                // Draws the loaded results into the navModel of the application's main view.
                sr.toGraph(SELVINIAApp.getSELVINIAView().navModel);
            } catch (FileNotFoundException ex) {
                Logger.getLogger(TableIterationFilenameViewerLocalizer.class.getName()).log(Level.SEVERE, null, ex);
            }

        }


    }


    /**
     * This and the three methods below exist only to satisfy MouseListener and do nothing.
     */
    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Determines if criteria list should have ICAO standards.
     * @param cat 
     * @return 
     */
    protected boolean useICAO(ZoneRangeCalculator.Category cat) {
        if(cat == ZoneRangeCalculator.Category.CATII && SELVINIAApp.getSELVINIAView().getTraceTab().useICAOTolerences.isSelected())
            return true;
        return false;
    }

    /**
     * Populates the values based on the selections.  Clears the table.
     */
    void populateFromCatAndArea() {
        // Removes every row, then adds one row for each index of catIData, so the size of catIData
        // sets the row count whatever category is chosen.
        System.out.println("Populating.");
        //Clear the table
        while(((DefaultTableModel)(DefaultTableModel)this.getModel()).getRowCount() != 0)
                ((DefaultTableModel)(DefaultTableModel)this.getModel()).removeRow(0);

        // The subclass's getCatData picks the list for the selected category and area and returns
        // the cells of row i as an Object array.
        for(int i=0; i < catIData.size(); i ++){
            //We are filtering by area and category
            Object [] rowData = (getCatData(getCatFromBox(), getAreaFromBox(), i));

            // Rows are added only when the model is a DefaultTableModel. Columns 3 to 6, the four
            // zone columns, then get the colouring renderer below, so the column model needs at
            // least seven columns.
            if(this.getModel() instanceof DefaultTableModel){
                //Flag as red for anything >100%


                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
                  // Colours a cell from the text before its first '%'. Because String.split drops
                  // trailing empty pieces, "120%" gives one piece and is not recoloured, while
                  // "120% (x)" gives two pieces, so 120 is parsed and the text turns red.
                  public Component getTableCellRendererComponent(  JTable table,
                                               Object value, boolean isSelected,boolean hasFocus, int row, int column) {
                        super.getTableCellRendererComponent(table,
                                                   value,isSelected,hasFocus,row,column);
                        if(value!=null)
                        System.out.println(value.toString()); else System.out.println("Null value.");
                        String s = "";
                        if(value != null) s = value.toString();
                        String [] t = s.split("%");
                        if(t.length > 1) {
                            Double d = 0.0;
                            // The infinity sign is treated as positive infinity, so it always
                            // counts as over 100. Any other text before the '%' must be a valid
                            // number, or parseDouble throws NumberFormatException.
                            if(t[0].equals("\u221e"))
                              d = Double.POSITIVE_INFINITY;
                            else
                              d = Double.parseDouble(t[0]);
                        System.out.println(d);

                        // The test is strict: exactly 100.0 stays black, and 100.01 turns red.
                        if(d>100.0){
                            setForeground(Color.red);
                        }else{
                            setForeground(Color.black);
                        }
                        }

                        // The same renderer instance is reused for every cell it paints, so each
                        // call sets its colour again.
                        return this;
                  }
                };


                //Add Row
                ((DefaultTableModel)(DefaultTableModel)this.getModel()).addRow(rowData);
                //Setup Renderer
                for(int j=3; j < 7; j ++ ) this.getColumnModel().getColumn(j).setCellRenderer(renderer);
            }

        }

    }

    /**
     * Matches the selected item's text exactly; any other text gives ERROR. A combo box with no
     * selection makes getSelectedItem return null, and the toString call then throws.
     */
    private ZoneRangeCalculator.Category getCatFromBox() {
        if(catBox.getSelectedItem().toString().equals("CAT I"))
             return ZoneRangeCalculator.Category.CATI;
        if(catBox.getSelectedItem().toString().equals("CAT II"))
             return ZoneRangeCalculator.Category.CATII;
        if(catBox.getSelectedItem().toString().equals("CAT III"))
             return ZoneRangeCalculator.Category.CATIII;

        return ZoneRangeCalculator.Category.ERROR;
    }

    /**
     * With no area box the whole table behaves as all areas. An unknown text gives ERROR.
     */
    private ZoneRangeCalculator.InspectionArea getAreaFromBox() {
        if(areaBox == null) return ZoneRangeCalculator.InspectionArea.ALL;

        if(areaBox.getSelectedItem().toString().equals("All Areas"))
             return ZoneRangeCalculator.InspectionArea.ALL;
        if(areaBox.getSelectedItem().toString().equals("Sensitive Area"))
             return ZoneRangeCalculator.InspectionArea.SENSITIVE;
        if(areaBox.getSelectedItem().toString().equals("Critical Area"))
             return ZoneRangeCalculator.InspectionArea.CRITICAL;

        return ZoneRangeCalculator.InspectionArea.ERROR;
    }


    /***
     * Builds the row for the given category, area and index.
     *
     * @return an object array used in create the row.
     *
     */
    abstract Object[] getCatData(ZoneRangeCalculator.Category cat,  ZoneRangeCalculator.InspectionArea area, int i);

    /**
     *  Generic interface to:
     *
     * -Serialize parameters to a standard save format
     * when defining the file name
     *
     * -Read a file from a set of generic parameters from an
     * HashMap
     */
    abstract String toStringITL();

    /**
     * Subclasses restore their state from a map of saved key/value pairs. parseIteratorValues
     * takes the same map type and reads its SIZE and Values_<i> entries.
     */
    abstract  void fromFileITL(HashMap<String, String> m);


    //BEGIN WIZLOCATIONCONCEPT======================
    void parseIteratorValues(HashMap<String, String> m) {

       // Appends to iteratorValues without clearing it first. Any failure, such as a missing SIZE
       // (parseInt of null) or an unsupported type, is printed and stops parsing, and the runs
       // read before the failure stay in the list.
       try{


       int size = Integer.parseInt(m.get("SIZE"));

        for(int i=0; i< size; i++)
        {
            // A missing Values_<i> key is skipped, so iteratorValues then holds fewer entries than
            // SIZE.
            String s = m.get("Values_"+i);
            if(s != null){
                // Tokens alternate type name and value. For example,
                // "java.lang.Integer,5,java.lang.Double,2.5," splits into four tokens, because the
                // trailing empty piece is dropped, and yields [5, 2.5]. An unpaired last token is
                // ignored, and a value that itself contains a comma would shift the pairing.
                String [] ss = s.split(",");
                ArrayList<Object> values = new ArrayList<Object>();
                for(int j=0; j<ss.length - 1; j+=2)
                {
                    // Uses contains, not equals, so any type name containing "Integer" is parsed
                    // as an Integer; likewise "Double" below.
                    if(ss[j].contains("Integer"))
                    {
                        Integer x = Integer.parseInt(ss[j+1]);
                        values.add(x);
                    }else{
                    if(ss[j].contains("Double"))
                    {
                        Double x = Double.parseDouble(ss[j+1]);
                        values.add(x);
                    }else{
                        //Other supported types are rebuilt through their String constructor
                        if(!STRING_CONSTRUCTED_VALUE_TYPES.contains(ss[j]))
                            throw new IllegalArgumentException("Unsupported iterator value type: " + ss[j]);
                        Class<?> cl = Class.forName(ss[j]);

                        Constructor<?> cons = cl.getConstructor(String.class);

                        Object ob = cons.newInstance(ss[j+1]);
                        values.add(ob);
                    }
                    }
                    
                }
                iteratorValues.add(values);
            }
            
        }
       }catch(Exception e){
           e.printStackTrace();
       }

    }
      
    /**
     * Writes one "Values_<i>=" line per run with a "type,value," pair for each value, e.g.
     * "Values_0=java.lang.Integer,5,java.lang.Double,2.5,". No SIZE line is written here. Each
     * value's toString must read back through parseIteratorValues, and a null value would throw
     * here.
     */
    protected String toStringIteratorValues() {
        String s = "";

        for(int i=0; i< iteratorValues.size(); i++)
        {
            s+="Values_" + i +"=";
            ArrayList<Object> l = iteratorValues.get(i);
            for(int j=0; j< l.size(); j++)
            {
               s += l.get(j).getClass().getName() + "," + l.get(j).toString() + ",";
            }
            s += "\n";
        }

        return s;
    }
    //END WIZLOCATIONCONCEPT======================


    //Determine the method to restore Iterators.
    void reconstructIteratorResults(IterableContainer iterators) {

       try{
       // The baseline .dat text is parsed twice: once into an environment map and once to pick the
       // NPPM kind.
       String dat = SELVINIAUtil.readASCIITextFile(baselineFilename);
       //GOAL:  We want to manufacture our NPPM.  Manually create Enviroment Pair Map
       DatEnvironmentMap m = new DatEnvironmentMap();
       m.fromString(dat);
       NPPM nppm = null;

       // The checks run in order: localizer, glideslope, VOR, DME. VOR and DME both build an
       // NPPMDME. If none match, nppm stays null and is still passed on.
       if(NPPM.isLocalizerDataModel(dat)) nppm = NPPMLocalizer.New(dat); else
        if(NPPM.isGlideslopeDataModel(dat)) nppm = NPPMGlideslope.New(dat); else
         if (NPPM.isVORDataModel(dat)) nppm = NPPMDME.New(dat); else
            if (NPPM.isDMEDataModel(dat)) nppm = NPPMDME.New(dat);
            else System.out.println("NOT A LOC OR GS OR VOR OR DME FILE...\n");

       // Sets up the caller's iterators from the baseline. These iterator objects are the keys
       // under which every run's results are filed below.
       iterators.useEnvironmentMapToInitializeIterators(m, nppm);


       // One pass per run. The run's file name comes from graphs and its iterator values from
       // iteratorValues at the same index.
       for(int i=0; i<catIData.size(); i++)
       {
           // The last four characters are cut off as the extension; e.g. "run7.abc" becomes
           // "run7", and the code then reads run7.dat and run7.PTS. A name shorter than four
           // characters throws, which ends the loop through the catch below.
           String f = graphs.get(i);
           //Drop extension
           f = f.substring(0,f.length() - 4) ;
           String fdat = f+".dat";
          //Load the environment map to define the iterators
           //We have to pull the file appropriate to this run
           DatEnvironmentMap m2 = new DatEnvironmentMap();

           String dat2 = SELVINIAUtil.readASCIITextFile(fdat);
           m2.fromString(dat2);

           NPPM nppm2 = null;


           if(NPPM.isLocalizerDataModel(dat2)) nppm2 = NPPMLocalizer.New(dat2); else
            if(NPPM.isGlideslopeDataModel(dat2)) nppm2 = NPPMGlideslope.New(dat2); else
             if (NPPM.isVORDataModel(dat2)) nppm2 = NPPMDME.New(dat2); else
                if (NPPM.isDMEDataModel(dat2)) nppm2 = NPPMDME.New(dat2);
                else System.out.println("NOT A LOC OR GS OR VOR OR DME FILE...\n");

           // Results for this run are built with the run's own NPPM and then filled from the .PTS
           // file.
           SimulationResults sr = new SimulationResults(nppm2);
           IterableContainer itr = new IterableContainer(null);
           itr.useEnvironmentMapToInitializeIterators(m2, nppm2);

           //Get PTS results

           String fpts = f+".PTS";

           // The loaded results object is what all three callbacks below file under this run's
           // iterator values.
           sr.fromPTSFile(fpts);

            //Three possible cases based on distribution of default results

            //No Default results..
            //Good
            //Signal all
            //Single-Default
            //Primary key on Primary Default, null on secondary default
            //Double-Default
            //Primary-key on Primary, Secondary key on Secondary
            zeroCallbacks(iterators, i, sr);
            // The three callbacks follow zeroCallbacks in this order for every run. zeroCallbacks
            // always writes; singleCallbacks writes only when exactly one iterator is default, and
            // doubleCallbacks only when exactly two are. A later put with the same key path
            // replaces an earlier one, so the last run with a given value combination wins.
            singleCallbacks(iterators, i, sr);
            doubleCallbacks(iterators, i,sr);

       }

       }catch(Exception e){
           // Any failure stops the remaining runs, and the results filed so far stay in the maps.
           e.printStackTrace();
       }
       

       
    }

    /**
     *
     * This method takes the iteratos and returns two results that are default.  null if more or less than two.
     * @param iterators
     * @return
     */
    protected ArrayList<Integer> Candidate2D(IterableContainer iterators) {
        // Gathers in ascending order the indexes of iterators whose isDefault is true, and returns
        // null as soon as a third turns up. For example, defaults at 1 and 4 among five iterators
        // give [1, 4]; defaults at 0, 2 and 3 give null once index 3 is seen; a single default
        // also gives null.
        ArrayList<Integer> l = new ArrayList<Integer>();

        for(int i=0; i<iterators.size(); i++)
        {
            if(iterators.get(i).isDefault())
                l.add(i);
            if(l.size() > 2) return null;
        }

        if(l.size() == 2) return l;
        else return null;
    }

   /**
     *
     * This method takes the iteratos and returns single results that are default.  null if more or less than one.
     * @param iterators
     * @return
     */
    protected ArrayList<Integer> Candidate1D(IterableContainer iterators) {
        // Returns null as soon as a second default turns up. For example, only index 2 default
        // gives [2]; no default, or two defaults, give null.
        ArrayList<Integer> l = new ArrayList<Integer>();

        for(int i=0; i<iterators.size(); i++)
        {
            if(iterators.get(i).isDefault())
                l.add(i);
            if(l.size() > 1) return null;
        }

        if(l.size() == 1) return l;
        else return null;
    }

    /**
     * Cases where no degrees of freedom(iterators) apply.
     * All combinations return sr in that case
     *
     * Single Map <IFACEIterable, HashMap>
     *   -HashMap <Object(Iteration Object), SimulationResults>
     *
     * Pairs Hash <IFaceIterable, Hash>
     *   -Hash <Object(Iteration Object First), Hash>
     *      -Hash <IFaceIterable (Second), Hash>
     *             -Hash <Object(Iteration Object Second), SimulationResults>
     * @param iterators
     * @param k
     */
    private void zeroCallbacks(IterableContainer iterators, int k, SimulationResults sr) {

        // Entries are put into the maps returned by getResults(). The precondition is that
        // iteratorValues.get(k) has at least iterators.size() values, in iterator order.
        HashMap<IFaceIterable,HashMap<Object,SimulationResults>> singleMap = iterators.getResults().getSingleMapRaw();
        HashMap<IFaceIterable,HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>> pairMap = iterators.getResults().getPairMapRaw();

        //Step 1: Add all singles
        for(int i=0; i<iterators.size(); i++)
        {
           if(singleMap.get(iterators.get(i)) == null) singleMap.put(iterators.get(i), new HashMap<Object,SimulationResults>());
           // Files this run under each iterator at that iterator's own value in run k.
           singleMap.get(iterators.get(i)).put(iteratorValues.get(k).get(i), sr);
        }

        //Store every combination based on our values.
        for(int i=0; i<iterators.size(); i++)
            for(int j=0; j<iterators.size(); j++)
            {
                // Missing levels are created lazily, then sr is stored for every ordered pair (i,
                // j), including i equal to j. With n iterators that is n squared leaf entries per
                // run. For example, iterators A=3 and B=0.5 give A/3/A/3, A/3/B/0.5, B/0.5/A/3 and
                // B/0.5/B/0.5.
                if(pairMap.get(iterators.get(i)) == null) pairMap.put(iterators.get(i), new HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>());
                if(pairMap.get(iterators.get(i)).get(iteratorValues.get(k).get(i)) == null) pairMap.get(iterators.get(i)).put(iteratorValues.get(k).get(i), new HashMap<IFaceIterable,HashMap<Object,SimulationResults>>());
                if(pairMap.get(iterators.get(i)).get(iteratorValues.get(k).get(i)).get(iterators.get(j)) == null) pairMap.get(iterators.get(i)).get(iteratorValues.get(k).get(i)).put(iterators.get(j), new HashMap<Object,SimulationResults> ());
                pairMap.get(iterators.get(i)).get(iteratorValues.get(k).get(i)).get(iterators.get(j)).put(iteratorValues.get(k).get(j), sr);
            }

    }

   /**
     * Cases where one degree of freedom(iterator) apply.
     * One result is default.
     *
     * Single Map <IFACEIterable, HashMap>
     *   -HashMap <Object(Iteration Object), SimulationResults>
     *
     * Pairs Hash <IFaceIterable, Hash>
     *   -Hash <Object(Iteration Object First), Hash>
     *      -Hash <IFaceIterable (Second), Hash>
     *             -Hash <Object(Iteration Object Second), SimulationResults>
     *
     */
    private void singleCallbacks(IterableContainer iterators, int i, SimulationResults sr) {
        // Runs only when exactly one iterator is default. That iterator's index becomes first and
        // is paired with every iterator, including itself.
        ArrayList<Integer> list = Candidate1D(iterators);
        if(list != null)
        {
            Integer first = list.get(0);

            HashMap<IFaceIterable,HashMap<Object,SimulationResults>> singleMap = iterators.getResults().getSingleMapRaw();
            if(singleMap.get(iterators.get(first)) == null) singleMap.put(iterators.get(first), new HashMap<Object,SimulationResults>());
            // Same key path as zeroCallbacks used for this iterator and run, so it holds the same
            // sr.
            singleMap.get(iterators.get(first)).put(iteratorValues.get(i).get(first), sr);

            // For each second, sr is stored under first→second and, below, under second→first, so
            // a lookup finds it from either side.
            for(int second = 0; second<iterators.size(); second++)
            {
                HashMap<IFaceIterable,HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>> map = iterators.getResults().getPairMapRaw();
                if(map.get(iterators.get(first)) == null) map.put(iterators.get(first), new HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>());
                if(map.get(iterators.get(first)).get(iteratorValues.get(i).get(first)) == null) map.get(iterators.get(first)).put(iteratorValues.get(i).get(first),  new HashMap<IFaceIterable,HashMap<Object,SimulationResults>>());
                if(map.get(iterators.get(first)).get(iteratorValues.get(i).get(first)).get(iterators.get(second)) == null) map.get(iterators.get(first)).get(iteratorValues.get(i).get(first)).put(iterators.get(second), new HashMap<Object,SimulationResults> ());
                map.get(iterators.get(first)).get(iteratorValues.get(i).get(first)).get(iterators.get(second)).put(iteratorValues.get(i).get(second), sr);
                //Cross-Over the other way
                if(map.get(iterators.get(second)) == null) map.put(iterators.get(second), new HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>());
                if(map.get(iterators.get(second)).get(iteratorValues.get(i).get(second)) == null) map.get(iterators.get(second)).put(iteratorValues.get(i).get(second),  new HashMap<IFaceIterable,HashMap<Object,SimulationResults>>());
                if(map.get(iterators.get(second)).get(iteratorValues.get(i).get(second)).get(iterators.get(first)) == null) map.get(iterators.get(second)).get(iteratorValues.get(i).get(second)).put(iterators.get(first), new HashMap<Object,SimulationResults> ());
                map.get(iterators.get(second)).get(iteratorValues.get(i).get(second)).get(iterators.get(first)).put(iteratorValues.get(i).get(first), sr);

            }
        }
    }

     /**
     * Cases where two degrees of freedom(iterators) apply.
     * Two results are default.
     *
     * Single Map <IFACEIterable, HashMap>
     *   -HashMap <Object(Iteration Object), SimulationResults>
     *
     * Pairs Hash <IFaceIterable, Hash>
     *   -Hash <Object(Iteration Object First), Hash>
     *      -Hash <IFaceIterable (Second), Hash>
     *             -Hash <Object(Iteration Object Second), SimulationResults>
     *
     */
    private void doubleCallbacks(IterableContainer iterators, int i, SimulationResults sr) {
        // Runs only when exactly two iterators are default. Candidate2D scans in ascending order,
        // so first is always less than second.
        ArrayList<Integer> list = Candidate2D(iterators);
        if(list != null)
        {
            Integer first = list.get(0);
            Integer second = list.get(1);

            // The pair map is fetched once, and the two default iterators are linked under their
            // own values for this run.
            HashMap<IFaceIterable,HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>> map = iterators.getResults().getPairMapRaw();
            if(map.get(iterators.get(first)) == null) map.put(iterators.get(first), new HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>());
            if(map.get(iterators.get(first)).get(iteratorValues.get(i).get(first)) == null) map.get(iterators.get(first)).put(iteratorValues.get(i).get(first),  new HashMap<IFaceIterable,HashMap<Object,SimulationResults>>());
            if(map.get(iterators.get(first)).get(iteratorValues.get(i).get(first)).get(iterators.get(second)) == null) map.get(iterators.get(first)).get(iteratorValues.get(i).get(first)).put(iterators.get(second), new HashMap<Object,SimulationResults> ());
            // Stores sr under the path first iterator → its value → second iterator → its value.
            map.get(iterators.get(first)).get(iteratorValues.get(i).get(first)).get(iterators.get(second)).put(iteratorValues.get(i).get(second), sr);
            //Cross-Over the other way
            if(map.get(iterators.get(second)) == null) map.put(iterators.get(second), new HashMap<Object,HashMap<IFaceIterable,HashMap<Object,SimulationResults>>>());
            // Mirror path from the second iterator back to the first, so the pair is found from
            // either side.
            if(map.get(iterators.get(second)).get(iteratorValues.get(i).get(second)) == null) map.get(iterators.get(second)).put(iteratorValues.get(i).get(second),  new HashMap<IFaceIterable,HashMap<Object,SimulationResults>>());
            if(map.get(iterators.get(second)).get(iteratorValues.get(i).get(second)).get(iterators.get(first)) == null) map.get(iterators.get(second)).get(iteratorValues.get(i).get(second)).put(iterators.get(first), new HashMap<Object,SimulationResults> ());
            map.get(iterators.get(second)).get(iteratorValues.get(i).get(second)).get(iterators.get(first)).put(iteratorValues.get(i).get(first), sr);

        }
    }



}
