/*
 * Abstract base for flight profiles read from model data text, with default hooks that report no
 * unsaved changes and do nothing on save. The static New overloads are the factories: the
 * localizer or glideslope one finds the flight profile header and chooses a subclass by the letter
 * that follows it, and the VOR one always builds an FPVOR.
 */
package selvinia.DataStructures.FlightParameters;

import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.FacilityInfo.FIVOR;
import selvinia.DataStructures.IFaceILSCalc;

public abstract class FlightParameters implements IFaceILSCalc
{
    public boolean hasUnsavedChanges()
    {
        return false;
    }
    
    public void onSavedChangesToFile() {}
    
    public static FlightParameters New( String modelDatContents, FILocalizerOrGlideslope fi ) throws Exception
    {
        // Try and get 'FP'
        String s[] = modelDatContents.split( "\\nFP\\s+Flight\\s+Profile" );
        if( s.length != 2 )
            throw new Exception( "ERROR: FlightParameters::New()... Cannot file Flight Profile in data" );
        
        // The text after the header usually begins with whitespace, so t[0] is empty and t[1] is
        // the type letter, e.g. "  U\n..." gives "", "U".
        String t[] = s[1].split( "\\s+|\\n" ); // split on whitespace
        String fpType = t[1].trim().toUpperCase(); // trim + ensure capital letters
                       
        // U, A, B and D map to the four subclasses; any other letter prints a message and returns
        // null rather than throwing.
        if( fpType.equals( "U" ) )
            return new FPUserDefinedApproach( modelDatContents, fi );
            
        else if( fpType.equals( "A" ) )
            return new FPILS3Approach( modelDatContents, fi );
            
        else if( fpType.equals( "B" ) )
            return new FPILS2Approach( modelDatContents, fi );
        
        else if( fpType.equals( "D" ) )
            return new FPILS1Approach( modelDatContents, fi );
            
        else
        {
            System.out.println( "Found invalid flight profile type '" + fpType + "'... Can't create flight profile..." );
            return null;
        }
    }
    
    /**
     * Builds an FPVOR from the whole text with no header lookup.
     */
    public static FlightParameters New( String modelDatContents, FIVOR fi ) throws Exception
    {
        System.out.println( "FlightParameters::New( String modelDatContents, FIVOR fi ) - NOT IMPLEMENTED..." + "\n" );
        
        FPVOR fp = new FPVOR( modelDatContents );
        return fp;
    }
}
