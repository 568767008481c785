/*
 * Turns per-row iteration data into table rows for display and into a key=value text form, and
 * reads that text back. getCatData picks one of nine inherited row lists by category and
 * inspection area. It pads each row to seven columns and appends that row's iterator values.
 * toStringITL writes the ALL rows, the angle and zone columns of the critical and sensitive rows,
 * the graph names and then the iterator values. fromFileITL reads the same keys back through
 * addCatData, fills graphs and then parses the iterator values, so the key names in the two
 * methods must stay in step.
 */
package selvinia.Iterators.Widgets;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JComboBox;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.Iterators.IFaceIteratee;

import org.apache.commons.lang3.ArrayUtils;

public class TableIterationFilenameViewerLocalizer extends TableIterationFilenameViewerLocalizerOrGlideslope{

	/**
	 * Only stores the two combo boxes in the inherited fields; the row lists are filled later, for
	 * example by fromFileITL.
	 */
	public TableIterationFilenameViewerLocalizer(JComboBox catBox, JComboBox areaBox) {
		this.catBox = catBox;
		this.areaBox = areaBox;
		
	}

	/**
	 * Returns row i for the given category and area: seven fixed columns followed by the iterator
	 * values of row i. Returns null when the category is none of CATI, CATII or CATIII and useICAO
	 * does not select the CATI branch.
	 */
	@Override
	Object[] getCatData(ZoneRangeCalculator.Category cat,ZoneRangeCalculator.InspectionArea area,int i) {
		ArrayList<ArrayList<Object>> catToUse = null;
		
		Object[] temp = null;
		//Check for Category I, which should handle ICAO
		if(cat == ZoneRangeCalculator.Category.CATI || useICAO(cat)){
			switch(area){
			case ALL:
				catToUse = catIData;
				break;
			case SENSITIVE:
				catToUse = catIDataSensitive;
				break;
			case CRITICAL:
				catToUse= catIDataCritical;
				break;
			}
			
			// CATI rows carry five values (filename, pattern, angle, zone2, zone3), so two empty
			// strings pad them to the seven columns a CATIII row has. For example, [f, p, 3.0, z2,
			// z3] becomes [f, p, 3.0, z2, z3, "", ""].
			temp = new Object[]{
					catToUse.get(i).get(0),
					catToUse.get(i).get(1),
					catToUse.get(i).get(2),
					catToUse.get(i).get(3),
					catToUse.get(i).get(4),
					"",""
			};
			
			//Finally add the iterator values
			//First make a copy of the iteratorValues
			Object[] temp2 = null;
			// With no iterator values, temp2 stays null. ArrayUtils.addAll then returns a copy of
			// temp alone, so the row has exactly seven cells.
			if(iteratorValues.size()!=0){
				//Handle iterator values
				 temp2 = new Object[iteratorValues.get(i).size()];
				 // iteratorValues is indexed by the same row number i as the category lists, so
				 // each table row shows its own iterator values.
				 for(int j = 0;j<iteratorValues.get(i).size();j++){
					 Object o = iteratorValues.get(i).get(j);
					 //Show iteratees by their viewer string
					 if(o instanceof IFaceIteratee){
						 // Iteratees are shown by their viewer string. Any other object is passed
						 // through unchanged.
						 temp2[j] = ((IFaceIteratee) o).toStringIterationFileViewer();
					 }
					 else{
						 temp2[j] = o;
					 }
				 }
				 
			}
			// The row length is 7 plus the number of iterator values; two values give nine cells.
			return ArrayUtils.addAll(temp, temp2);
		}
		else if(cat == ZoneRangeCalculator.Category.CATII){
			switch(area){
			case ALL:
				catToUse = catIIData;
				break;
			case SENSITIVE:
				catToUse = catIIDataSensitive;
				break;
			case CRITICAL:
				catToUse= catIIDataCritical;
				break;
			}
			
			// CATII rows have six values (up to zone4), so one empty string pads them to seven
			// columns.
			temp = new Object[]{
					catToUse.get(i).get(0),
					catToUse.get(i).get(1),
					catToUse.get(i).get(2),
					catToUse.get(i).get(3),
					catToUse.get(i).get(4),
					catToUse.get(i).get(5),
					""
			};
			//Finally add the iterator values
			//First make a copy of the iteratorValues
			Object[] temp2 = null;
			if(iteratorValues.size()!=0){
				//Handle iterator values
				 temp2 = new Object[iteratorValues.get(i).size()];
				 for(int j = 0;j<iteratorValues.get(i).size();j++){
					 Object o = iteratorValues.get(i).get(j);
					 //Show iteratees by their viewer string
					 if(o instanceof IFaceIteratee){
						 temp2[j] = ((IFaceIteratee) o).toStringIterationFileViewer();
					 }
					 else{
						 temp2[j] = o;
					 }
				 }
				 
			}
			return ArrayUtils.addAll(temp, temp2);
		}
		else if(cat == ZoneRangeCalculator.Category.CATIII){
			switch(area){
			case ALL:
				catToUse = catIIIData;
				break;
			case SENSITIVE:
				catToUse = catIIIDataSensitive;
				break;
			case CRITICAL:
				catToUse= catIIIDataCritical;
				break;
			}
			
			// CATIII rows already fill all seven columns, so no padding is added.
			temp = new Object[]{
					catToUse.get(i).get(0),
					catToUse.get(i).get(1),
					catToUse.get(i).get(2),
					catToUse.get(i).get(3),
					catToUse.get(i).get(4),
					catToUse.get(i).get(5),
					catToUse.get(i).get(6)
			};
			//Finally add the iterator values
			//First make a copy of the iteratorValues
			Object[] temp2 = null;
			if(iteratorValues.size()!=0){
				//Handle iterator values
				 temp2 = new Object[iteratorValues.get(i).size()];
				 for(int j = 0;j<iteratorValues.get(i).size();j++){
					 Object o = iteratorValues.get(i).get(j);
					 //Show iteratees by their viewer string
					 if(o instanceof IFaceIteratee){
						 temp2[j] = ((IFaceIteratee) o).toStringIterationFileViewer();
					 }
					 else{
						 temp2[j] = o;
					 }
				 }
				 
			}
			return ArrayUtils.addAll(temp, temp2);
		}
		return null;
	}


	/**
	 * Writes SIZE from catIData only, yet fromFileITL uses it as the row count for all three
	 * categories and for the graphs. The category lists are therefore expected to have the same
	 * length. Critical and sensitive rows write only index 2 onward with a "c" or "s" suffix;
	 * their filename and pattern are not written.
	 */
	@Override
	public String toStringITL() {
		// Builds the text by repeated concatenation, one key=value pair per line.
		String s = "";
		//Print out the Data
		s+=DatEnvironmentMap.getDefaultToken()+"\n";
		s+="Baseline"+"="+baselineFilename+"\n";
		s+="SIZE"+"="+catIData.size()+"\n";
		for(int i = 0;i<catIData.size();i++){
			s+="CATI_"+i+"_filename"+"="+catIData.get(i).get(0)+"\n";
			s+="CATI_"+i+"_pattern"+"="+catIData.get(i).get(1)+"\n";
			s+="CATI_"+i+"_angle"+"="+catIData.get(i).get(2)+"\n";
			s+="CATI_"+i+"_zone2"+"="+catIData.get(i).get(3)+"\n";
			s+="CATI_"+i+"_zone3"+"="+catIData.get(i).get(4)+"\n";
		}
		// Critical rows reuse index 0 to 2 as the ALL rows. For example, CATI_0_anglec pairs with
		// CATI_0_angle when read back.
		for(int i = 0;i<catIDataCritical.size();i++){
			s+="CATI_"+i+"_anglec"+"="+catIDataCritical.get(i).get(2)+"\n";
			s+="CATI_"+i+"_zone2c"+"="+catIDataCritical.get(i).get(3)+"\n";
			s+="CATI_"+i+"_zone3c"+"="+catIDataCritical.get(i).get(4)+"\n";
		}
		for(int i = 0;i<catIDataSensitive.size();i++){
			s+="CATI_"+i+"_angles"+"="+catIDataSensitive.get(i).get(2)+"\n";
			s+="CATI_"+i+"_zone2s"+"="+catIDataSensitive.get(i).get(3)+"\n";
			s+="CATI_"+i+"_zone3s"+"="+catIDataSensitive.get(i).get(4)+"\n";
		}
		
		for(int i = 0;i<catIIData.size();i++){
			s+="CATII_"+i+"_filename"+"="+catIIData.get(i).get(0)+"\n";
			s+="CATII_"+i+"_pattern"+"="+catIIData.get(i).get(1)+"\n";
			s+="CATII_"+i+"_angle"+"="+catIIData.get(i).get(2)+"\n";
			s+="CATII_"+i+"_zone2"+"="+catIIData.get(i).get(3)+"\n";
			s+="CATII_"+i+"_zone3"+"="+catIIData.get(i).get(4)+"\n";
			s+="CATII_"+i+"_zone4"+"="+catIIData.get(i).get(5)+"\n";
		}
		for(int i = 0;i<catIIDataCritical.size();i++){
			s+="CATII_"+i+"_anglec"+"="+catIIDataCritical.get(i).get(2)+"\n";
			s+="CATII_"+i+"_zone2c"+"="+catIIDataCritical.get(i).get(3)+"\n";
			s+="CATII_"+i+"_zone3c"+"="+catIIDataCritical.get(i).get(4)+"\n";
			s+="CATII_"+i+"_zone4c"+"="+catIIDataCritical.get(i).get(5)+"\n";
		}
		for(int i = 0;i<catIIDataSensitive.size();i++){
			s+="CATII_"+i+"_angles"+"="+catIIDataSensitive.get(i).get(2)+"\n";
			s+="CATII_"+i+"_zone2s"+"="+catIIDataSensitive.get(i).get(3)+"\n";
			s+="CATII_"+i+"_zone3s"+"="+catIIDataSensitive.get(i).get(4)+"\n";
			s+="CATII_"+i+"_zone4s"+"="+catIIDataSensitive.get(i).get(5)+"\n";
		}
		
		for(int i = 0;i<catIIIData.size();i++){
			s+="CATIII_"+i+"_filename"+"="+catIIIData.get(i).get(0)+"\n";
			s+="CATIII_"+i+"_pattern"+"="+catIIIData.get(i).get(1)+"\n";
			s+="CATIII_"+i+"_angle"+"="+catIIIData.get(i).get(2)+"\n";
			s+="CATIII_"+i+"_zone2"+"="+catIIIData.get(i).get(3)+"\n";
			s+="CATIII_"+i+"_zone3"+"="+catIIIData.get(i).get(4)+"\n";
			s+="CATIII_"+i+"_zone4"+"="+catIIIData.get(i).get(5)+"\n";
			s+="CATIII_"+i+"_zone5"+"="+catIIIData.get(i).get(6)+"\n";
		}
		for(int i = 0;i<catIIIDataCritical.size();i++){
			s+="CATIII_"+i+"_anglec"+"="+catIIIDataCritical.get(i).get(2)+"\n";
			s+="CATIII_"+i+"_zone2c"+"="+catIIIDataCritical.get(i).get(3)+"\n";
			s+="CATIII_"+i+"_zone3c"+"="+catIIIDataCritical.get(i).get(4)+"\n";
			s+="CATIII_"+i+"_zone4c"+"="+catIIIDataCritical.get(i).get(5)+"\n";
			s+="CATIII_"+i+"_zone5c"+"="+catIIIDataCritical.get(i).get(6)+"\n";
		}
		for(int i = 0;i<catIIIDataSensitive.size();i++){
			s+="CATIII_"+i+"_angles"+"="+catIIIDataSensitive.get(i).get(2)+"\n";
			s+="CATIII_"+i+"_zone2s"+"="+catIIIDataSensitive.get(i).get(3)+"\n";
			s+="CATIII_"+i+"_zone3s"+"="+catIIIDataSensitive.get(i).get(4)+"\n";
			s+="CATIII_"+i+"_zone4s"+"="+catIIIDataSensitive.get(i).get(5)+"\n";
			s+="CATIII_"+i+"_zone5s"+"="+catIIIDataSensitive.get(i).get(6)+"\n";
		}
		
		//Print out the graph filenames
		for(int i = 0; i< graphs.size();i++){
			// Each graph name is keyed by its position. fromFileITL reads only Graph_0 up to
			// Graph_(SIZE-1).
			s+="Graph_"+i+"="+graphs.get(i)+"\n";
		}
		
		
		//Iterator values printed out at the end
		s+=toStringIteratorValues();
		return s;
	}

	/**
	 * For each row i it calls addCatData three times. The calls differ in arity: each area passes
	 * two zone strings for CATI, three for CATII and four for CATIII. Angles are parsed as floats,
	 * while the zones stay strings.
	 */
	@Override
	public void fromFileITL(HashMap<String, String> m) {
		try{
			
			// A missing or non-numeric SIZE makes Integer.parseInt throw before anything is added.
			int size = Integer.parseInt(m.get("SIZE"));
			baselineFilename = m.get("Baseline");
			for(int i = 0;i<size;i++){
				// A missing angle key makes Float.parseFloat(null) throw. That ends the loop, and
				// the rows already added stay in the lists.
				addCatData(m.get("CATI_"+i+"_filename"),m.get("CATI_"+i+"_pattern"),Float.parseFloat(m.get("CATI_"+i+"_angle")),
					   Float.parseFloat(m.get("CATI_"+i+"_anglec")),Float.parseFloat(m.get("CATI_"+i+"_angles")),
					   m.get("CATI_"+i+"_zone2"),m.get("CATI_"+i+"_zone3"),
					   m.get("CATI_"+i+"_zone2c"),m.get("CATI_"+i+"_zone3c"),
					   m.get("CATI_"+i+"_zone2s"),m.get("CATI_"+i+"_zone3s"));
				addCatData(m.get("CATII_"+i+"_filename"),m.get("CATII_"+i+"_pattern"),Float.parseFloat(m.get("CATII_"+i+"_angle")),Float.parseFloat(m.get("CATII_"+i+"_anglec")),
						   Float.parseFloat(m.get("CATII_"+i+"_angles")),
						   m.get("CATII_"+i+"_zone2"),m.get("CATII_"+i+"_zone3"),m.get("CATII_"+i+"_zone4"),
						   m.get("CATII_"+i+"_zone2c"),m.get("CATII_"+i+"_zone3c"),m.get("CATII_"+i+"_zone4c"),
						   m.get("CATII_"+i+"_zone2s"),m.get("CATII_"+i+"_zone3s"),m.get("CATII_"+i+"_zone4s"));
				addCatData(m.get("CATIII_"+i+"_filename"), m.get("CATIII_"+i+"_pattern"),Float.parseFloat(m.get("CATIII_"+i+"_angle")),
						   Float.parseFloat(m.get("CATIII_"+i+"_anglec")),Float.parseFloat(m.get("CATIII_"+i+"_angles")),
						   m.get("CATIII_"+i+"_zone2"),m.get("CATIII_"+i+"_zone3"),m.get("CATIII_"+i+"_zone4"),m.get("CATIII_"+i+"_zone5"),
						   m.get("CATIII_"+i+"_zone2c"),m.get("CATIII_"+i+"_zone3c"),m.get("CATIII_"+i+"_zone4c"),
						   m.get("CATIII_"+i+"_zone5c"),m.get("CATIII_"+i+"_zone2s"),m.get("CATIII_"+i+"_zone3s"),
						   m.get("CATIII_"+i+"_zone4s"),m.get("CATIII_"+i+"_zone5s"));
				
				// One graph name is added per row. A missing Graph_i key adds null.
				graphs.add(m.get("Graph_"+i));
			}
			//fill out all iterator stuff last
			parseIteratorValues(m);
		}
		catch(Exception e){
			// Any parse failure is only printed, not rethrown. Data added before the failure
			// remains, and the iterator values are not parsed.
			e.printStackTrace();
		}
	}
}
