/*
 * Shared base for localizer and glideslope models that turns the antenna array and the flight
 * parameters into the numeric code strings ILSPost reads: capture-effect flag, approach direction,
 * reference axis and distance code. User-defined approaches are mapped by their coordinate system
 * and domain variable, while ILS1, ILS2 and ILS3 analysis types get fixed codes. The class also
 * declares the facility values each subclass must supply, checks trace filters against the flight
 * profile, and builds iterators from the env map that a subclass's parse has loaded.
 */
package selvinia.DataStructures;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPILS1Approach;
import selvinia.DataStructures.FlightParameters.FPILS2Approach;
import selvinia.DataStructures.FlightParameters.FPLocalizerOrGlideslope;
import selvinia.DataStructures.FlightParameters.FPUserDefinedApproach;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;

public abstract class NPPMLocalizerOrGlidelsope extends NPPM {

	
	
	/**
	 * The trailing space and newline are part of the returned value, so callers get "8 \n" or "0
	 * \n".
	 */
	public String toStringILSPostCaptureEffect(){
		//if capture effect, then code is 8, else 0...
		if (((FILocalizerOrGlideslope)getFacilityInfo()).getAntennaArray().isCaptureEffect()){
			return Integer.toString(8)+" \n";
		}else{
			return Integer.toString(0)+" \n";
		}
	}
	
	public String toStringILSPostApproach(){
		//this is a pretty simple translation...
		if (((FPLocalizerOrGlideslope)getFlightParameters()).isApproachTypeFrontCourse()){
			return Integer.toString(0); //front course local.
		}else{
			return Integer.toString(1);
		}
	}
	
	
	public String toStringILSPostReferenceCode(){ //note this will output both location information as well as the information about the center of the axes for 2-d scans...
		// Example: a spherical profile over AZIMUTH returns "12", the same code ILS1 uses. A
		// Cartesian profile over AZIMUTH matches none of X, Y or Z, falls into the spherical
		// switch and also returns "12". A profile whose variable matches nowhere leaves the switch
		// and is coded by analysis type below.
		if ((FPLocalizerOrGlideslope) getFlightParameters() instanceof FPUserDefinedApproach){
			FPUserDefinedApproach fp = (FPUserDefinedApproach) getFlightParameters();
			switch(fp.getCoordinateSystem()){
			case CARTESIAN:
				switch(fp.getDomainVariable()){
				case X: return "0";
				case Y: return "1";
				case Z: return "2";
				}
				//no break: unmatched domain variables fall through to the next cases
			case SPHERICAL:
				switch(fp.getDomainVariable()){
				case ELEVATION: return "11";
				case AZIMUTH: return "12";
				case RANGE: return "10";
				}
				//no break
			case CYCLINDRICAL:
				switch(fp.getDomainVariable()){
				case AZIMUTH: return "21";
				case RANGE: return "20";
				case ALTITUDE: return "22";
				}
				
			}
		}
		//else not user defined
		if(((FPLocalizerOrGlideslope) getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS3){
			return "0";
		}else if(((FPLocalizerOrGlideslope) getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS1){
			return "12"; //azimuth
		}else if(((FPLocalizerOrGlideslope) getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS2){
			return "11"; //elevation
		}else{
			System.err.print("flight path type:"+getFlightParameters().getClass().toString()+" not implemented yet");
			return "0";
		}
	}
	
	public String toStringILSPostDistanceCode(){
		// Elevation and azimuth variables give "3"; Cartesian axes, range and altitude give "0".
		// Unlike the reference code, a user-defined profile with no matching variable returns an
		// empty string rather than falling back to the analysis type.
		if ((FPLocalizerOrGlideslope) getFlightParameters() instanceof FPUserDefinedApproach){
			FPUserDefinedApproach fp = (FPUserDefinedApproach) getFlightParameters();
			switch(fp.getCoordinateSystem()){
			case CARTESIAN:
					switch(fp.getDomainVariable()){
					case X: return "0";
					case Y: return "0";
					case Z: return "0";
					}
					//no break: unmatched domain variables fall through to the next cases
				case SPHERICAL:
					switch(fp.getDomainVariable()){
					case ELEVATION: return "3";
					case AZIMUTH: return "3";
					case RANGE: return "0";
					}
					//no break
				case CYCLINDRICAL:
					switch(fp.getDomainVariable()){
					case AZIMUTH: return "3";
					case RANGE: return "0";
					case ALTITUDE: return "0";
					}
			}
			return "";
		}
		//else not user defined
		if(((FPLocalizerOrGlideslope) getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS3){
			return "0";
		}else if(((FPLocalizerOrGlideslope) getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS1){
			return "3";
		}else if(((FPLocalizerOrGlideslope) getFlightParameters()).getFlightParamAnalysisType() == SELVINIAUtil.FlightParamAnalysisType.ILS2){
			return "3";
		}else{
			System.err.print("flight path type:"+getFlightParameters().getClass().toString()+" not implemented yet");
			return "0";
		}
	}
	
	/**
	 * Facility-specific values each subclass must supply; NPPMLocalizer returns fixed zeros for
	 * bias, correction and vertical axis.
	 */
	public abstract ZoneRangeCalculator.Category getDefaultCategoryForPlotsBasedOnFacilityInfo();
	
	public abstract Double getAlignmentBias();
	
	public abstract Integer getDifferentialCorrection();
	
	public abstract Double getILS2VerticalAxisPosition();
	
	public abstract String toStringILSPostInstanceCode();
	
	public abstract String getILSPostFacilityData();
	
	@Override
	public boolean verifyValidTraceParametersGivenFlightParameters(){
		//for ILS1, ILS2 and angular-increment user defined profiles, all traces must use a filter of "None"
		FlightParameters myFP = getFlightParameters();
		// Returns false at the first PreTraceLocalizerOrGlideslope whose filter is not exactly
		// "None". Traces of other types are skipped, and every other kind of profile passes
		// without any check.
		if (myFP instanceof FPILS1Approach || myFP instanceof FPILS2Approach || (myFP instanceof FPUserDefinedApproach && ((FPUserDefinedApproach)myFP).usingAngularIncrement())){
			System.out.println("Potentially Unsupported Trace Filter switch... Verifying all traces are set to Filtering of \"None\"");
			for (int i = 0 ; i < traces.size(); i++){
				if (traces.get(i) instanceof PreTraceLocalizerOrGlideslope){
					PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) traces.get(i);
					if (!t.getSwitchFilter().equals("None")){
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Needs env to be populated already, which is why NPPMLocalizer.fromStringILSCalc calls it
	 * last. The sizes printed before and after show how the env map changed the iterables.
	 */
	void useEnvironmentMapToInitializeIterators(){
		System.out.println("Before loading, iterables size is: " + iterables.size());
		System.out.println("Environment map size is: " + env.environment.size());
		iterables.useEnvironmentMapToInitializeIterators(env,this);
		System.out.println("After loading, iterables size is: " + iterables.size());
	}
}
