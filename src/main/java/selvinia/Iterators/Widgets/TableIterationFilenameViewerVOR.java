/*
 * A table that keeps rows of five text fields per result file, plus a parallel list of iteration
 * values and a parallel list of graph paths, all matched by index. It rebuilds its model from
 * these lists, colours percentage cells above 100 red, and opens the saved graph of a clicked row.
 * It can also write and read the rows and graph paths as key=value text.
 */
package selvinia.Iterators.Widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIteratee;
import selvinia.SELVINIAApp;

import org.apache.commons.lang3.ArrayUtils;

public class TableIterationFilenameViewerVOR extends JTable implements MouseListener {
	protected ArrayList<ArrayList<Object>> iteratorValues = new ArrayList<ArrayList<Object>>();
	public ArrayList<String> graphs = new ArrayList<String>();
	public ArrayList<ArrayList<Object>> catIData = new ArrayList<ArrayList<Object>>();
	public String baselineFilename;
	/**
	 * The five fixed columns are filename, pattern, alignment, roughness and bend; iteration
	 * values follow them.
	 */
	public static final int ROW_LENGTH_NOT_INCLUDING_ITERATOR_DATA = 5;
	
	public void addData(String filename, String pattern,String alignment,String roughness,String bend){
		ArrayList<Object> temp = new ArrayList<Object>();
		temp.add(filename);
		temp.add(pattern);
		temp.add(alignment);
		temp.add(roughness);
		temp.add(bend);
		catIData.add(temp);
	}
	public void setIteratorValues(ArrayList<ArrayList<Object>> values){
		this.iteratorValues=values;
	}
	/**
	 * Builds one model row: the five stored fields, then row i's iteration values, with iteratees
	 * shown through their viewer string. For example, fields [f, p, a, r, b] and values [3.0, it]
	 * give [f, p, a, r, b, 3.0, it's viewer text]. iteratorValues must have an entry at i.
	 */
	Object[] getData(int i){
		Object[] temp = new Object[]{catIData.get(i).get(0),catIData.get(i).get(1),catIData.get(i).get(2),catIData.get(i).get(3),catIData.get(i).get(4)};
		Object[] temp2 = new Object[iteratorValues.get(i).size()];
		for(int j=0;j<iteratorValues.get(i).size();j++){
			Object o = iteratorValues.get(i).get(j);
			if(o instanceof IFaceIteratee){
				temp2[j] = ((IFaceIteratee)o).toStringIterationFileViewer();
			}
			else{
				temp2[j]=o;
			}
		}
		return ArrayUtils.addAll(temp, temp2);
	}
	/**
	 * Clears every model row by removing row 0 until none remain, then adds one row per stored
	 * entry. The clearing cast assumes a DefaultTableModel.
	 */
	public void populateFromData(){
		System.out.println("Populating.");
		//PREPARE THE MODEL
		while(((DefaultTableModel)this.getModel()).getRowCount()!=0){
			((DefaultTableModel)this.getModel()).removeRow(0);
		}
		for(int i=0;i<catIData.size();i++){
			Object[] rowData=getData(i);
			if(this.getModel() instanceof DefaultTableModel) {
				// Takes the text before the first '%' as a number: "105.000% @ 2.000" gives 105.0
				// and turns red, while 87.5 turns black. Text without a '%' followed by more
				// characters keeps its current colour, and a prefix before '%' must parse as a
				// double.
				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(){
				    @Override
				    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				        if(value!=null){
				        	System.out.println(value.toString());
				        } 
				        else{
				        	System.out.println("Null value.");
				        }
				        String s;
				        if(value!=null){
				        	s = value.toString();
				        }
				        else{
				        	s="";
				        }
				        
				        String[] t = s.split("%");
				        if(t.length>1){
				        Double d = Double.parseDouble(t[0]);
				        System.out.println(d);
				        if(d>100.0){
				            this.setForeground(Color.red);
				        }
				        else{
				        	this.setForeground(Color.black);
				        }
				        }
				        return this;   
				    }
				};
				((DefaultTableModel)this.getModel()).addRow(rowData);
				// Only alignment, roughness and bend (columns 2 to 4) get the colouring renderer;
				// it is reassigned for each added row.
				for(int j=2;j<5;j++){
					this.getColumnModel().getColumn(j).setCellRenderer(renderer);
				}
			}
			
		}
	}



	@Override
	public void mouseClicked(MouseEvent e) {
		System.out.println("Mouse clicked: table");
        // The view row index is used directly as an index into graphs, which matches only while
        // view rows follow model order.
        int col = this.columnAtPoint(e.getPoint());
        int row = this.rowAtPoint(e.getPoint());
    if (col != -1 && row != -1) {
        System.out.println(" A cell ");
	SimulationResults sr = new SimulationResults(null);
	try {
			// Loads the saved results for the clicked row and draws them with the application's
			// current navigation model; a missing file is logged and nothing is drawn.
			sr=SimulationResults.fromSavedFile(graphs.get(row));
			sr.toGraph(SELVINIAApp.getSELVINIAView().navModel);
	} catch (FileNotFoundException ex) {
		Logger.getLogger(TableIterationFilenameViewerLocalizer.class.getName()).log(Level.SEVERE, null, ex);
	}
    }
    else
        System.out.println("Not a cell." );
		
	}



	@Override
	public void mousePressed(MouseEvent e) {
		
	}



	@Override
	public void mouseReleased(MouseEvent e) {
		
	}



	@Override
	public void mouseEntered(MouseEvent e) {
		
	}



	@Override
	public void mouseExited(MouseEvent e) {
		
	}
	
	
	/**
	 * Writes the default token line, then "SIZE=n", then "i_filename", "i_pattern", "i_alignment",
	 * "i_roughness" and "i_bend" per row, then "Graph_i" per graph. One row yields SIZE=1,
	 * 0_filename=... through 0_bend=..., and Graph_0=....
	 */
	public String toStringITL(){
		String s ="";
		s+=DatEnvironmentMap.getDefaultToken()+"\n";
		s+="SIZE="+catIData.size()+"\n";
		for(int i=0;i<catIData.size();i++){
			s+=i+"_filename="+catIData.get(i).get(0)+"\n";
			s+=i+"_pattern="+catIData.get(i).get(1)+"\n";
			s+=i+"_alignment="+catIData.get(i).get(2)+"\n";
			s+=i+"_roughness="+catIData.get(i).get(3)+"\n";
			s+=i+"_bend="+catIData.get(i).get(4)+"\n";
		}
		for(int i=0;i<graphs.size();i++){
			s+="Graph_"+i+"="+graphs.get(i)+"\n";
		}
		return s;
	}
	
	/**
	 * Reads text in the toStringITL layout and appends to the existing lists without clearing
	 * them. SIZE drives both rows and graphs, so a missing Graph_i key adds null. Any failure is
	 * printed, and rows added before it stay.
	 */
	public void fromFileITL(String itl){
		try {
			HashMap<String,String> m = DatEnvironmentMap.createEnvironmentMapFromFile(SELVINIAUtil.readASCIITextFile(itl));
			int size = Integer.parseInt(m.get("SIZE"));
			for(int i=0;i<size;i++){
				addData(m.get(i+"_filename"),m.get(i+"_pattern"),m.get(i+"_alignment"),m.get(i+"_roughness"),m.get(i+"_bend"));
				graphs.add(m.get("Graph_"+i));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



}
