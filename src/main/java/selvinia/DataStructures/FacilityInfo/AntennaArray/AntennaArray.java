package selvinia.DataStructures.FacilityInfo.AntennaArray;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.IFaceILSCalc;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.Iterators.DUIterators.Group.IteratorAEEGroupAmplitude;
import selvinia.Iterators.DUIterators.Group.IteratorAEEGroupAmplitudeProxy;
import selvinia.Iterators.DUIterators.Group.IteratorAEEGroupPhase;
import selvinia.Iterators.DUIterators.Group.IteratorAEEGroupPhaseProxy;
import selvinia.Iterators.DUIterators.Group.IteratorAEEGroupPosition;
import selvinia.Iterators.DUIterators.Group.IteratorAEEGroupPositionProxy;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.facilityIterators.IteratorAntSetback;
import selvinia.Iterators.facilityIterators.iteratorAntennaRotation;
import selvinia.Iterators.facilityIterators.iteratorArrayRotation;
import selvinia.Iterators.facilityIterators.iteratorMainHeight;
import selvinia.Iterators.facilityIterators.iteratorMainOffset;
import selvinia.JCCBI.AirportSelviniaDataSheet;
import selvinia.SELVINIAApp;

/**
* class AntennaArray is a class that represents a general antenna array, and contains logic common to all antenna arrays
* 
* @see AALocalizer
*/

public abstract class AntennaArray implements IFaceILSCalc {

	/**
	 * freqCLMhz is the clearance frequency; setFrequencyInMhz can keep it half the separation
	 * below freqMhz.
	 */
	protected double freqMhz = 0.0;
	protected double freqCLMhz = 0.0;
	protected String fileName = "";
	protected AADataCourse co = new AADataCourse();
	protected AADataClearance cl = new AADataClearance();
	protected FILocalizerOrGlideslope fi = null;
	
	//This is the frequency seperation in kHz so for the default average of 8 kHz
	//you would set this to 8
	protected double frequencySeperationInKHz = 8.0;
	
	/**
	 * Declare iterators which every antenna array will implement
	 */
	public IteratorAEEGroupAmplitude groupAmplitude = new IteratorAEEGroupAmplitude( null );
	public IteratorAEEGroupPhase groupPhase = new IteratorAEEGroupPhase( null );
	public IteratorAEEGroupPosition groupPosition = new IteratorAEEGroupPosition( null ); 
	
	public IteratorAEEGroupAmplitudeProxy groupAmplitudeProxy = new IteratorAEEGroupAmplitudeProxy( null );
	public IteratorAEEGroupPhaseProxy groupPhaseProxy = new IteratorAEEGroupPhaseProxy( null );
	public IteratorAEEGroupPositionProxy groupPositionProxy = new IteratorAEEGroupPositionProxy( null );
	
	/**
	 * Construction reads navModel from SELVINIAApp.getSELVINIAView(), so that view must exist
	 * before any antenna array is built.
	 */
	public AntennaArray( FILocalizerOrGlideslope facilityInfo ) {
		fi = facilityInfo;
		
		initializeIterators();
	}
	
	/**
	 * Restores the field variables for the antenna array from the file provided
	 * @param fileToLoad the antenna array file to read
	 * @throws Exception if unable to read or parse the file
	 */
	public abstract void fromFile( String fileToLoad ) throws Exception;
	
	public String getFileName() {
		return fileName;
	}
	
	//Returns the file name of this Antenna Array file
	//but only the base name without extensions.
	//Ex: If the file was ./para/DLP-DX.LDU then this method would return "DLP-DX"
	public String getFileNameAbbrev() {
		// Splits on back or forward slash. A name with no separator, or a last part with no dot,
		// returns UNNAMED. The part before the last dot is kept: "./para/WI14-10.LDU" gives
		// "WI14-10", "./WI14_10.ldu.test.ldu" gives "test".
		String[] f = fileName.split( "\\\\|/" );		

		if ( f.length > 1 ) {
			String[] g = f[ f.length - 1 ].split( "\\." );
		
			if ( g.length > 1 ) {
				String h = g[ g.length - 2 ];
			
				return h;
			}
		}

		return "UNNAMED";
	}
	
	
	public void setFileName( String newFileName ) {
		fileName = newFileName;
	}
	
	
	//freqInMhz is the source antenna frequency, can be localizer or glide slope
	public void setFrequencyInMhz( double freqInMhz, boolean updateClearanceFrequency ) {
		setFrequencyInMhz( freqInMhz, updateClearanceFrequency, 8.00 );
	}
	
	//freqInMhz is the source antenna frequency, can be localizer or glide slope
	public void setFrequencyInMhz( double freqInMhz, boolean updateClearanceFrequency, double freqSeparationInKhz ) {
		freqMhz = freqInMhz;
		
		if ( updateClearanceFrequency ) {
			// Clearance sits half the separation below the course. Example: 110.1 MHz with 8 kHz
			// gives 110.1 - 0.004 = 110.096 MHz. When the flag is false, both the clearance
			// frequency and the stored separation stay unchanged.
			freqCLMhz = freqInMhz - ( .001 * freqSeparationInKhz ) / 2.0;
			
			//This is the frequency seperation in kHz so for the default average of 8 kHz
			//you would set this to 8
			frequencySeperationInKHz = freqSeparationInKhz;
		}
	}
	
	public double getFrequencyInMhz() {
		return freqMhz;
	}
	
	public double getFreqSeperationKhz() {
		//Freq Sep
		double sf = ( (freqMhz - freqCLMhz) * 2.0 ) / .001; 
		
		return sf;
	}
	
	public void setFrequencyCLInMhz( double freqCLInMhz ) {
		freqCLMhz = freqCLInMhz;
	}
	
	public double getFrequencyCLInMhz() {
		return freqCLMhz;
	}

	public AADataCourse getAADataCourse() {
		return co;
	}
	
	public boolean hasClearanceArray() {
		// True only when the clearance list has at least one entry.
		if ( cl.getArrayEntries().size() > 0 ) {
			return true;
		}
		else {
			return false;
		}
	}

	public AADataClearance getAADataClearance() {
		return cl;
	}
	
	public boolean isCaptureEffect() {
		// Needs both course and clearance entries. With either list empty, the single-frequency
		// wavelength is used.
		if ( getAADataClearance().getArrayEntries().size() > 0
			 && getAADataCourse().getArrayEntries().size() > 0 ) {
			return true;
		}
		else {
			return false;
		}
	}
	
	//Updates data values for this AA based on a SELVINIA datasheet
	public boolean applySELVINIADataSheetToAntennaArray( AirportSelviniaDataSheet ds ) {
		//TODO: ADD CODE
		System.out.println( "AntennaArray::applySELVINIADataSheetToAntennaArray(...) not yet implemented" );
		
		return false;
	}
	
	//Gets wavelength in feet for the central equi-phase
	//front wave (i.e. 90 Hz tone in center of course / glide slope)
	//crs_clr is flag, if set true, then gets clearance wavelength (if available)
	//Otherwise defaults to course wavelength
	public double getCourseWavelengthInFeet( boolean crs_clr ) {
		
		//calculate the wavelength in meters
		//lambda = c/f = 299792458 m/s / (freq in MHz * 10^6), then convert to feet
		
		if ( isCaptureEffect() == true ) {
			// Half the separation in Hz is kHz * 500; for example, 8 kHz gives 4000 Hz. The course
			// wavelength uses the frequency raised by that amount, and the clearance wavelength
			// uses it lowered.
			if ( crs_clr == false ) {
				//TODO: VERIFY THIS, NOT SURE THIS IS CORRECT...but should evaluate correctly
				return ( 299792458 / ( ( getFrequencyInMhz() * (1.0E6)
						+ ( frequencySeperationInKHz * 500.0) ) ) ) * SELVINIAUtil.METERS_TO_FEET;
			}
			else {
				//TODO: VERIFY THIS, NOT SURE THIS IS CORRECT...but should evaluate correctly
				return ( 299792458 / ( ( getFrequencyInMhz() * (1.0E6)
						- ( frequencySeperationInKHz * 500.0) ) ) ) * SELVINIAUtil.METERS_TO_FEET;
			}
		}
		else {
			// Example: 110.1 MHz gives 299792458 / 110.1e6, about 2.723 m, before conversion to
			// feet.
			return ( 299792458 / ( ( getFrequencyInMhz() * (1.0E6) ) ) ) * SELVINIAUtil.METERS_TO_FEET;
		}
	}
	
	//Gets wavelength in default unit for the central equi-phase
	//front wave (i.e. 90 Hz tone in center of course / glide slope)
	//crs_clr is flag, if set true, then gets clearance wavelength (if available)
	//Otherwise defaults to course wavelength
	public double getCourseWavelengthInDefaultUnit( boolean crs_clr ) {
		
		//Automatically convert default unit for source data depending on user preference
		if ( SELVINIAUtil.getDefaultLengthUnit().equals( "ft" ) == true ) {
			// Any unit string other than exactly "ft" is treated as meters.
			return getCourseWavelengthInFeet( crs_clr );
		}
		else {
			//Convert from feet to meters
			return ( getCourseWavelengthInFeet(crs_clr) * 0.3048 );
		}
	}
	
	
	/*
	 * Get wave number for course array in rad/ft for
	 * default parameters.  Using the equation k = 2PI / lambda
	 * k in rad / unit length
	 * lambda in unit length
	 */
	public double getCourseKWaveInRadiansPerFoot( boolean crs_clr ) {
		
		// Always in rad/ft regardless of the default length unit, since the wavelength is taken in
		// feet.
		double ret = getCourseWavelengthInFeet( crs_clr );
		ret = ( 2 * Math.PI ) / ret;

		return ret;
	}
	

	/**
	 * Note: These iterators are loosely associated with the FILocalizerOrGlideslope,
	 * since they need to adjust parameters that are part of the AA,
	 * rather than FI class
	 */
	
	IteratorAntSetback itAntSetback = null;
	iteratorAntennaRotation itAntRot = null;
	iteratorArrayRotation itArRot = null;
	iteratorMainOffset itMainOffset = null;
	iteratorMainHeight itMainHeight = null;
	
	public IteratorAntSetback getItAntSetback() {
		return this.itAntSetback;
	}
	public iteratorAntennaRotation getItAntRot() {
		
		return itAntRot;
	}
	
	public iteratorArrayRotation getItArRot() {
		return itArRot;
	}
	
	public iteratorMainOffset getItMainOffset() {
		return itMainOffset;
	}
	
	public iteratorMainHeight getItMainHeight() {
		return itMainHeight;
	}

	
	public void setItAntSetback( IteratorAntSetback antSetback ) {
		this.itAntSetback = antSetback;
	}
	public void setItAntRot( iteratorAntennaRotation antRot ) {
		itAntRot = antRot;
	}
	
	
	public void setItArRot( iteratorArrayRotation arRot ) {
		itArRot = arRot;
	}
	
	
	public void setItMainOffset( iteratorMainOffset mainOffset ) {
		itMainOffset = mainOffset;
	}
	
	public void setItMainHeight( iteratorMainHeight mainHeight ) {
		itMainHeight = mainHeight;
	}

	
	/**
	 * Removes only the first entry identical (==) to it, from the NPPM's iterables or, when nppm
	 * is null, from the view's deferred iterators. A null iterator, or one not in the list, leaves
	 * both lists unchanged.
	 */
	protected void removeOld( IFaceIterable it, NPPM nppm ) {
		if ( it != null ) {
		
			if ( nppm != null ) {
			
				for ( int i = 0 ; i < nppm.getIterables().size() ; i++ ) {
			
					if ( nppm.getIterables().get( i ) == it ) {
					
						nppm.getIterables().remove( i );
						return;
					}
				}
				return;
			}
			else {
				for ( int i = 0 ; i < SELVINIAApp.getSELVINIAView().getDeferredIterators().size() ; i++ ) {
				
					if ( SELVINIAApp.getSELVINIAView().getDeferredIterators().get( i ) == it ) {
					
						SELVINIAApp.getSELVINIAView().getDeferredIterators().remove( i );
						return;
					}
				}
				return;
			}
		}			
	}
	
	/**
	 * Picks the same target list as removeOld. There is no duplicate check, so adding an iterator
	 * twice lists it twice.
	 */
	protected void addNew( IFaceIterable it, NPPM nppm ) {
		if ( nppm != null ) {
			nppm.getIterables().add( it );
		}
		else {
			SELVINIAApp.getSELVINIAView().getDeferredIterators().add( it );
		}
	}
	

	/**
	 * Iterator to antenna parameters
	 */
	private void initializeIterators() {
		initializeIterators(SELVINIAApp.getSELVINIAView().navModel);
	}
	

	/**
	 * Iterator to antenna parameters
	 */
	private void initializeIterators( NPPM nppm ) {
		// All five iterators begin with zero start, stop and increment.
		float start, stop, increment;
		start = stop = increment = 0.0f;

		itAntSetback = new IteratorAntSetback( this, start, stop, increment );
		itAntRot = new iteratorAntennaRotation( this, start, stop, increment );
		itArRot = new iteratorArrayRotation( this, start, stop, increment );
		itMainOffset = new iteratorMainOffset( this, start, stop, increment );
		itMainHeight = new iteratorMainHeight( this, start, stop, increment );
			
		// Reached only from the constructor, so the phase proxy is listed once per array as a
		// prerequisite of the group phase iterator.
		groupPhase.getPrerequisites().add( groupPhaseProxy );
		
		
		if ( SELVINIAApp.getSELVINIAView().navModel == null && nppm == SELVINIAApp.getSELVINIAView().navModel ) {
		}		
	}
	
}//END AntennaArray implements IFaceILSCalc
