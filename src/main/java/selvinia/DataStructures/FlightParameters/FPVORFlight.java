/*
 * Describes one VOR test flight of a chosen kind (orbital, radial, RNAV or fixed) as start and end
 * radial, range and altitude plus a step size, and turns it into position and velocity samples.
 * generatePoints picks a builder from currFlightType. Each builder loads control points, with
 * ranges in feet, into a fresh FPUserDefinedApproach, lets it fill the caller's lists, then
 * mirrors the results in place into a left-handed frame. The same values also travel as a
 * whitespace-separated record through toStringToILSCalc and fromStringILSCalc, and as a one-line
 * label through toStringListMenu. Two static maps translate between type codes 1 to 4 and names,
 * and only the name-based setter reloads per-type defaults.
 */
package selvinia.DataStructures.FlightParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

public class FPVORFlight 
{	
    /**
     * Feet per nautical mile; ranges are multiplied by it before they become control points, e.g.
     * 10 nmi gives 60761.1549 ft.
     */
    private static final double NMI_TO_FT = 6076.11549;
    /**
     * Pi over 180, used where radials are handed to toCartesianFromCylindrical in radians rather
     * than degrees.
     */
    private static final double DEG_TO_RAD = 0.017453292519943295;

    /**
     * Selects the generation path in generatePoints and is written as the first record field; the
     * setters accept only codes present in idxToStringFlightType.
     */
    protected int currFlightType = 1;	// 1 orbital, 2 radial, 3 RNAV, 4 Fixed

    // begin physical values for start/end
    // default per currFlightType: [Orbital, Radial, RNAV, Fixed]
	protected double startRadialDeg = 0;        // [ 0, _, 45, 0]
    protected double endRadialDeg = 360;        // [360, _, 5 , _-_]
	protected double startRangeNMI = 10.0;      // [10 , 40, 0.5, 0.25]
	protected double endRangeNMI = 10.0;        // [10 , 0.1, 0.25, _-_]
	protected double startAltFT = 3000.0;       // [3000, 500, 100, 50]
	protected double endAltFT = 3000.0;         // [3000, 50, 100, _-_]
	/**
	 * Read as degrees per sample by the orbital builder and as nautical miles per sample by the
	 * radial and RNAV builders; the fixed builder uses its own 1 degree increment.
	 */
	protected double stepSizeDegOrNMI = 0.1;    // [1.0, 0.1, 0.1, 2.0]
    /**
     * Knots, shown in the list label; each builder sets 50 knots on the approach itself.
     */
    protected double speed = 140;
    
    /**
     * Code-to-name map; its names are the capitalised forms that toStringListMenu compares
     * against.
     */
    protected static final HashMap<Integer, String> idxToStringFlightType = new HashMap<Integer, String>();
    /**
     * Name-to-code map keyed by lower-case names, so every lookup must lower-case its argument
     * first.
     */
    protected static final HashMap<String, Integer> stringToIntFlightType = new HashMap<String, Integer>();
    
    protected boolean active = true;
    
    /**
     * Fills both maps once when the class loads, before any instance can look up a type.
     */
    static
    {
        idxToStringFlightType.put( 1, "Orbital" );
        idxToStringFlightType.put( 2, "Radial" );
        idxToStringFlightType.put( 3, "RNAV" );
        idxToStringFlightType.put( 4, "Fixed" );
    
        stringToIntFlightType.put( "Orbital".toLowerCase() , 1 );
        stringToIntFlightType.put( "Radial".toLowerCase() , 2 );
        stringToIntFlightType.put( "RNAV".toLowerCase() , 3 );
        stringToIntFlightType.put( "Fixed".toLowerCase() , 4 );
    }
    
    /**
     * currFlightType already starts at 1, so this only loads the orbital values; step size becomes
     * 1.0, not the field's 0.1.
     */
    public FPVORFlight() 
	{
		setToDefaultValuesForSpecificFlightType( "Orbital" );
	}
    
    // Exports all values to be used in the following format:
    // [FlightType startRadialDeg startRangeNMI startAltFT endRadialDeg endRangeNMI endAltFT stepSizeDegOrNMI] 
    public String toStringToILSCalc()
    {
        // A fixed flight is exported as an orbital record (type 1) that runs from its radial to
        // the radial plus 360 at constant range and altitude, then tagged with FIXED; e.g. radial
        // 30, 0.25 nmi, 50 ft, step 2 gives 1, 30.0, 0.25, 50.0, 390.0, 0.25, 50.0, 2.0, FIXED.
        int flightType = currFlightType;
        String s = "";
        if( flightType == 4 )
        {
            flightType = 1;
            s = flightType + "\t";
            s += startRadialDeg + "\t" + startRangeNMI + "\t" + startAltFT + "\t";
            s += ( startRadialDeg + 360 ) + "\t" + startRangeNMI + "\t" + startAltFT + "\t" + stepSizeDegOrNMI;
            s += "\t FIXED";
        }
        else
            s = flightType + "\t" + startRadialDeg + "\t" + startRangeNMI + "\t" + startAltFT + "\t" + endRadialDeg + "\t" + endRangeNMI + "\t" + endAltFT + "\t" + stepSizeDegOrNMI;
        
        return s;
    }
    
    // flightParamFromDat is in the following format:
    // [FlightType startRadialDeg startRangeNMI startAltFT endRadialDeg endRangeNMI endAltFT stepSizeDegOrNMI] 
    public void fromStringILSCalc( String flightParamFromDat ) throws Exception
    {
        // Trimming and splitting on any run of whitespace makes tabs and the space before FIXED
        // all separators, so a fixed record yields 9 tokens.
        String s[] = flightParamFromDat.trim().split( "\\s+" );
        // Any other count throws before a field is touched; a bad type code in the first token
        // only prints a warning and keeps the previous type.
        if( s.length != 8 && s.length != 9 )    // 9 for reading in FIXED
        {
            throw new Exception( "FPVORFlight::fromStringILSCalc - Invalid Flight Path input..."
                                            + flightParamFromDat + "\n Not creating flight...\n" );
        }
        
        // The int overload does not reload defaults, so the values parsed on the next lines are
        // kept whatever the type.
        setFlightType( SELVINIAUtil.toInt( s[0] ) );
        startRadialDeg = SELVINIAUtil.toDouble( s[1] );
        startRangeNMI = SELVINIAUtil.toDouble( s[2] );
        startAltFT = SELVINIAUtil.toDouble( s[3] );
        endRadialDeg = SELVINIAUtil.toDouble( s[4] );
        endRangeNMI = SELVINIAUtil.toDouble( s[5] );
        endAltFT = SELVINIAUtil.toDouble( s[6] );
        stepSizeDegOrNMI = SELVINIAUtil.toDouble( s[7] );
        
        // The Integer unboxes to the int overload, so the flight becomes fixed while keeping the
        // parsed orbital-shaped fields; a ninth token other than FIXED leaves the parsed type.
        if( s.length == 9 && s[8].equals( "FIXED" ) )
            this.setFlightType( stringToIntFlightType.get( "fixed" ) );
    }
    
    /**
     * Names come out in the HashMap's key iteration order, which the map does not promise to be 1
     * to 4.
     */
    public static ArrayList<String> getAllValidVORFlightTypes()
    {
        ArrayList<String> types = new ArrayList<String>();
        int key;
        String s;
        for( Iterator<Integer> it = idxToStringFlightType.keySet().iterator(); it.hasNext(); )
        {
            key = (int) (Integer) it.next();
            s = idxToStringFlightType.get( key );
            types.add( s );
        }
        
        return types;
    }
    
    /**
     * Returns null for a code with no entry.
     */
    public String getFlightType( int type ) 
	{
        return idxToStringFlightType.get( type );
	}
	
	/**
	 * Case-insensitive; an unknown name makes get return null, and unboxing it to int throws
	 * NullPointerException.
	 */
	public int getFlightType( String type ) 
	{
        return stringToIntFlightType.get( type.toLowerCase() );
	}
	
	public String getFlightTypeStr() 
	{
        return idxToStringFlightType.get( currFlightType );
	}
	
	public int getFlightType() 
	{
		return currFlightType;
	}

	/**
	 * An unknown code prints a warning and leaves the type unchanged; no defaults are reloaded
	 * either way.
	 */
	public void setFlightType( int i )
    {
        String x = idxToStringFlightType.get( i );
        if(  x != null )
        {
            currFlightType = i;
        }
        else
        {
            System.out.println( "WARNING: Invalid FlightType '" + i + "'... Not changing Flight Type..." );
        }
    }
    
	// Used to force an update of the default values
	// for the new flight type that is set
	public void setFlightType( String FlightType )
    {
		// Defaults are reloaded only when the type really changes, so choosing the current type
		// again keeps edited values.
		Integer x = stringToIntFlightType.get( FlightType.toLowerCase() );
        if(  x != null )
        {
			if( this.currFlightType != x )
			{
				this.currFlightType = x;
				// Passes the canonical name for the new code, which
				// setToDefaultValuesForSpecificFlightType lower-cases again.
				setToDefaultValuesForSpecificFlightType(this.getFlightType( this.currFlightType ));
			}
        }
		else
		{
		    System.out.println( "WARNING: Invalid FlightType '" + FlightType + "'... Not changing Flight Type..." );
		}
    }
	
	public void setSpeed( double speedInKnots )
	{
		speed = speedInKnots;
	}
	
	public double getSpeed()
	{
		return speed;
	}
    
    // Reset flight plan to default values
    public void setToDefaultValuesForSpecificFlightType( String flightType )
    {
        // Each branch sets only some fields: radial leaves both radials and fixed leaves the end
        // values as the previous type left them, and an unknown name warns without changing
        // anything.
        flightType = flightType.toLowerCase();
        if( flightType.equals( "orbital" ) )
        {
            startRadialDeg = 0.0;
            endRadialDeg = 360.0;
            startRangeNMI = 10.0;
            endRangeNMI = 10.0;
            startAltFT = 3000.0;
            endAltFT = 3000.0;
            stepSizeDegOrNMI = 1.0;
        }
        else if( flightType.equals( "radial" ) )
        {
            startRangeNMI = 40;
            endRangeNMI = 0.1;
            startAltFT = 500;
            endAltFT = 50.0;
            stepSizeDegOrNMI = 0.1;
        }
        else if( flightType.equals( "rnav" ) )
        {
            startRadialDeg = 45.0;
            endRadialDeg = 5.0;
            startRangeNMI = 0.5;
            endRangeNMI = 0.25;
            startAltFT = 100.0;
            endAltFT = 100.0;
            stepSizeDegOrNMI = 0.1;
        }
        else if( flightType.equals( "fixed" ) )
        {
            startRadialDeg = 0.0;
            startRangeNMI = 0.25;
            startAltFT = 50.0;
            stepSizeDegOrNMI = 2.0;
        }
        else
        {
            System.out.println( "WARNING: setToDefaultValuesForSpecificFlightType()... Invalid flightType '" + flightType + "'..." );
        }
    }
    
    /**
     * Each type shows only the fields its builder reads: orbital gives both radials and a step in
     * degrees, radial gives one radial and a step in nmi, RNAV gives two points, fixed gives one
     * point and no step.
     */
    public String toStringListMenu()
    {
        String type = this.getFlightTypeStr();
        String s = "";
        
        if( type.equals( "Orbital" ) )
        {
            s = "Orbital";
            s += "   Radial: [" + SELVINIAUtil.roundToXDecimalPoints( this.getStartRadialDeg() ) + "\u00B0" + ", " + SELVINIAUtil.roundToXDecimalPoints(this.getEndRadialDeg() ) + "\u00B0" + "]   "
                                                + "Rng: [" + SELVINIAUtil.roundToXDecimalPoints( this.getStartRangeNMI() ) + " nmi, " + SELVINIAUtil.roundToXDecimalPoints( this.getEndRangeNMI() ) + " nmi]   "
                                                + "Alt: [" + SELVINIAUtil.roundToXDecimalPoints( this.getStartAltFT() ) + " ft, " + SELVINIAUtil.roundToXDecimalPoints( this.getEndAltFT() ) + " ft]   "
                                                + "Step Size: " + this.getStepSizeDegOrNMI() + "\u00B0"
                                                + ", Spd: " + this.getSpeed() + " knots";
        }
        
        else if( type.equals( "Radial" ) )
        {
            s = "Radial";
            s += "   Radial: [" + SELVINIAUtil.roundToXDecimalPoints( this.getStartRadialDeg() ) + "\u00B0" + "]   "
                                                + "Rng: [" + SELVINIAUtil.roundToXDecimalPoints( this.getStartRangeNMI() ) + " nmi, " + SELVINIAUtil.roundToXDecimalPoints( this.getEndRangeNMI() ) + " nmi]   "
                                                + "Alt: [" + SELVINIAUtil.roundToXDecimalPoints( this.getStartAltFT() ) + " ft, " + SELVINIAUtil.roundToXDecimalPoints( this.getEndAltFT() ) + " ft]   "
                                                + "Step Size: " + SELVINIAUtil.roundToXDecimalPoints( this.getStepSizeDegOrNMI() ) + " nmi"
                                                + ", Spd: " + this.getSpeed() + " knots";
        }
         
        else if( type.equals( "RNAV" ) )
        {
            s = "RNAV";
            s += "   Start Point (Radial, Rng, Alt): (" + SELVINIAUtil.roundToXDecimalPoints( this.getStartRadialDeg() )
                        + " " + "\u00B0" + ", " + SELVINIAUtil.roundToXDecimalPoints( this.getStartRangeNMI() ) + " nmi, " + SELVINIAUtil.roundToXDecimalPoints( this.getStartAltFT() ) + " ft)"
                  + "   "
                  + "End Point: (" + SELVINIAUtil.roundToXDecimalPoints( this.getEndRadialDeg() )
                        + " " + "\u00B0" + ", " + SELVINIAUtil.roundToXDecimalPoints( this.getEndRangeNMI() ) + " nmi, " + SELVINIAUtil.roundToXDecimalPoints( this.getEndAltFT() ) + " ft)"
                                              + "   Step Size: " + SELVINIAUtil.roundToXDecimalPoints( this.getStepSizeDegOrNMI() ) + " nmi"
                                                + ", Spd: " + this.getSpeed() + " knots";
        }
         
        else if( type.equals( "Fixed" ) )
        {
            s = "Fixed";
            s += "   Fixed Point (Radial, Rng, Alt): (" + SELVINIAUtil.roundToXDecimalPoints( this.getStartRadialDeg() )
                        + " " + "\u00B0" + ", " + SELVINIAUtil.roundToXDecimalPoints( this.getStartRangeNMI() ) + " nmi, "
                        + SELVINIAUtil.roundToXDecimalPoints( this.getStartAltFT() ) + " ft)"
                        + ", Spd: " + this.getSpeed() + " knots";
        }
         
        else
        {
            // Reached only when currFlightType has no name, so the returned label is this error
            // text.
            s = "ERROR: Unknown Flight Type...\n";
            System.out.println( s );
        }
        
        return s;
    }

    /**
     * The builders fill pos and vel with matching entries; an unknown code prints an error and
     * leaves both lists as given.
     */
    public void generatePoints( ArrayList<Vec3> pos, ArrayList<Vec3> vel ) throws Exception 
	{
		if( currFlightType == 1 )				// orbital
			generatePointsOrbital( pos, vel );
		else if( currFlightType == 2 )			// radial
			generatePointsRadial( pos, vel );
		else if( currFlightType == 3 )			// RNAV
			generatePointsRNAV( pos, vel );
        else if( currFlightType == 4 )			// Fixed
			generatePointsFixed( pos, vel );
		else
		{
			System.out.println( "ERROR: FPVORFlight::generatePoints(...)... Invalid currFlightType of " + currFlightType + " '" + this.getFlightTypeStr() + "'... No Points Generated...\n" );
		}
	}

	/**
	 * Orbital control points are cylindrical (range in feet, radial in degrees, altitude in feet),
	 * and the step size is the angular increment.
	 */
	public void generatePointsOrbital( ArrayList<Vec3> pos, ArrayList<Vec3> vel ) throws Exception
	{
		System.out.println( "FPVORFlight::generatePointsOrbital()..." + "\n" );

        FPUserDefinedApproach fp = new FPUserDefinedApproach( null );
        fp.setCoordinateSystem( FPUserDefinedApproach.COORD_SYSTEM.CYCLINDRICAL );
        fp.setAngularIncrementDeg( this.stepSizeDegOrNMI );
        fp.setVelocityKnots( 50.0 ); // Generate at 50 knots
        fp.getControlPoints().add( new Vec3( startRangeNMI * NMI_TO_FT, startRadialDeg, startAltFT ) );

        // If start and end radial are 180 degrees or more apart, the direction of flight is ambiguous.
        // Hence, generate a control point halfway between the start and end radial to denote CW or CCW direction
        if( Math.abs( startRadialDeg - endRadialDeg ) >= 180 )
        {
            // E.g. start 0 and end 360 differ by 360, so a middle point goes at radial 180 with
            // range and altitude halfway between start and end, from Vec3.lerp at 0.5.
            double angularRange = endRadialDeg - startRadialDeg;
            double ctrlPtRadial = startRadialDeg + angularRange/2;
            double ctrlRange = Vec3.lerp( startRangeNMI, endRangeNMI, 0.5 );
            double ctrlAlt = Vec3.lerp( startAltFT, endAltFT, 0.5 );
            fp.getControlPoints().add( new Vec3( ctrlRange * NMI_TO_FT, ctrlPtRadial, ctrlAlt ) );
        }

        fp.getControlPoints().add( new Vec3( endRangeNMI * NMI_TO_FT, endRadialDeg, endAltFT ) );

        fp.generatePoints( pos, vel );
        
        convertPosAndVelToLeftHandedVORFrame( pos, vel );
	}

	/**
	 * Builds a straight leg on the start radial from start range and altitude to end range and
	 * altitude; endRadialDeg is not read.
	 */
	public void generatePointsRadial( ArrayList<Vec3> pos, ArrayList<Vec3> vel )  throws Exception
	{
		System.out.println( "FPVORFlight::generatePointsRadial()..." + "\n" );
        
        FPUserDefinedApproach fp = new FPUserDefinedApproach( null );
        fp.setCoordinateSystem( FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN );
        // The step size is in nmi here, e.g. the default 0.1 gives about 607.6 ft between samples.
        fp.setIncrementFt( stepSizeDegOrNMI * NMI_TO_FT );
        fp.setVelocityKnots( 50.0 ); // Generate at 50 knots
        
        Vec3 ptA = new Vec3( this.startRangeNMI * NMI_TO_FT,
                             this.startRadialDeg * DEG_TO_RAD,
                             this.startAltFT );
        // Convert from cyclindrical coordinates into Cartesian so that we can generate our points within a constant x, y, or z plane
        ptA = ptA.toCartesianFromCylindrical();

        // Reuses startRadialDeg so both points lie on one radial and only range and altitude
        // change.
        Vec3 ptB = new Vec3( this.endRangeNMI * NMI_TO_FT,
                             this.startRadialDeg * DEG_TO_RAD,
                             this.endAltFT );
        ptB = ptB.toCartesianFromCylindrical();

        fp.getControlPoints().add( ptA );
        fp.getControlPoints().add( ptB );
        
        fp.generatePoints( pos, vel );
        
        convertPosAndVelToLeftHandedVORFrame( pos, vel );
	}
	
	/**
	 * Builds a straight Cartesian leg between two independent points, each given by its own
	 * radial, range and altitude, sampled every step size nmi.
	 */
	public void generatePointsRNAV( ArrayList<Vec3> pos, ArrayList<Vec3> vel )  throws Exception
	{
		System.out.println( "FPVORFlight::generatePointsRNAV()..." + "\n" );

        FPUserDefinedApproach fp = new FPUserDefinedApproach( null );
        fp.setCoordinateSystem( FPUserDefinedApproach.COORD_SYSTEM.CARTESIAN );
        fp.setIncrementFt( stepSizeDegOrNMI * NMI_TO_FT );
        fp.setVelocityKnots( 50.0 ); // Generate at 50 knots
        
        Vec3 ptA = new Vec3( this.startRangeNMI * NMI_TO_FT,
                             this.startRadialDeg * DEG_TO_RAD,
                             this.startAltFT );
        ptA = ptA.toCartesianFromCylindrical();

        Vec3 ptB = new Vec3( this.endRangeNMI * NMI_TO_FT,
                             this.endRadialDeg * DEG_TO_RAD,
                             this.endAltFT );
        ptB = ptB.toCartesianFromCylindrical();

        fp.getControlPoints().add( ptA );
        fp.getControlPoints().add( ptB );
        
        fp.generatePoints( pos, vel );
        
        convertPosAndVelToLeftHandedVORFrame( pos, vel );
	}
    
	/**
	 * Builds a small circle of 60 ft radius at the start altitude and shifts it out to the start
	 * radial and range; the end values and step size are not read.
	 */
	public void generatePointsFixed( ArrayList<Vec3> pos, ArrayList<Vec3> vel )   throws Exception
	{
		System.out.println( "FPVORFlight::generatePointsFixed()..." + "\n" );
        
        FPUserDefinedApproach fp = new FPUserDefinedApproach( null );
        fp.setCoordinateSystem( FPUserDefinedApproach.COORD_SYSTEM.CYCLINDRICAL );
        fp.setAngularIncrementDeg( 1.0 );
        fp.setVelocityKnots( 50.0 ); // Generate at 50 knots
        
        // Generate a small orbital circle around the fixed point from three control points
        fp.getControlPoints().add( new Vec3( 60.0, 0.0, startAltFT ) );
        // Three points at 0, 180 and 360 degrees close the circle and fix its direction, as in the
        // orbital midpoint case.
        fp.getControlPoints().add( new Vec3( 60.0, 180.0, startAltFT ) );
        fp.getControlPoints().add( new Vec3( 60.0, 360.0, startAltFT ) );

        // Set offsets to allow for the orbital to be generated for the desired radial and range combo
        Vec3 offset = new Vec3( startRangeNMI * NMI_TO_FT,
                                (90-startRadialDeg) * DEG_TO_RAD, 0 );
        offset = offset.toCartesianFromCylindrical();
        fp.setXOffsetFt( offset.y );
        fp.setYOffsetFt( offset.x );
       
        fp.generatePoints( pos, vel );
        
        convertPosAndVelToLeftHandedVORFrame( pos, vel );
	}
    
    /**
     * Rotating 180 degrees about Z and then negating x leaves (x, -y, z), e.g. (1, 2, 3) becomes
     * (1, -2, 3), so this mirrors y for every position and velocity. vel must hold at least as
     * many entries as pos, and each result replaces its element in place.
     */
    public void convertPosAndVelToLeftHandedVORFrame( ArrayList<Vec3> pos, ArrayList<Vec3> vel )
    {
        // Convert into LH frame
        Vec3 ZAxis = new Vec3( 0, 0, 1 );
        Vec3 v;
        Vec3 x;
        for( int i = 0; i < pos.size(); i++ )
        {
            v = pos.get( i );
            v = v.rotate( ZAxis, Math.PI );
            v.x = -v.x;
            pos.set( i, v );
            
            x = vel.get( i );
            x = x.rotate( ZAxis, Math.PI );
            x.x = -x.x;
            vel.set( i, x );
        }
    }
    
    public double getStartRadialDeg(){ return startRadialDeg;}
    public double getEndRadialDeg(){ return endRadialDeg;}
    public double getStartRangeNMI(){ return startRangeNMI;}
    public double getEndRangeNMI(){ return endRangeNMI;}
    public double getStartAltFT(){ return startAltFT;}
    public double getEndAltFT(){ return endAltFT;}
    public double getStepSizeDegOrNMI(){ return stepSizeDegOrNMI;}
    
    public void setStartRadialDeg( double val ){ startRadialDeg = val;}
    public void setEndRadialDeg( double val ){ endRadialDeg = val;}
    public void setStartRangeNMI( double val ){ startRangeNMI = val;}
    public void setEndRangeNMI( double val ){ endRangeNMI = val;}
    public void setStartAltFT( double val ){ startAltFT = val;}
    public void setEndAltFT( double val ){ endAltFT = val;}
    public void setStepSizeDegOrNMI( double val ){ stepSizeDegOrNMI = val;}
    
    public boolean isActive() {return active;}
    public void setActive( boolean b ) {active = b;}
}
