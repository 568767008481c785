/*
 * Loads wind-turbine presets from a comma-separated file under the working directory into a list
 * and a Swing combo box, and appends new presets to that same file. The two methods share only the
 * file path; Append does not touch the in-memory list or the combo box.
 */
package selvinia.DataStructures.Scatterers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.swing.JComboBox;

public class PresetWindTurbineDataHold {
    int intNumPresets = 0;
    ArrayList<WindTurbinePresetData> windData = new ArrayList<WindTurbinePresetData>();
    public void ReadData(JComboBox cmbBox){
        // The path is built with backslash separators relative to the JVM's working directory.
        String strFilename = System.getProperty("user.dir") + "\\para\\WindTurbinePresets.txt";
        try {
            BufferedReader lineReader = new BufferedReader(new FileReader(strFilename));
            String strLine = null;
            //skip 1st line (header)
            boolean booFirst = true;
            // The first line is a header and is skipped; every later line is handed to
            // WindTurbinePresetData for parsing.
            while((strLine = lineReader.readLine()) != null){
                if(!booFirst) {
                    WindTurbinePresetData wtpd = new WindTurbinePresetData(strLine);
                    // Rows that fail validation are dropped from both the list and the combo box,
                    // so combo index i matches windData index i.
                    if (wtpd.booValidData) {
                        windData.add(wtpd);
                        cmbBox.addItem(wtpd.strName);
                    }
                }else {
                    booFirst = false;
                }
            }
            lineReader.close();
        } catch (IOException ex) {
            cmbBox.addItem("** Wind turbine database missing! **");
            System.err.println(ex);
        }
    }

    public boolean Append(String strName, String strData){
        String strPath = System.getProperty("user.dir") + "\\para\\";
        String strOldFilename = strPath + "WindTurbinePresets.txt";
        
        // FileWriter in append mode adds to the end of the file, or creates it if it is absent;
        // try-with-resources closes the writer before returning.
        try (PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(strOldFilename, true)))) {
            // Row layout: the quoted name, an empty quoted field, then strData as given, so quotes
            // or commas inside strName are written unescaped.
            out.println("\"" + strName + "\",\"\"," + strData);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
