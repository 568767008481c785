/*
 * Localizer antenna array whose constructor loads its data from a fixed file under ./para,
 * relative to the working directory. main checks the write-then-read round trip. It builds the
 * array, serializes it, writes it out, reloads that file into a plain AALocalizer and sets element
 * pattern file names on the copy. It then compares the two serialized strings.
 */
package selvinia.DataStructures.FacilityInfo.AntennaArray;

import java.io.File;

import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;

public class AALocalizerWI14_10 extends AALocalizer {

	public AALocalizerWI14_10( FILocalizerOrGlideslope facilityInfo ) throws Exception {
		super(facilityInfo);

		fileName = "./para/WI14-10.LDU";
		// Runs after the superclass constructor, so the fixed path replaces any file name set
		// there before loading.
		fromFile( fileName );

	}
	
	
	public static void main( String[] args ) {
		
		//USE THIS TO CHECK TO ENSURE ROUND TRIP TO FILE IS ACCURATE
		
        /* Get the current directory */
        try
        {
    	    String cwd = new File( "." ).getCanonicalPath();
    	    System.out.println( "cwd is: " + cwd ); 
        }
        catch ( Exception e )
        {
        	System.out.println( "Error getting current working directory..." );
        }

		try {
			FILocalizerOrGlideslope fi = new FILocalizer( null );
			AALocalizerWI14_10 aa = new AALocalizerWI14_10( fi );
			
			System.out.println( "\n\n" + aa.toStringToFile() );

			String output = aa.toStringToFile();
			
			String fileOut = "./WI14_10.ldu.test.ldu";
			aa.toFile( fileOut );
			// The copy is built only from the file just written, so output2 shows what survived
			// the write and read.
			AALocalizer loc = new AALocalizer( fi, fileOut );
			loc.getAADataCourse().setArrayElementPatternFileName("./para/LPD.lel");
			loc.getAADataClearance().setArrayElementPatternFileName("./para/LPD.lel");

			String output2 = loc.toStringToFile();
			loc.toFile( "./WI14_10.ldu.test.ldu2" );
			
			// Only the strings are compared; the second written file is never read back.
			if ( output.equals( output2 ) ) {
				System.out.println( "MATCHES" );
			}
			else {
				System.out.println( "FAILED TO MATCH" );
			}

			System.out.println( "\n\n\n" + loc.toStringToILSCalc() );
			
		} catch (Exception e) {
			System.out.println( "Failed in to create AALocalizerWI14_10..." + e.toString() );
			e.printStackTrace();
		}
		
					
	}
}
