/*
 * Holds an ordered list of VOR flight segments and moves them between three forms: a multi-line
 * ILSCalc text block, a one-record comma-separated .flt file, and generated position and velocity
 * vectors. fromStringILSCalc and parseFileData append segments to the list. toStringToILSCalc
 * writes only the active segments, while toStringToFile and generatePoints pick one segment by
 * list index. Segment type is an integer (1 VORB, 2 VRAD, 3 VRNV, 4 VFIX), and the toggle and
 * deactivate methods decide which segments get written.
 */
package selvinia.DataStructures.FlightParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

/**
 Models the contents of an ILS .flt file for Parameters
 */
public class FPVOR extends FlightParameters {
	/**
	 * Segment order is the index used by toStringToFile, toFile, generatePoints and the
	 * type-relative toggle; nothing here clears the list, so each load adds to it.
	 */
	protected ArrayList<FPVORFlight> flights = new ArrayList<FPVORFlight>();

	public FPVOR() {
		
	}
	
	/**
	 * Builds the segment list from model.dat text via fromStringILSCalc; any parse error
	 * propagates to the caller.
	 */
	public FPVOR(String modelDatContents) throws Exception {
		fromStringILSCalc(modelDatContents);
	}
	
	
	
	/**
	 * Returns 0 once the chosen segment's line is written and 2 if the file is not writable.
	 * createNewFile leaves an existing file in place, and the stream then overwrites it.
	 * Exceptions are printed and rethrown rather than turned into a code.
	 */
	public int toFile(String filePath, int intSegmentNum) throws Exception {
        int intResult = 0;
        File f = new File(filePath);

        try {

            f.createNewFile();
            if (f.canWrite()) {

                FileOutputStream fos = new FileOutputStream(f);
                byte data[] = this.toStringToFile(intSegmentNum).getBytes();
                fos.write(data);
                fos.close();
                System.out.println("Successfully wrote file: '" + f.getPath() +"'");
                intResult = 0;
            } else {
                System.out.println("Failed to create/write. Permission error for " + filePath);
                intResult = 2;
            }
        } catch (Exception e) {
            intResult = 2;
            System.out.println("Failed to write local file '" + f.getPath() +"'");
            throw e;
        }
        return intResult;
    }
	
	// formats the flight at the given list index as a single .flt line
	public String toStringToFile(int intSegment) {
		// The initial value never survives, because the final else writes every type other than 1
		// to 3 as VFIX. VRAD puts both ranges and both altitudes before its radial: range 5 to 20,
		// altitude 1000 to 3000, radial 45 and step 1 come out in the order
		// VRAD,5,20,1000,3000,45,1, each number in String.valueOf form.
		String strOut = "HELLO";
		int intFPType = flights.get(intSegment).currFlightType;

		if (intFPType == 1) {
			//VORB
			strOut = "VORB," +
					//double startRadialDeg, double endRadialDeg, double startRangeNMI, double endRangeNMI, double startAltFT, double endAltFT, double stepSizeDegOrNMI
			  		String.valueOf(flights.get(intSegment).startRadialDeg) + ","
			  		+ String.valueOf(flights.get(intSegment).endRadialDeg) + ","
			  		+ String.valueOf(flights.get(intSegment).startRangeNMI) + ","
			  		+ String.valueOf(flights.get(intSegment).endRangeNMI) + ","
			  		+ String.valueOf(flights.get(intSegment).startAltFT) + ","
			  		+ String.valueOf(flights.get(intSegment).endAltFT) + ","
			  		+ String.valueOf(flights.get(intSegment).stepSizeDegOrNMI);
		} else if (intFPType == 2) {
			//VRAD
			strOut = "VRAD," +
					//double startRangeNMI, double endRangeNMI, double startAltFT, double endAltFT, double startradialDeg, double stepSizeDegOrNMI
		            String.valueOf(flights.get(intSegment).startRangeNMI) + ","
		            + String.valueOf(flights.get(intSegment).endRangeNMI) + ","
		            + String.valueOf(flights.get(intSegment).startAltFT) + ","
		            + String.valueOf(flights.get(intSegment).endAltFT) + ","
		            + String.valueOf(flights.get(intSegment).startRadialDeg) + ","
		            + String.valueOf(flights.get(intSegment).stepSizeDegOrNMI);
		} else if (intFPType == 3) {
			//VRNV
			strOut = "VRNV," +
					//double startRadialDeg, double endRadialDeg, double startRangeNMI, double endRangeNMI, double startAltFT, double endAltFT, double stepSizeDegOrNMI
					String.valueOf(flights.get(intSegment).startRadialDeg) + ","
			  		+ String.valueOf(flights.get(intSegment).endRadialDeg) + ","
			  		+ String.valueOf(flights.get(intSegment).startRangeNMI) + ","
			  		+ String.valueOf(flights.get(intSegment).endRangeNMI) + ","
			  		+ String.valueOf(flights.get(intSegment).startAltFT) + ","
			  		+ String.valueOf(flights.get(intSegment).endAltFT) + ","
			  		+ String.valueOf(flights.get(intSegment).stepSizeDegOrNMI);
		} else {
			//VFIX
			strOut = "VFIX," +
					//double startRadialDeg, double startRangeNMI, double startAltFT
		            String.valueOf(flights.get(intSegment).startRadialDeg) + ","
		            + String.valueOf(flights.get(intSegment).startRangeNMI) + "," 
		            + String.valueOf(flights.get(intSegment).startAltFT);
		}
		return strOut;
	}
	
	public int fromFile(String pathToFLTFile) throws Exception {
            
		// Return codes are 0 for parsed, 1 for an unknown tag or bad fields, and 2 for an
		// unreadable or empty file; a read failure leaves file empty, so the empty check below
		// also yields 2.
		String file = "";
		int intResult = 0;
		
		try {
			// parse into a string
			file = SELVINIAUtil.readASCIITextFile(pathToFLTFile);
		} catch (Exception e) {
			System.out.println("FPVOR failed in fromFile parsing file '"+pathToFLTFile+"'");
			System.out.println(e.toString()+"\n");
			e.printStackTrace();
			intResult = 2; // file probably d.n.e.
		}
		
		try {
			// parse into a flight parameter
			// only try to parse if string not empty
			if (!file.equals("")) {
				// This check always holds inside FPVOR, so the cast cannot fail.
				if (this instanceof FPVOR) {
					FPVOR fp = (FPVOR)this;
					
					intResult = fp.parseFileData(file);
					
				}
			} else {
				intResult  = 2;
			}
			
		} catch(Exception e) {
			System.out.println("Invalid flt file contents for file'"+pathToFLTFile+"'");
			System.out.println(e.toString()+"\n");
			e.printStackTrace();
			// if couldn't parse data then the file probably has invalid
			// .flt data in it
			intResult = 1;
		}
		
		return intResult;
	}
	
	protected int parseFileData(String data) {
		String[] lines = data.split(",");
		int intResult = 0;
		
		FPVORFlight f = new FPVORFlight();
		
		if (lines[0].equals("VORB")) {
			f.currFlightType = 1;
			
			f.startRadialDeg = SELVINIAUtil.toDouble(lines[1]);
			f.endRadialDeg = SELVINIAUtil.toDouble(lines[2]);
			f.startRangeNMI = SELVINIAUtil.toDouble(lines[3]);
			f.endRangeNMI = SELVINIAUtil.toDouble(lines[4]);
			f.startAltFT = SELVINIAUtil.toDouble(lines[5]);
			f.endAltFT = SELVINIAUtil.toDouble(lines[6]);
			f.stepSizeDegOrNMI = SELVINIAUtil.toDouble(lines[7]);
			
			getFlights().add(f);
			intResult = 0;
			
		} else if (lines[0].equals("VRAD")) {
			f.currFlightType = 2;
			
			f.startRangeNMI = SELVINIAUtil.toDouble(lines[1]);
			f.endRangeNMI = SELVINIAUtil.toDouble(lines[2]);
			f.startAltFT = SELVINIAUtil.toDouble(lines[3]);
			f.endAltFT = SELVINIAUtil.toDouble(lines[4]);
			f.startRadialDeg = SELVINIAUtil.toDouble(lines[5]);
			f.stepSizeDegOrNMI = SELVINIAUtil.toDouble(lines[6]);
			
			getFlights().add(f);
			intResult = 0;
			
		} else if (lines[0].equals("VRNV")) {
			f.currFlightType = 3;
			
			f.startRadialDeg = SELVINIAUtil.toDouble(lines[1]);
			f.endRadialDeg = SELVINIAUtil.toDouble(lines[2]);
			f.startRangeNMI = SELVINIAUtil.toDouble(lines[3]);
			f.endRangeNMI = SELVINIAUtil.toDouble(lines[4]);
			f.startAltFT = SELVINIAUtil.toDouble(lines[5]);
			f.endAltFT = SELVINIAUtil.toDouble(lines[6]);
			f.stepSizeDegOrNMI = SELVINIAUtil.toDouble(lines[7]);
			
			getFlights().add(f);
			intResult = 0;
			
		} else if (lines[0].equals("VFIX")) {
			// VFIX reads just radial, range and altitude; its end values and step keep whatever
			// FPVORFlight starts with.
			f.currFlightType = 4;
			
			f.startRadialDeg = SELVINIAUtil.toDouble(lines[1]);
			f.startRangeNMI = SELVINIAUtil.toDouble(lines[2]);
			f.startAltFT = SELVINIAUtil.toDouble(lines[3]);
			
			getFlights().add(f);
			intResult = 0;
			
		} else {
			// Any other tag, including one with leading spaces or in lower case, adds nothing and
			// returns 1.
			intResult = 1;
		}
			
		return intResult;
	}
	
	// ILSCalc methods
	@Override
	public String toStringToILSCalc() {
		// The header carries the active count, which matches the number of lines appended because
		// inactive segments are skipped below; the println logs every segment's state.
		String s = "\t"+getActiveSegmentCount()+"\n";
		for (int i= 0; i < flights.size(); i++) {
			if (flights.get(i).isActive()) {
				s += "\t"+flights.get(i).toStringToILSCalc()+"\n";
			}
			System.out.println("Flight " + i + " is " + flights.get(i).isActive());
		}
		return s;
	}
	
	public void fromStringILSCalc(String modelDatContents) throws Exception {
		// Entry 0 of the trimmed text is skipped, entry 1 holds the count, and the segments
		// follow: a count of 3 reads entries 2, 3 and 4, and fewer entries than the count throw.
		String[] a = modelDatContents.trim().split("\\n");
		int numFlights = SELVINIAUtil.toInt(a[1].trim());
		
		for (int i = 2; i < numFlights + 2; i++)  {
			FPVORFlight flight = new FPVORFlight();
			flight.fromStringILSCalc(a[i]);
			flights.add(flight);
			
		}
	}
	
	// own methods
	public ArrayList<FPVORFlight> getFlights() {
		return flights;
	}
	
	// produces the raw control vectors that would go into
	// model.dat for the segment at the given index
	public void generatePoints(int index, ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception {
		(getFlights().get(index)).generatePoints(pos, vel);
	}
	
	/**
	 * Manual check that loads a fixed relative .dat path through the ILSCalc constructor and
	 * prints the regenerated text.
	 */
	public static void main(String args[]) {
		try {
			// read in file
			String s = SELVINIAUtil.readASCIITextFile("./para/vorTestFromVB.dat");
			
			// load into struct
			FPVOR vor2 = new FPVOR(s);
			System.out.println("Read in FPVOR from .dat...");
			
			System.out.println(vor2.toStringToILSCalc());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * index counts only segments whose type string equals currentType, ignoring case. With types
	 * VORB, VRAD, VORB, asking for vorb index 1 flips list entry 2. No match leaves everything
	 * unchanged.
	 */
	public void toggleActiveStateForFlightOfTypeAndIndex(String currentType, int index) {
		System.out.println("Current type: " + currentType);
		int count = 0;
		for (int i = 0; i < flights.size(); i++) {
			if (flights.get(i).getFlightTypeStr().toLowerCase().equals(currentType.toLowerCase())) {
				// flight is type, check count
				if (count == index) {
					System.out.println("Setting flight at index: " + index + " to " + !flights.get(i).isActive());
					flights.get(i).setActive(!flights.get(i).isActive());
					return;
				}
				count++;
			}
		}
	}
	
	public void deactivateAllSegments() {
		for (int i = 0; i < flights.size(); i++) {
			flights.get(i).setActive(false);
		}
	}
	
	/**
	 * The count comes back as text and is concatenated directly into the ILSCalc header.
	 */
	public String getActiveSegmentCount() {
		Integer counter = 0; // active segments
		for (int i = 0; i < flights.size(); i++) {
			if (flights.get(i).isActive())
				counter++;
		}
		return counter.toString();
	}
}
