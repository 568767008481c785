package selvinia.DataStructures.FacilityInfo.AntennaArray;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;

/**This class simply extends AALocalizer and adds nothing to it.
*/
public class AALocalizerRECA extends AALocalizer {

	
	public AALocalizerRECA( FILocalizerOrGlideslope fi  ) throws Exception {
		
		// No file is read; load one afterwards through the inherited fromFile methods.
		super(fi);
	}
	

}
