/*
 * Adds no fields; construction only prints the class name.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

public class AADataCourse extends AAData {

	public AADataCourse()
	{
		System.out.println("AADataCourse");
	}
}
