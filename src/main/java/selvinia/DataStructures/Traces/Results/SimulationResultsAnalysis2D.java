/*
 * Holds, for one point at x and y, the per-zone summaries for three categories across three
 * inspection areas, plus three average alignment angles and a flight-type string. An instance can
 * be built from a SimulationResults, parsed from a text line, or created empty and filled with
 * setters. toString and the String constructor share a fixed order of 33 fields separated by ",,".
 * getZoneCatAreaValue and getAngle read the stored values back by category, zone and area.
 */
package selvinia.DataStructures.Traces.Results;

import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.Category;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator.InspectionArea;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.SELVINIAApp;

/**
 * Used to store the contour values for the zoneMax values/points through the flyover of a collection. Stores location information as well
 * 
 */
public class SimulationResultsAnalysis2D {

	/**
	 * ALL-area results, filled by the results constructor from getZoneMaximumValues with the zone
	 * number and category shown in each name; for example, z2v1 is zone 2 of CATI. CATI holds
	 * zones 2-3, CATII zones 2-4 and CATIII zones 2-5.
	 */
	ZoneMax z2v1, z3v1;
	ZoneMax z2v2, z3v2, z4v2;
	ZoneMax z2v3, z3v3, z4v3, z5v3;

	/**
	 * The same nine zone and category slots for InspectionArea.CRITICAL.
	 */
	ZoneMax z2v1c, z3v1c;
	ZoneMax z2v2c, z3v2c, z4v2c;
	ZoneMax z2v3c, z3v3c, z4v3c, z5v3c;

	/**
	 * The same nine zone and category slots for InspectionArea.SENSITIVE.
	 */
	ZoneMax z2v1s, z3v1s;
	ZoneMax z2v2s, z3v2s, z4v2s;
	ZoneMax z2v3s, z3v3s, z4v3s, z5v3s;

	/**
	 * Alignment averages for the ALL, CRITICAL and SENSITIVE areas, followed by the flight type.
	 */
	double ang, angc, angs;
	String pattern;
	/**
	 * These are boxed, so they stay null until set when the no-argument constructor is used.
	 */
	Double xLocation, yLocation;

	/**
	 * These three setters assign only the ALL-area fields; the critical and sensitive fields keep
	 * whatever they already held.
	 */
	public void setCATI( ZoneMax z2v1, ZoneMax z3v1 ){
		this.z2v1 = z2v1;
		this.z3v1 = z3v1;
	}
	public void setCATII( ZoneMax z2v2, ZoneMax z3v2, ZoneMax z4v2 ){
		this.z2v2 = z2v2;
		this.z3v2 = z3v2;
		this.z4v2 = z4v2;
	}
	public void setCATIII( ZoneMax z2v3, ZoneMax z3v3, ZoneMax z4v3, ZoneMax z5v3 ){
		this.z2v3 = z2v3;
		this.z3v3 = z3v3;
		this.z4v3 = z4v3;
		this.z5v3 = z5v3;
	}
	/**
	 * Values are stored exactly as given, with none of the two-decimal rounding that the results
	 * constructor applies.
	 */
	public void setAngles(double ang,double angc, double angs, String pattern){
		this.ang = ang;
		this.angc = angc;
		this.angs = angs;
		this.pattern = pattern;
	}
	public void setXPosition( Double x ){
		this.xLocation = x;
	}
	public void setYPosition( Double y ){
		this.yLocation = y;
	}
	/**
	 * Makes 27 queries on sr, one per zone, category and area, each with 0 as the second argument
	 * and the same bias.
	 */
	public SimulationResultsAnalysis2D( SimulationResults sr, Double xLocation, Double yLocation, boolean bias ){
		z2v1=sr.getZoneMaximumValues(2,0,Category.CATI,InspectionArea.ALL,bias);
		z3v1=sr.getZoneMaximumValues(3,0,Category.CATI,InspectionArea.ALL,bias);
		z2v2=sr.getZoneMaximumValues(2,0,Category.CATII,InspectionArea.ALL,bias);
		z3v2=sr.getZoneMaximumValues(3,0,Category.CATII,InspectionArea.ALL,bias);
		z4v2=sr.getZoneMaximumValues(4,0,Category.CATII,InspectionArea.ALL,bias);
		z2v3=sr.getZoneMaximumValues(2,0,Category.CATIII,InspectionArea.ALL,bias);
		z3v3=sr.getZoneMaximumValues(3,0,Category.CATIII,InspectionArea.ALL,bias);
		z4v3=sr.getZoneMaximumValues(4,0,Category.CATIII,InspectionArea.ALL,bias);
		z5v3=sr.getZoneMaximumValues(5,0,Category.CATIII,InspectionArea.ALL,bias);

		z2v1c=sr.getZoneMaximumValues(2,0,Category.CATI,InspectionArea.CRITICAL,bias);
		z3v1c=sr.getZoneMaximumValues(3,0,Category.CATI,InspectionArea.CRITICAL,bias);
		z2v2c=sr.getZoneMaximumValues(2,0,Category.CATII,InspectionArea.CRITICAL,bias);
		z3v2c=sr.getZoneMaximumValues(3,0,Category.CATII,InspectionArea.CRITICAL,bias);
		z4v2c=sr.getZoneMaximumValues(4,0,Category.CATII,InspectionArea.CRITICAL,bias);
		z2v3c=sr.getZoneMaximumValues(2,0,Category.CATIII,InspectionArea.CRITICAL,bias);
		z3v3c=sr.getZoneMaximumValues(3,0,Category.CATIII,InspectionArea.CRITICAL,bias);
		z4v3c=sr.getZoneMaximumValues(4,0,Category.CATIII,InspectionArea.CRITICAL,bias);
		z5v3c=sr.getZoneMaximumValues(5,0,Category.CATIII,InspectionArea.CRITICAL,bias);

		z2v1s=sr.getZoneMaximumValues(2,0,Category.CATI,InspectionArea.SENSITIVE,bias);
		z3v1s=sr.getZoneMaximumValues(3,0,Category.CATI,InspectionArea.SENSITIVE,bias);
		z2v2s=sr.getZoneMaximumValues(2,0,Category.CATII,InspectionArea.SENSITIVE,bias);
		z3v2s=sr.getZoneMaximumValues(3,0,Category.CATII,InspectionArea.SENSITIVE,bias);
		z4v2s=sr.getZoneMaximumValues(4,0,Category.CATII,InspectionArea.SENSITIVE,bias);
		z2v3s=sr.getZoneMaximumValues(2,0,Category.CATIII,InspectionArea.SENSITIVE,bias);
		z3v3s=sr.getZoneMaximumValues(3,0,Category.CATIII,InspectionArea.SENSITIVE,bias);
		z4v3s=sr.getZoneMaximumValues(4,0,Category.CATIII,InspectionArea.SENSITIVE,bias);
		z5v3s=sr.getZoneMaximumValues(5,0,Category.CATIII,InspectionArea.SENSITIVE,bias);

		

		

		// Each average is rounded to two decimals, so 1.2345 is stored as 1.23.
		ang = sr.getAlignmentAverage( 0, InspectionArea.ALL );
		ang = SELVINIAUtil.roundToXDecimalPoints(ang, 2);
		angc = sr.getAlignmentAverage( 0, InspectionArea.CRITICAL );
		angc = SELVINIAUtil.roundToXDecimalPoints(angc, 2);
		angs = sr.getAlignmentAverage( 0, InspectionArea.SENSITIVE );
		angs = SELVINIAUtil.roundToXDecimalPoints(angs, 2);
		// The flight type comes from the application's view rather than from sr, so that view must
		// exist when this constructor runs.
		pattern = SELVINIAApp.getSELVINIAView().getFlightType();

		this.xLocation = xLocation;
		this.yLocation = yLocation;

	}

	/**
	 * Uses only the text between the first and second '=' and splits it on ",," into 33 fields:
	 * indices 0-8 are ALL zones, 9-17 CRITICAL, 18-26 SENSITIVE, 27-29 angles, 30 pattern, and
	 * 31-32 x and y. Input with no '=' or too few fields throws ArrayIndexOutOfBoundsException,
	 * and a non-numeric value throws NumberFormatException.
	 */
	public SimulationResultsAnalysis2D(String s) {
		String[] t = s.split("=");
		String[] ss = t[1].split( ",," );

		System.out.println( "Parsing analysis: "+s );
		System.out.println( "Zones: "+ss.length );
		// Each field is one ZoneMax in toStringCAS form, so single commas separate a zone's six
		// values while the double comma separates zones.
		z2v1=new ZoneMax( ss[0] );
		z3v1=new ZoneMax( ss[1] );
		z2v2=new ZoneMax( ss[2] );
		z3v2=new ZoneMax( ss[3] );
		z4v2=new ZoneMax( ss[4] );
		z2v3=new ZoneMax( ss[5] );
		z3v3=new ZoneMax( ss[6] );
		z4v3=new ZoneMax( ss[7] );
		z5v3=new ZoneMax( ss[8] );

		z2v1c=new ZoneMax( ss[9] );
		z3v1c=new ZoneMax( ss[10] );
		z2v2c=new ZoneMax( ss[11] );
		z3v2c=new ZoneMax( ss[12] );
		z4v2c=new ZoneMax( ss[13] );
		z2v3c=new ZoneMax( ss[14] );
		z3v3c=new ZoneMax( ss[15] );
		z4v3c=new ZoneMax( ss[16] );
		z5v3c=new ZoneMax( ss[17] );

		z2v1s=new ZoneMax( ss[18] );
		z3v1s=new ZoneMax( ss[19] );
		z2v2s=new ZoneMax( ss[20] );
		z3v2s=new ZoneMax( ss[21] );
		z4v2s=new ZoneMax( ss[22] );
		z2v3s=new ZoneMax( ss[23] );
		z3v3s=new ZoneMax( ss[24] );
		z4v3s=new ZoneMax( ss[25] );
		z5v3s=new ZoneMax( ss[26] );

		ang=Double.parseDouble( ss[27] );
		angc=Double.parseDouble( ss[28] );
		angs=Double.parseDouble( ss[29] );
		pattern = ss[30];
		xLocation=Double.parseDouble(ss[31]);
		yLocation=Double.parseDouble(ss[32]);
	}

	/**
	 * Zone fields and locations stay null and the angles stay 0.0 until the setters run.
	 */
	public SimulationResultsAnalysis2D() {
	}

	/**
	 * Writes the same 33 fields in the order the String constructor reads them but adds no "key="
	 * prefix, so a caller must put text ending in '=' in front before parsing it back. Every zone
	 * field is dereferenced, so each one must be non-null.
	 */
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append( z2v1.toStringCAS() )
		.append( ",," )
		.append( z3v1.toStringCAS() )
		.append( ",," )
		.append( z2v2.toStringCAS() )
		.append( ",," )
		.append( z3v2.toStringCAS() )
		.append( ",," )
		.append( z4v2.toStringCAS() )
		.append( ",," )
		.append( z2v3.toStringCAS() )
		.append( ",," )
		.append( z3v3.toStringCAS() )
		.append( ",," )
		.append( z4v3.toStringCAS() )
		.append( ",," )
		.append( z5v3.toStringCAS() )
		.append( ",," )
		.append( z2v1c.toStringCAS() )
		.append( ",," )
		.append( z3v1c.toStringCAS() )
		.append( ",," )
		.append( z2v2c.toStringCAS() )
		.append( ",," )
		.append( z3v2c.toStringCAS() )
		.append( ",," )
		.append( z4v2c.toStringCAS() )
		.append( ",," )
		.append( z2v3c.toStringCAS() )
		.append( ",," )
		.append( z3v3c.toStringCAS() )
		.append( ",," )
		.append( z4v3c.toStringCAS() )
		.append( ",," )
		.append( z5v3c.toStringCAS() )
		.append( ",," )
		.append( z2v1s.toStringCAS() )
		.append( ",," )
		.append( z3v1s.toStringCAS() )
		.append( ",," )
		.append( z2v2s.toStringCAS() )
		.append( ",," )
		.append( z3v2s.toStringCAS() )
		.append( ",," )
		.append( z4v2s.toStringCAS() )
		.append( ",," )
		.append( z2v3s.toStringCAS() )
		.append( ",," )
		.append( z3v3s.toStringCAS() )
		.append( ",," )
		.append( z4v3s.toStringCAS() )
		.append( ",," )
		.append( z5v3s.toStringCAS() )
		.append( ",," )
		.append( ang )
		.append( ",," )
		.append( angc )
		.append( ",," )
		.append( angs )
		.append( ",," )
		.append( pattern )
		.append( ",," )
		.append( xLocation )
		.append( ",," )
		.append( yLocation );
		return sb.toString();
	}

	public Double getX( ){
		return xLocation;
	}

	public Double getY( ){
		return yLocation;
	}
	/**
	 * The area picks the array column: CRITICAL gives index 1, SENSITIVE gives 2, and ALL or any
	 * other area gives 0. For example, zone 4, CATII, SENSITIVE gives i=2 and returns z4v2a[2],
	 * which is z4v2s. The arrays are rebuilt from the current fields on every call.
	 */
	public ZoneMax getZoneCatAreaValue(int zone, Category cat, InspectionArea area ){
		int i = 0;
		if( area==InspectionArea.CRITICAL ){i=1;}
		else if( area==InspectionArea.SENSITIVE ){i=2;}


		ZoneMax[] z2v1a = {z2v1,z2v1c,z2v1s};
		ZoneMax[] z3v1a = {z3v1,z3v1c,z3v1s};
		ZoneMax[] z2v2a = {z2v2,z2v2c,z2v2s};
		ZoneMax[] z3v2a = {z3v2,z3v2c,z3v2s};
		ZoneMax[] z4v2a = {z4v2,z4v2c,z4v2s};
		ZoneMax[] z2v3a = {z2v3,z2v3c,z2v3s};
		ZoneMax[] z3v3a = {z3v3,z3v3c,z3v3s};
		ZoneMax[] z4v3a = {z4v3,z4v3c,z4v3s};
		ZoneMax[] z5v3a = {z5v3,z5v3c,z5v3s};

		// A null cat throws NullPointerException here. Every inner case returns, so control never
		// falls from one category into the next.
		switch(cat){
		case CATI:
			switch(zone){
			case 2: return z2v1a[i];
			case 3: return z3v1a[i];
			default: System.err.println("CATI only has zones 2-3"); return null;
			}
		case CATII: 
			switch(zone){
			case 2: return z2v2a[i];
			case 3: return z3v2a[i];
			case 4: return z4v2a[i];
			default: System.err.println("CATII only has zones 2-4"); return null;
			}
		case CATIII: 
			switch(zone){
			case 2: return z2v3a[i];
			case 3: return z3v3a[i];
			case 4: return z4v3a[i];
			case 5: return z5v3a[i];
			default: System.err.println("CATIII only has zones 2-3"); return null;
			}

		// An unlisted category prints to stderr and reaches the final return null.
		default: System.err.println("Only support CATI/II/III: "+getClass().toString() );

		} 

		return null;

	}

	/**
	 * Any area other than CRITICAL or SENSITIVE, including ALL and null, yields ang, which is
	 * boxed on return.
	 */
	public Double getAngle( InspectionArea area ){
		if(area==InspectionArea.CRITICAL){return angc;}
		if(area==InspectionArea.SENSITIVE){return angs;}
		return ang;
	}

}
