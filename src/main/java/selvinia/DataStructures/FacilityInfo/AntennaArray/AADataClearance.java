/*
 * Extends the shared array data with a clearance width in degrees and a CLRCLS separation in
 * decibels, both starting at zero.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

public class AADataClearance extends AAData
{
	protected double clearanceWidthDeg = 0;
	protected double CLRCLSSeperationDB = 0;
	
	public double getClearanceWidthDeg() {
		return clearanceWidthDeg;
	}
	public void setClearanceWidthDeg(double clearanceWidthInDeg) {
		this.clearanceWidthDeg = clearanceWidthInDeg;
	}
	
	public double getCLRCLSSeperationDB() {
		return CLRCLSSeperationDB;
	}
	public void setCLRCLSSeperationDB(double CLRCLSSeperationDB) {
		this.CLRCLSSeperationDB = CLRCLSSeperationDB;
	}
}
