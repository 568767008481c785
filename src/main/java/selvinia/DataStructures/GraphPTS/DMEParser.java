package selvinia.DataStructures.GraphPTS;

import java.io.File;

import javax.swing.JOptionPane;

import selvinia.DataStructures.SELVINIAUtil;

import org.jfree.data.xy.XYSeries;

/**
 * Opens the *.dme style of a file as a dataset.
 * 
 *
 */
public class DMEParser{
    
    /**
     * Returns an XYSeries from a .DME file.
     * 
     * @param file  The file to parse.
     * @return  An XYSeries read from the file.
     */
    public static XYSeries parse(File file){
        // Each line must hold at least two whitespace-separated numbers, x then y, and extra
        // fields are ignored. Nothing is caught here, so a malformed line throws to the caller.
        String s = SELVINIAUtil.readASCIITextFile(file.getPath());
        String[] lines = s.split("\n");
        XYSeries series = new XYSeries("Data");
        for(int i=0; i<lines.length; i++){
            // trim() also drops a trailing carriage return from CRLF lines before the split.
            String[] t = lines[i].trim().split("\\s+");
            double x = Double.parseDouble(t[0].trim());
            double y = Double.parseDouble(t[1].trim());
            series.add(x, y);
        }
        return series;
    }
    
    /**
     * Returns an XYSeries from a .DME file.
     * Overloaded to accept file names in addition to fileHandles
     * 
     * @param file  The file to parse.
     * @return  An XYSeries read from the file.
     */
    public static XYSeries parse(String file){
        // Only NumberFormatException is handled. Other exceptions, such as a line with a single
        // field, still propagate.
        try {
        	String s = SELVINIAUtil.readASCIITextFile(file);
	        String[] lines = s.split("\n");
	        XYSeries series = new XYSeries("Data");
	        for(int i=0; i<lines.length; i++){
	            String[] t = lines[i].trim().split("\\s+");
	            double x = Double.parseDouble(t[0].trim());
	            double y = Double.parseDouble(t[1].trim());
	            series.add(x, y);
	        }
	        return series;
        	
        }catch(NumberFormatException e) {
        	// An empty file yields one blank line, and parseDouble("") lands here. The user sees a
        	// dialog and the caller gets null.
        	JOptionPane.showMessageDialog(null, "Empty output file, common causes are a bad flight path or too large of error values.", "Empty Output File", JOptionPane.ERROR_MESSAGE);
        	e.printStackTrace();
        }
		return null;
    }

	
}
