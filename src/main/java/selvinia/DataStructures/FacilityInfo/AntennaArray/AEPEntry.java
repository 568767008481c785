package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.util.Locale;

import selvinia.DataStructures.SELVINIAUtil;

/**
 * class AEPEntry is a class that represents an entry for an Array Element Pattern (AEP)
 * 
 * @see AALocalizer
 */

public class AEPEntry {
	
	/**
	 * Only the normalized amplitude is stored; the dB form is derived on every read and converted
	 * back on every dB write.
	 */
	double azimuthDeg = 0.0;
	double amplitudeNorm = 0.0;
	
	/**
	 * Default constructor for an array element pattern entry
	 */
	public AEPEntry() {
		this.azimuthDeg = 0.0;
		this.amplitudeNorm = 0.0;
	}

	/**
	 * Constructor for an array element pattern entry with parameters specified
	 */
	public AEPEntry( double azimuthDeg, double amplitudeNorm ) {
		this.azimuthDeg = azimuthDeg;
		this.amplitudeNorm = amplitudeNorm;
	}

	/**
	 * getter method for azimuth, in degrees
	 * @return double azimuthDeg
	 */
	public double getAzimuthDeg() {
		return azimuthDeg;
	}

	/**
	 * getter method for normalized amplitude
	 * @return double amplitudeNorm
	 */
	public double getAmplitudeNorm() {
		return amplitudeNorm;
	}
	
	/**
	 * getter method for amplitude, in dB
	 * @return double amplitudeDB
	 */
	public double getAmplitudeDB() {
		return SELVINIAUtil.convertAmplitudeToDecibels( amplitudeNorm );
	}
	
	/**
	 * setter method for azimuth, in degrees
	 * @param azimuthDeg
	 */
	public void setAzimuthDeg(double azimuthDeg) {
		this.azimuthDeg = azimuthDeg;
	}

	/**
	 * setter method for normalized amplitude
	 * @param ampNorm
	 */
	public void setAmplitudeNorm(double ampNorm) {
		this.amplitudeNorm = ampNorm;
	}
	
	/**
	 * setter method for amplitude, in dB
	 * @param ampDB
	 */
	public void setAmplitudeDB(double ampDB) {
		this.amplitudeNorm =  SELVINIAUtil.convertDecibelsToAmplitude( ampDB );
	}
	
	@Override
	public String toString() {
	    // Locale.ENGLISH keeps the decimal separator a period whatever the default locale, so the
	    // fixed-width columns do not change between machines.
	    String s = String.format( Locale.ENGLISH, "%9.4f   %10.6f      %10.6f", 
	    		this.azimuthDeg, this.amplitudeNorm, this.getAmplitudeDB() );
	    return s;
	}
	
}//END public class AEPEntry
