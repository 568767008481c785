/*
 * Loads DME results from the file named by joining prefix and suffix, then builds a chart from
 * them. DMEGraph uses the prefix to pick a label and the suffix to pick the factory method and
 * title. Saving writes the prefix and suffix into the NPPM's environment map under fixed keys
 * before the inherited save runs.
 */
package selvinia.DataStructures.Traces.Results;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import selvinia.DataStructures.FlightParameters.FPDME;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.XYLineChartSELVINIAWrapper;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMDME;

import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataset;

public class SimulationResultsDME extends SimulationResults{

	/**
	 * Both are set once in the constructor and compared with equals against NPPMDME.DME_PREFIXES
	 * and DME_SUFFIXES, so they must be non-null when DMEGraph runs.
	 */
	String prefix, suffix;

	/**
	 * super(nppm) has to run first because fromDMEFile reads this.nppm's flight parameters, cast
	 * to FPDME. Parameters of any other type throw ClassCastException.
	 */
	public SimulationResultsDME(NPPM nppm, String prefix, String suffix) {
		super( nppm );

		this.prefix = prefix;
		this.suffix = suffix;

		this.fromDMEFile( prefix+suffix, ((FPDME)this.nppm.getFlightParameters()).getFlightType(), "" );
	}


	@Override
	public ChartFrameSELVINIA DMEGraph(NPPM useThisOne,ArrayList<XYDataset> datasets) {
		ChartFrameSELVINIA frame =null;
		//First request the 'prefix' to use for custom graphing. DME has three 'prefixes'.
		String pre = "default";
		// Prefix entries 0, 1 and 2 map to the labels "Uplink ", "Downlink " and "Mean ". Any
		// other prefix leaves "default" joined straight onto the title, which gives "defaultDME
		// Static Error".
		if( prefix.equals(NPPMDME.DME_PREFIXES[0] ) ){pre = "Uplink ";}
		else if( prefix.equals(NPPMDME.DME_PREFIXES[1]) ){pre = "Downlink ";}
		else if( prefix.equals(NPPMDME.DME_PREFIXES[2]) ){pre = "Mean ";}

		String xAxisLabel = "";
		// The match is case-sensitive: only "Orbit" gives an Angle axis, and every other flight
		// type gives Distance.
		if( ((FPDME)this.nppm.getFlightParameters()).getFlightType().equals( "Orbit" ) ){
			xAxisLabel = "Angle";
		}
		else{
			xAxisLabel = "Distance";
		};

		String title = "default";

		// A single trace name is used, which is why the legend is removed later.
		List<String> traceNames = new ArrayList<String>();
		traceNames.add( "DME Trace" );

		//Check the suffix for a viable selection
		if(this.suffix.equals(NPPMDME.DME_SUFFIXES[2])){
			// Suffix entries map to charts as follows: 2 Dynamic, 1 Static, 0 Control Motion
			// Noise, 3 Path Following, 4 Multipath, 5 Time Delay. For example, prefix entry 1 with
			// suffix entry 1 gives "Downlink DME Static Error".
			title = pre+"DME Dynamic Error";

			frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDDMEDynamic(useThisOne, xAxisLabel,"Error",
					datasets, PlotOrientation.VERTICAL, true, true, false, this,traceNames);

			// The factory's title is replaced with the one built here.
			frame.chartPanel.getChart().getTitle().setText(title);

		}
		//Static Error
		else if(suffix.equals(NPPMDME.DME_SUFFIXES[1])){
			title = pre+"DME Static Error";

			frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDDMEStatic(useThisOne, xAxisLabel,"Error",
					datasets, PlotOrientation.VERTICAL, true, true, false, this,traceNames);

			frame.chartPanel.getChart().getTitle().setText(title);
		}
		//Control motion noise
		else if(suffix.equals(NPPMDME.DME_SUFFIXES[0])){
			title = pre+"DME Control Motion Noise Error";

			frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDDMECMN(useThisOne, xAxisLabel,"Error",
					datasets, PlotOrientation.VERTICAL, true, true, false, this,traceNames);

			frame.chartPanel.getChart().getTitle().setText(title);
		}
		//Path following error
		else if(suffix.equals(NPPMDME.DME_SUFFIXES[3])){
			title = pre+"DME Path Following Error";

			frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDDMEPFE(useThisOne, xAxisLabel,"Error",
					datasets, PlotOrientation.VERTICAL, true, true, false, this,traceNames);

			frame.chartPanel.getChart().getTitle().setText(title);
		}
		//Multipath: direct
		else if(suffix.equals(NPPMDME.DME_SUFFIXES[4])){
			title = pre+"DME Multipath : Direct";

			frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDDMEMDRatio(useThisOne, xAxisLabel,"Error",
					datasets, PlotOrientation.VERTICAL, true, true, false, this,traceNames);

			frame.chartPanel.getChart().getTitle().setText(title);
		}
		//Time Delay
		else if(suffix.equals(NPPMDME.DME_SUFFIXES[5])){
			title = pre+"DME Time Delay";

			frame = XYLineChartSELVINIAWrapper.createXYLineChartNAVAIDDMETimeDelay(useThisOne, xAxisLabel,"Error",
					datasets, PlotOrientation.VERTICAL, true, true, false, this,traceNames);

			frame.chartPanel.getChart().getTitle().setText(title);
		}

		else{
			// An unmatched suffix returns null, skipping the legend removal, so callers must
			// handle a null frame.
			System.out.println("No support for this DME chart type in: DMEGraph.");
			return frame;

		}

		// This runs for every matched suffix.
		frame.getChartPanel().getChart().removeLegend();
		return frame;
	}

	//We really only need to override to add in the prefix/suffix
	@Override
	public void toSavedFile(String filename) throws IOException {

		// The entries are written before delegating, so the map already holds this prefix and
		// suffix when the inherited save runs, and a later save replaces them under the same keys.
		this.nppm.getEnvironmentMap().getMap().put( "DME_Prefix_For_Loading_Graph", this.prefix );
		this.nppm.getEnvironmentMap().getMap().put( "DME_Suffix_For_Loading_Graph", this.suffix );

		super.toSavedFile( filename );


	}



}
