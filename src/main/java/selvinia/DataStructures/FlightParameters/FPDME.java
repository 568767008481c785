/*
 * Abstract base for DME flight paths that holds the final approach fix distance and datum position
 * shared by every subtype, and saves them as a tagged text block that embeds a key/value map
 * supplied by the subclass. loadFromModelDatString reverses that: it picks the subclass from the
 * FPDMEType tag, sets the shared fields, then lets the subclass read its own values from the map.
 * toStringToFLTFile and fromFile handle a short comma-separated flight line by checking the
 * runtime subclass. Subclasses supply the ILS calc text and the point generation.
 */
package selvinia.DataStructures.FlightParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

public abstract class FPDME extends FlightParameters
{
	/**
	 * Final approach fix distance, written into both the tagged block and the ILS calc text.
	 */
	double finalApproachFixNMI = 5;
	/**
	 * setDatumPosFt stores the reference it is given in place of this default.
	 */
	Vec3 datumFt = new Vec3(-5000, 	0, 	0); 

	public FPDME(){};

	public double getFinalApproachFixNMI()
	{
		return finalApproachFixNMI;
	}
	
	public Vec3 getDatumPosFt()
	{
		return datumFt;
	}
	
	public void setFinalApproachFixNMI(double fafNMI)
	{
		this.finalApproachFixNMI = fafNMI;
	}
	
	public void setDatumPosFt(Vec3 datumPosFt)
	{
		this.datumFt = datumPosFt;
	}

	public abstract String toStringToILSCalc(Vec3 runwayOffsetToAccomodateDMECoordinateSystemOrigin);
	public abstract void fromStringILSCalc(String flightParamFromDat) throws Exception;
	public abstract String getFlightType();
	public abstract DatEnvironmentMap getLocalDataMapForSerialization();
	public abstract boolean populateFromDataMapForDeserialization(DatEnvironmentMap m);
	
	/**
	 * The tag names here must match the ones loadFromModelDatString splits on, or a saved flight
	 * cannot be read back.
	 */
	public String toStringToFile()
	{
		DatEnvironmentMap m = getLocalDataMapForSerialization();

		StringBuilder s = new StringBuilder();
		s.append("<FPDME>\n");
		s.append("   <FPDMEType>" + getFlightType()+ "</FPDMEType>\n");	
		s.append("   <datum>" + datumFt.toString() + "</datum>\n");		
		s.append("   <finalApproachFixNMI>" + finalApproachFixNMI + "</finalApproachFixNMI>\n");	
		s.append("   <DatMap>\n" + m.toString()  + "   </DatMap>\n");		
		s.append("</FPDME>\n");
		
		return s.toString();
	}
	
	/**
	 * Each field is cut out by splitting on its open and close tags, so a missing tag throws an
	 * ArrayIndexOutOfBoundsException that is caught and yields null. An unknown type, a map that
	 * fails to parse or a subclass that rejects the map also return null, while an unparsable
	 * datum just keeps the default.
	 */
	public static FPDME loadFromModelDatString(String modelDat)
	{
		try
			{
			FPDME fp = null;
			
			String a = modelDat.split("<FPDME>")[1].split("</FPDME>")[0].trim();
	
			String b = a.split("<FPDMEType>")[1].split("</FPDMEType>")[0].trim();
		
			// These names must equal what each subclass returns from getFlightType, e.g. "Orbit"
			// for FPDMEFlightOrbit.
			if(b.equals("Radial"))
				fp = new FPDMEFlightRadial();
			else if(b.equals("Orbit"))
				fp = new FPDMEFlightOrbit();
			else if(b.equals("Straight"))
				fp = new FPDMEFlightStraight();
			else if(b.equals("User Defined"))
				fp = new FPDMEUserDefinedApproach();
			else
			{
				System.out.println("Invalid FPDME Flight type '" + b +  "'...");
				return null;
			}
			Vec3 datumPos = new Vec3();
	        if(datumPos.fromString(a.split("<datum>")[1].split("</datum>")[0]))
	            fp.setDatumPosFt(datumPos);
			
					
			fp.setFinalApproachFixNMI(Double.parseDouble(a.split("<finalApproachFixNMI>")[1].split("</finalApproachFixNMI>")[0].trim()));
			
			DatEnvironmentMap m = new DatEnvironmentMap();
			String mapStr = a.split("<DatMap>")[1].split("</DatMap>")[0].trim();
			m.getMap().clear();
			if(m.fromString(mapStr) == false || fp.populateFromDataMapForDeserialization(m) == false) 	return null;
      
			return fp;		
			}
		catch (Exception e)
			{
				e.printStackTrace();
			}
		return null;
		
	}
	
	/**
	 * Writes the one-line form from toStringToFLTFile as bytes in the platform default charset;
	 * any exception is logged and then rethrown to the caller.
	 */
	public void toFile(String filePath) throws Exception
	{
		File f = new File(filePath);
		try
		{ 
			// createNewFile returns false for an existing file, which is then overwritten, because
			// FileOutputStream truncates it.
			f.createNewFile(); 
             
			if (f.canWrite())
			{
				FileOutputStream fos = new FileOutputStream(f);
				byte[] data = toStringToFLTFile().getBytes();
				fos.write(data);
				fos.close();
				System.out.println("Successfully wrote file: '" + f.getPath() +"'");
			}
			else
			{
				System.out.println("Failed to create/write. Permission error for "  + filePath);
			}
		}
		catch(Exception e)
		{
			System.out.println("Failed to write local file '" + f.getPath() + "'");
			throw e;
		}
	}
	
	/**
	 * Orbit, radial and straight flights each give a comma-separated line starting with a
	 * four-letter code; orbit defaults give "DORB,-30.0,30.0,3.0,500.0,118.5". A user-defined
	 * approach or any other subtype returns the initial string unchanged.
	 */
	public String toStringToFLTFile()
	{
		String strOut = "HELLO";
		
		if(this instanceof FPDMEFlightOrbit)
		{
			//DORB,327,207,3,174.2,216 <- Example from file	
			
			FPDMEFlightOrbit dmeOrbit = (FPDMEFlightOrbit)this;
			
			strOut =  "DORB," +
						String.valueOf(dmeOrbit.getLowAzimuthDeg()) + "," +
						String.valueOf(dmeOrbit.getHighAzimuthDeg())+ "," +
						String.valueOf(dmeOrbit.getRadiusNMI())     + "," +
						String.valueOf(dmeOrbit.getElevationFT())   + "," +
						String.valueOf(dmeOrbit.getVelocityKnots());	
		}
		else if(this instanceof FPDMEFlightRadial)
		{
			//DRAD,345,15,16,475,219.5
			
			FPDMEFlightRadial dmeRad = (FPDMEFlightRadial)this;
			strOut =  "DRAD," +
						String.valueOf(dmeRad.getAzimuthDeg())                	+ "," +
						String.valueOf(dmeRad.getStartDistNMI())                + "," +
						String.valueOf(dmeRad.getEndDistNMI()) + "," +
						String.valueOf(dmeRad.getElevationFT())               	+ "," +
						String.valueOf(dmeRad.getVelocityKnots());	
		}
		else if(this instanceof FPDMEFlightStraight)
		{
			//DSTR,219.56,4.00	
			
			FPDMEFlightStraight DSTR = (FPDMEFlightStraight)this;
			strOut =  "DSTR," +
						String.valueOf(DSTR.getVelocityKnots())                					+ "," +
						String.valueOf(DSTR.getMinGlidePathAngleDeg());	
		}
		else if(this instanceof FPDMEUserDefinedApproach)
		{
			FPDMEUserDefinedApproach DUSR = (FPDMEUserDefinedApproach)this;

		}
		
			
		return strOut;			
	}
	
	/**
	 * Returns 0 when the subclass parse succeeds, 1 for an unknown subtype or line format, and 2
	 * when the file cannot be read, is empty or its contents throw. A read failure leaves file
	 * empty, so the second block also reports 2.
	 */
	public int fromFile(String pathToFLTFile)throws Exception
	{
		int intResult = 0;
		
		String file = "";
		try
		{
		   file = SELVINIAUtil.readASCIITextFile(pathToFLTFile);
		}
		catch(Exception e)
		{
			System.out.println("FPDME failed in fromFile parsing file '" + pathToFLTFile + "'");
			System.out.println(e.toString() + "\n");
			e.printStackTrace();
			intResult = 2; //Invalid file
		}
		
		try
		{		
			if(!"".equals(file))
			{
			   if(this instanceof FPDMEFlightOrbit)
			   {
			      FPDMEFlightOrbit FP3 = (FPDMEFlightOrbit)this;
			     intResult = FP3.parseFileData(file);
			   }
			   else if(this instanceof FPDMEFlightRadial)
			   {
			      FPDMEFlightRadial FP2 = (FPDMEFlightRadial)this;
			      intResult = FP2.parseFileData(file);
			   }
			   else if(this instanceof FPDMEFlightStraight)
			   {
			      FPDMEFlightStraight FP1 = (FPDMEFlightStraight)this;
			      intResult = FP1.parseFileData(file);
			   }		      
			   else
			   {
			      intResult = 1; // Unknown file type
			   }
			}
		      else
		      {
		         intResult = 2; //Invalid file
		      }
		}
		   catch(Exception e)
		   {
		      System.out.println("Invalid flt file contents for file'" + pathToFLTFile + "'");
		      System.out.println(e.toString() + "\n");
		      e.printStackTrace();
		      intResult = 2; //Invalid file
		   }
		return intResult;
	}
	
	/**
	 * Appends generated positions and velocities to the two lists passed in.
	 */
	abstract public void generatePoints(ArrayList<Vec3> pos, ArrayList<Vec3> vel) throws Exception;
}
