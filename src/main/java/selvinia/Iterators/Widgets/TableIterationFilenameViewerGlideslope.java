/*
 * Glideslope variant of the localizer/glideslope iteration table. It keeps result rows in nine
 * inherited lists, one for each category (CATI, CATII, CATIII) and inspection area (all,
 * sensitive, critical), along with inherited graph file paths and per-row iterator values.
 * getCatData turns one row of the chosen list into table cells, and mouseClicked loads and graphs
 * the saved results for a clicked row. toStringITL and fromFileITL write and read the same rows as
 * key=value lines.
 */
package selvinia.Iterators.Widgets;

import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIteratee;
import selvinia.SELVINIAApp;

import org.apache.commons.lang3.ArrayUtils;

public class TableIterationFilenameViewerGlideslope extends TableIterationFilenameViewerLocalizerOrGlideslope {
    /**
     * Only stores the two combo boxes; no data lists are filled here.
     */
    public TableIterationFilenameViewerGlideslope(JComboBox catBox, JComboBox areaBox){
        this.catBox  = catBox;
        this.areaBox = areaBox;
    }
    
    @Override
    Object[] getCatData(ZoneRangeCalculator.Category cat, ZoneRangeCalculator.InspectionArea area, int i) {
        ArrayList<ArrayList<Object>> catToUse = null;
        // useICAO is tested for any category, so a CATII or CATIII for which it returns true is
        // served from the CATI lists.
        if ((cat == ZoneRangeCalculator.Category.CATI) || (useICAO(cat))) {
            switch (area) {
                case ALL: catToUse = this.catIData; break;
                case SENSITIVE: catToUse = this.catIDataSensitive; break;
                case CRITICAL: catToUse = this.catIDataCritical; break;
            }
            // Columns 5 and 6 always hold empty strings, so iterator values start at index 7.
            Object[] temp = new Object[7];
            temp[0] = catToUse.get(i).get(0);
            temp[1] = catToUse.get(i).get(1);
            temp[2] = catToUse.get(i).get(2);
            temp[3] = catToUse.get(i).get(3);
            temp[4] = catToUse.get(i).get(4);
            temp[5] = "";
            temp[6] = "";
            // iteratorValues is indexed by the same row number i as the data list, so both must be
            // filled in the same order.
            Object[] temp2 = new Object[this.iteratorValues.get(i).size()];
            for (int j = 0; j < this.iteratorValues.get(i).size(); j++) {
                Object o = this.iteratorValues.get(i).get(j);
                // Iteratee objects are shown as the text from toStringIterationFileViewer; other
                // values go in as they are and are rendered by the table.
                if (o instanceof IFaceIteratee) {
                    temp2[j] = ((IFaceIteratee)o).toStringIterationFileViewer();
                } else {
                    temp2[j] = o;
                }
                
            }
            return ArrayUtils.addAll(temp, temp2);
        } else if (cat == ZoneRangeCalculator.Category.CATII){
            switch (area) {
                case ALL: catToUse = this.catIIData; break;
                case SENSITIVE: catToUse = this.catIIDataSensitive; break;
                case CRITICAL: catToUse = this.catIIDataCritical; break;
            }
            Object[] temp = new Object[7];
            temp[0] = catToUse.get(i).get(0);
            temp[1] = catToUse.get(i).get(1);
            temp[2] = catToUse.get(i).get(2);
            temp[3] = catToUse.get(i).get(3);
            temp[4] = catToUse.get(i).get(4);
            temp[5] = "";
            temp[6] = "";
            Object[] temp2 = new Object[this.iteratorValues.get(i).size()];
            for (int j = 0; j < this.iteratorValues.get(i).size(); j++) {
                Object o = this.iteratorValues.get(i).get(j);
                if (o instanceof IFaceIteratee) {
                    temp2[j] = ((IFaceIteratee)o).toStringIterationFileViewer();
                } else {
                    temp2[j] = o;
                }
            }
            return ArrayUtils.addAll(temp, temp2);
        } else if (cat == ZoneRangeCalculator.Category.CATIII){
            switch (area) {
                case ALL: catToUse = this.catIIIData; break;
                case SENSITIVE: catToUse = this.catIIIDataSensitive; break;
                case CRITICAL: catToUse = this.catIIIDataCritical; break;
            }
            Object[] temp = new Object[7];
            temp[0] = catToUse.get(i).get(0);
            temp[1] = catToUse.get(i).get(1);
            temp[2] = catToUse.get(i).get(2);
            temp[3] = catToUse.get(i).get(3);
            temp[4] = catToUse.get(i).get(4);
            temp[5] = "";
            temp[6] = "";
            Object[] temp2 = new Object[this.iteratorValues.get(i).size()];
            for (int j = 0; j < this.iteratorValues.get(i).size(); j++) {
                Object o = this.iteratorValues.get(i).get(j);
                if (o instanceof IFaceIteratee) {
                    temp2[j] = ((IFaceIteratee)o).toStringIterationFileViewer();
                } else {
                    temp2[j] = o;
                }
            }
            return ArrayUtils.addAll(temp, temp2);
        }
        // Reached only when cat is not CATI, CATII or CATIII and useICAO returns false.
        return null;
    }

    @Override
    public void mouseClicked(MouseEvent e){
        System.out.println("Mouse clicked: table");
        // columnAtPoint and rowAtPoint return -1 for a point outside the cells, which the check
        // below uses to skip such clicks.
        int col = this.columnAtPoint(e.getPoint());
        int row = this.rowAtPoint(e.getPoint());

        if (col != -1 && row != -1) {
            System.out.println(" A cell ");

            SimulationResults sr = new SimulationResults(null);
            try {
                // The view row index picks the graph path directly, so graphs must be in the same
                // order as the rows shown; on success the placeholder results object is replaced.
                sr = SimulationResults.fromSavedFile(this.graphs.get(row));
                sr.toGraph(SELVINIAApp.getSELVINIAView().navModel);
            } catch (FileNotFoundException ex) {
                Logger.getLogger(TableIterationFilenameViewerLocalizer.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            System.out.println("Not a cell.");
        }
    }

    /**
     * Only clicks are handled; the other mouse events do nothing.
     */
    @Override
    public void mousePressed(MouseEvent e){}

    @Override
    public void mouseReleased(MouseEvent e){}

    @Override
    public void mouseEntered(MouseEvent e){}

    @Override
    public void mouseExited(MouseEvent e){}
    
    @Override
    public String toStringITL() {
        String s = "";
        // Output starts with the map's default token line, then Baseline, then SIZE, which is
        // taken from catIData alone.
        s += DatEnvironmentMap.getDefaultToken() + "\n";
        
        s += "Baseline=" + baselineFilename + "\n";
                
        s += "SIZE=" + this.catIData.size() + "\n";
        // Example: one CATI row writes the keys CATI_0_filename, _pattern, _angle, _zone2 and
        // _zone3, from entries 0 to 4 of that row.
        for (int i = 0; i < this.catIData.size(); i++) {
            s+= "CATI_" + i + "_filename="   + this.catIData.get(i).get(0) + "\n";
            s+= "CATI_" + i + "_pattern="    + this.catIData.get(i).get(1) + "\n";
            s+= "CATI_" + i + "_angle="      + this.catIData.get(i).get(2) + "\n";
            s+= "CATI_" + i + "_zone2="      + this.catIData.get(i).get(3) + "\n";
            s+= "CATI_" + i + "_zone3="      + this.catIData.get(i).get(4) + "\n";
            
        }
        // The critical and sensitive lists save only entries 2 to 4, under keys ending in c or s;
        // fromFileITL passes only the CATI filename and pattern to addCatData.
        for (int i = 0; i < this.catIDataCritical.size(); i++) {
            s+= "CATI_" + i + "_anglec="     + this.catIDataCritical.get(i).get(2) + "\n";
            s+= "CATI_" + i + "_zone2c="     + this.catIDataCritical.get(i).get(3) + "\n";
            s+= "CATI_" + i + "_zone3c="     + this.catIDataCritical.get(i).get(4) + "\n";
        }
        for (int i = 0; i < this.catIDataSensitive.size(); i++) {
            s+= "CATI_" + i + "_angles="     + this.catIDataSensitive.get(i).get(2) + "\n";
            s+= "CATI_" + i + "_zone2s="     + this.catIDataSensitive.get(i).get(3) + "\n";
            s+= "CATI_" + i + "_zone3s="     + this.catIDataSensitive.get(i).get(4) + "\n";
        }
        // CATII and CATIII rows also write filename and pattern keys, but fromFileITL reads those
        // two keys only for CATI.
        for (int i = 0; i < this.catIIData.size(); i++) {
            s+= "CATII_" + i + "_filename="   + this.catIIData.get(i).get(0) + "\n";
            s+= "CATII_" + i + "_pattern="    + this.catIIData.get(i).get(1) + "\n";
            s+= "CATII_" + i + "_angle="      + this.catIIData.get(i).get(2) + "\n";
            s+= "CATII_" + i + "_zone2="      + this.catIIData.get(i).get(3) + "\n";
            s+= "CATII_" + i + "_zone3="      + this.catIIData.get(i).get(4) + "\n";
            
        }
        for (int i = 0; i < this.catIIDataCritical.size(); i++) {
            s+= "CATII_" + i + "_anglec="     + this.catIIDataCritical.get(i).get(2) + "\n";
            s+= "CATII_" + i + "_zone2c="     + this.catIIDataCritical.get(i).get(3) + "\n";
            s+= "CATII_" + i + "_zone3c="     + this.catIIDataCritical.get(i).get(4) + "\n";
        }
        for (int i = 0; i < this.catIIDataSensitive.size(); i++) {
            s+= "CATII_" + i + "_angles="     + this.catIIDataSensitive.get(i).get(2) + "\n";
            s+= "CATII_" + i + "_zone2s="     + this.catIIDataSensitive.get(i).get(3) + "\n";
            s+= "CATII_" + i + "_zone3s="     + this.catIIDataSensitive.get(i).get(4) + "\n";
        }
        for (int i = 0; i < this.catIIIData.size(); i++) {
            s+= "CATIII_" + i + "_filename="   + this.catIIIData.get(i).get(0) + "\n";
            s+= "CATIII_" + i + "_pattern="    + this.catIIIData.get(i).get(1) + "\n";
            s+= "CATIII_" + i + "_angle="      + this.catIIIData.get(i).get(2) + "\n";
            s+= "CATIII_" + i + "_zone2="      + this.catIIIData.get(i).get(3) + "\n";
            s+= "CATIII_" + i + "_zone3="      + this.catIIIData.get(i).get(4) + "\n";
        }
        for (int i = 0; i < this.catIIIDataCritical.size(); i++) {
            s+= "CATIII_" + i + "_anglec="     + this.catIIIDataCritical.get(i).get(2) + "\n";
            s+= "CATIII_" + i + "_zone2c="     + this.catIIIDataCritical.get(i).get(3) + "\n";
            s+= "CATIII_" + i + "_zone3c="     + this.catIIIDataCritical.get(i).get(4) + "\n";
        }
        for (int i = 0; i < this.catIIIDataSensitive.size(); i++) {
            s+= "CATIII_" + i + "_angles="     + this.catIIIDataSensitive.get(i).get(2) + "\n";
            s+= "CATIII_" + i + "_zone2s="     + this.catIIIDataSensitive.get(i).get(3) + "\n";
            s+= "CATIII_" + i + "_zone3s="     + this.catIIIDataSensitive.get(i).get(4) + "\n";
        }
        
        // One Graph_i line is written per graph path, in list order.
        for (int i = 0; i < this.graphs.size(); i++) {
            s+= "Graph_" + i + "=" + graphs.get(i) + "\n";
        }
        
        // Iterator values go last; fromFileITL reads them back with parseIteratorValues.
        s += this.toStringIteratorValues();
        
        return s;
    }
    
    @Override
    public void fromFileITL(HashMap<String,String> m){
        try {
            // SIZE bounds the loop, and each row i reads the index-i keys of all nine lists plus
            // Graph_i, so every category and area must have been saved with at least SIZE rows.
            int size = Integer.parseInt(m.get("SIZE"));
            // A missing Baseline key leaves baselineFilename null, because HashMap.get returns
            // null.
            this.baselineFilename = m.get("Baseline");
            for (int i = 0; i < size; i++) {
                // A single addCatData call builds row i for every category and area at once;
                // angles are parsed to float and zones stay strings.
                this.addCatData(
                    m.get("CATI_" + i + "_filename"),
                    m.get("CATI_" + i + "_pattern"),
                    Float.parseFloat(m.get("CATI_" + i + "_angle")),  Float.parseFloat(m.get("CATI_" + i + "_anglec")), Float.parseFloat(m.get("CATI_" + i + "_angles")),
                    m.get("CATI_" + i + "_zone2"),
                    m.get("CATI_" + i + "_zone3"),
                    m.get("CATI_" + i + "_zone2c"),
                    m.get("CATI_" + i + "_zone3c"),
                    m.get("CATI_" + i + "_zone2s"),
                    m.get("CATI_" + i + "_zone3s"),
                    Float.parseFloat(m.get("CATII_" + i + "_angle")),  Float.parseFloat(m.get("CATII_" + i + "_anglec")), Float.parseFloat(m.get("CATII_" + i + "_angles")),
                    m.get("CATII_" + i + "_zone2"),
                    m.get("CATII_" + i + "_zone3"),
                    m.get("CATII_" + i + "_zone2c"),
                    m.get("CATII_" + i + "_zone3c"),
                    m.get("CATII_" + i + "_zone2s"),
                    m.get("CATII_" + i + "_zone3s"),
                    Float.parseFloat(m.get("CATIII_" + i + "_angle")),  Float.parseFloat(m.get("CATIII_" + i + "_anglec")), Float.parseFloat(m.get("CATIII_" + i + "_angles")),
                    m.get("CATIII_" + i + "_zone2"),
                    m.get("CATIII_" + i + "_zone3"),
                    m.get("CATIII_" + i + "_zone2c"),
                    m.get("CATIII_" + i + "_zone3c"),
                    m.get("CATIII_" + i + "_zone2s"),
                    m.get("CATIII_" + i + "_zone3s")
                );
                // A missing Graph_i key adds null, which keeps graphs aligned with the rows.
                this.graphs.add(m.get("Graph_" + i));
            }
            // Reached only if every row parsed without an exception.
            this.parseIteratorValues(m);
        } catch (Exception e) {
            // A parse error, such as a missing angle key making Float.parseFloat throw, is only
            // printed; rows already added stay, and the iterator values are not read.
            e.printStackTrace();
        }
    }
}
