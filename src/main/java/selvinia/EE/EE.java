/*
 * Computes antenna array fields for localizer and glideslope models. far_field sums each element's
 * csb and sbo excitations over a distant point placed by an angle in degrees, applying a
 * spherical-wave phase and 1/r decay, with an optional mirrored image for a ground plane. It then
 * scales both sums by the element pattern from elem_factor. locate_path runs Newton steps over
 * far_field to find the angle where the real part of sbo/csb is zero. SBOAdjustment evaluates half
 * a course width from that angle and returns a scale factor, and ce_ratio compares course and
 * clearance csb magnitudes.
 */
package selvinia.EE;

import java.util.ArrayList;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AAData;
import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.Vec3;
import selvinia.Exceptions.CERatioException;
import selvinia.Exceptions.ComplexArithmeticException;
import selvinia.Exceptions.LocatePathException;
import selvinia.Exceptions.SBOAdjustmentException;
import selvinia.Exceptions.UnimplementedException;
import selvinia.DataStructures.SELVINIAUtil;

public class EE {

	private static final double PI = Math.PI;
	private static final double TWOPI = 2.0 * Math.PI;

	/**
	 * Returns the absolute ratio of a fixed target to ddm taken half a course width from the
	 * located path. The target is 0.1775/2 for glideslope and 0.155 for localizer, so a localizer
	 * ddm of 0.31 gives 0.5. Glideslope clearance returns 1.0 with no computation.
	 */
	public static double SBOAdjustment (NPPM nppm, boolean crs_clr, double init_path, 
			double crs_width, double mod_depth) 
		throws SBOAdjustmentException, ComplexArithmeticException, LocatePathException, UnimplementedException 
	{
		double ddm_loc_width = 0.155;
		double ddm_gs_width = 0.1775;
		if (nppm instanceof NPPMGlideslope && crs_clr) {
			return 1.0;
		}
		
		double Path = init_path;
		
		// Either throws or yields an angle where ddm is within 1e-5 of zero, which anchors the
		// edge evaluation below.
		Path = locate_path(nppm, crs_clr, mod_depth, Path);
		
		double angle = Path + crs_width / 2.0;
		
		Complex csb = new Complex();
		Complex sbo = new Complex();
		
	    far_field(nppm, crs_clr, angle, csb, sbo);
	    
	    Complex temp = sbo.divide(csb);
	    
		// Only the real part of sbo/csb is used, doubled and scaled by mod_depth.
		double ddm = temp.real * 2.0 * mod_depth;
		
		// A zero ddm would make the returned ratio infinite.
		if (ddm == 0.0) {
			throw new SBOAdjustmentException("Error in sbo_adjustment");
		}
		if (nppm instanceof NPPMGlideslope) {
			return Math.abs(ddm_gs_width/2.0 / ddm);
		} else if (nppm instanceof NPPMLocalizer) {
			return Math.abs(ddm_loc_width / ddm);
		} else {
			throw new UnimplementedException("VOR not implemented yet.");
		}
	}
	
	/**
	 * Applies Newton's method with a forward-difference slope over a 0.01-degree step. For
	 * example, ddm 0.02 at angle and 0.025 at angle+0.01 give slope 0.5, so the next angle is
	 * angle-0.04. At most five angles are tested against the 1e-5 tolerance before it throws.
	 */
	public static double locate_path(NPPM nppm, boolean crs_clr, double mod_depth, double Path) 
	throws LocatePathException, UnimplementedException {
		int found = 0;
		double incr = 0.01;
		double angle = Path;
		int icount = 0;
		while (found == 0) {
			Complex csb = new Complex();
			Complex sbo = new Complex();
		    far_field(nppm, crs_clr,angle,csb,sbo);
		    
			Complex temp;
			try {
				temp = sbo.divide(csb);
			} catch (ComplexArithmeticException e) {
				System.err.println("Error at cmplxdiv in LocPa");
				throw new LocatePathException("Error at cmplxdiv in LocPa");
			}
		    
			double ddm = temp.real * 2.0 * mod_depth;
			if (Math.abs(ddm) <= 1.0E-5) {
				found = 1;
				break;
			}
			
			try {
				// Reusing csb and sbo is possible because far_field zeroes its outputs before
				// summing.
				EE.far_field(nppm, crs_clr, angle + incr, csb, sbo);
				temp = sbo.divide(csb);
			} catch (ComplexArithmeticException e) {
				System.err.println("Error at cmplxdiv in LocPa");
				throw new LocatePathException("Error at cmplxdiv in LocPa");
			}
			double ddm1 = temp.real * 2.0 * mod_depth;
			
			double slope = (ddm1 - ddm) / incr;
			// A near-flat slope would make the Newton step divide by nearly zero.
			if (Math.abs(slope) < 1.0E-11) {
				throw new LocatePathException("Error slope = 0 in locpa");
			}
			
			angle = angle - ddm / slope;
			icount = icount + 1;
			if (icount == 5) {
				found = 2;
			}
		}
		if (found != 1) {
			throw new LocatePathException("Error path Ang not found");
		}
		return angle;
	}
	
	/**
	 * Overwrites array_csb and array_sbo with the summed fields. For a localizer, angle is azimuth
	 * at a fixed 3-degree elevation, and for a glideslope it is elevation.
	 */
	public static void far_field(
			NPPM nppm, boolean crs_clr, double angle, 
			Complex array_csb, Complex array_sbo) throws UnimplementedException
	{
		Double offset = 0.0;
		Double setback = 0.0;
		Double rotation = 0.0;
		Double range[] = {0.0,0.0,0.0};
		Double dist[] = {0.0,0.0,0.0};

		AAData data = null;
		// crs_clr selects the clearance array data instead of the course data.
		if (!crs_clr) {
			data = ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse();
		} else {
			data = ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).getAntennaArray().getAADataClearance();
		}
		if (nppm instanceof NPPMLocalizer) {
			// Localizer setback adds the runway length, while glideslope setback is negated.
			setback = data.getSetBackFt() + ((FILocalizer)nppm.getFacilityInfo()).getRunway().getRwyLenFt();
			offset = data.getOffsetFt();
			rotation = data.getArrayRotationDeg();
		} else {
			setback = data.getSetBackFt() * -1.0;
			offset = data.getOffsetFt();
			rotation = data.getArrayRotationDeg();
		}
		
		Double UNIT = 1.0;
		Double RANGE2 = 1000000.0;
		Double TCHDN2 = 954.0568 * UNIT;
		
		int ofm,minor,i;
		Vec3 courseCenter;
		Integer gnd;
		Double az_angle,el_angle,r,r_inv;
		boolean rv;
		Double theta;
		Complex temp1,csbinput,temp2,csb,SBOinput,sbo;
		double CSBExcitReal,CSBExcitImg,SBOExcitReal,SBOExcitImg;
		if (nppm instanceof NPPMLocalizer) {
			az_angle = angle * SELVINIAUtil.DEGREES_TO_RADIANS;
			// 3 degrees elevation, in radians
			el_angle = 0.05235987755982989;
			// Places the far point at distance RANGE2 using Pythagoras, corrected by TCHDN2 and
			// the array's horizontal distance a.
			double a = Math.sqrt(offset*offset + setback*setback);
			double b = a - TCHDN2;
			double c = Math.sqrt(RANGE2*RANGE2 - b*b);
			double D = c*Math.cos(el_angle) - TCHDN2;
			range[0] = D*Math.cos(az_angle);
			range[1] = D*Math.sin(az_angle);
			range[2] = c*Math.sin(el_angle);
		} else {
			el_angle = angle * SELVINIAUtil.DEGREES_TO_RADIANS;
			// The glideslope point lies in the x-z plane, shifted along x by the setback.
			double c = Math.sqrt(RANGE2*RANGE2 - offset*offset);
			double D = c*Math.cos(el_angle);
			range[0] = D + setback;
			range[1] = 0.0;
			range[2] = c * Math.sin(el_angle);
		}
		
		array_csb.real = 0.0;
		array_csb.img  = 0.0;
		array_sbo.real = 0.0;
		array_sbo.img  = 0.0;
		// gnd is the number of passes per element: two with a ground plane (direct plus image),
		// one otherwise.
		if (nppm.getModelingParameters().getGroundPlaneStr().equals("ground")) {
			gnd = 2;
		} else {
			gnd = 1;
		}
		// pos is indexed in step with the array entries, so it needs at least as many positions as
		// there are entries.
		ArrayList<Vec3> pos = data.getTransformedElementPositionsInFeet(nppm);
		for(i = 0; i < data.getArrayEntries().size(); i++) {
			dist[0] = range[0] - pos.get(i).x;
			dist[1] = range[1] - pos.get(i).y;
			dist[2] = range[2] - pos.get(i).z;
			// second pass (with ground plane) subtracts the mirrored image element
			rv = false;
			// The first pass adds the direct contribution and moves dist to the image at -z. The
			// second pass subtracts the image contribution.
			for(minor = 0; minor < gnd; minor++) {
				r = Math.sqrt(dist[0]*dist[0] + dist[1]*dist[1] + dist[2]*dist[2]);
				r_inv = 1.0/r;
				
				temp1 = new Complex();
				// The phase is k·r, so each contribution is excitation·e^(i·k·r)/r.
				theta = ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).
					getAntennaArray().getCourseKWaveInRadiansPerFoot(crs_clr);
				theta = theta * r;

				temp1.from_polar_radians(1.0, theta);
				csbinput = new Complex();
				CSBExcitReal = ((AEEntry)(data.getArrayEntries().get(i))).getCSBAmp();
				// Despite their names, these two values are amplitude and phase in degrees, passed
				// to from_polar_degrees.
				CSBExcitImg = ((AEEntry)(data.getArrayEntries().get(i))).getCSBPhase();
				csbinput.from_polar_degrees(CSBExcitReal, CSBExcitImg);
				temp2 = csbinput.multiply(temp1);
				csb = new Complex();
				csb.real = r_inv*temp2.real;
				csb.img  = r_inv*temp2.img;
				
				SBOinput = new Complex();
				SBOExcitReal = 1.0;
				SBOExcitImg  = 0.0;
				if (nppm instanceof NPPMLocalizer) {
					SBOExcitReal = ((AEEntry)data.getArrayEntries().get(i)).getSBOAmp();
					// Localizer sbo phase is shifted by 90 degrees, while glideslope uses the
					// stored phase unchanged.
					SBOExcitImg = ((AEEntry)data.getArrayEntries().get(i)).getSBOPhase() + 90.0;
				} else if (nppm instanceof NPPMGlideslope) {
					SBOExcitReal = ((AEEntry)data.getArrayEntries().get(i)).getSBOAmp();
					SBOExcitImg = ((AEEntry)data.getArrayEntries().get(i)).getSBOPhase();
				} else {
					throw new UnimplementedException("VOR not implemented yet.");
				}
				SBOinput.from_polar_degrees(SBOExcitReal, SBOExcitImg);
				temp2 = SBOinput.multiply(temp1);
				sbo = new Complex();
				sbo.real = r_inv*temp2.real;
				sbo.img  = r_inv*temp2.img;
				
				if (rv) {
					array_csb.real = array_csb.real - csb.real;
					array_csb.img  = array_csb.img  - csb.img;
					array_sbo.real = array_sbo.real - sbo.real;
					array_sbo.img  = array_sbo.img  - sbo.img;
				} else {
					array_csb.real = array_csb.real + csb.real;
					array_csb.img  = array_csb.img  + csb.img;
					array_sbo.real = array_sbo.real + sbo.real;
					array_sbo.img  = array_sbo.img  + sbo.img;
					rv = true;
					dist[2] = range[2] + pos.get(i).z;
				}
			}
		}
		// Averages the element positions into a centroid, whose direction to the far point selects
		// the element-pattern angles.
		courseCenter = new Vec3();
		for(ofm = 0; ofm < pos.size(); ofm++) {
			courseCenter = courseCenter.add(pos.get(ofm));
		}
		courseCenter = courseCenter.divide(pos.size());
		dist[0] = range[0] - courseCenter.x;
		dist[1] = range[1] - courseCenter.y;
		dist[2] = range[2] - courseCenter.z;
		el_angle = Math.atan2(dist[2], Math.sqrt(dist[0]*dist[0] + dist[1]*dist[1]));
		// Azimuth is measured relative to both the antenna rotation and the array rotation, each
		// converted from degrees.
		az_angle = Math.atan2(dist[1], dist[0]) - data.getAntennaRotationDeg() * SELVINIAUtil.DEGREES_TO_RADIANS - 
			rotation * SELVINIAUtil.DEGREES_TO_RADIANS;
		
		// Only values at or above 2π are wrapped, and negatives pass unchanged; elem_factor later
		// folds azimuth into ±180 degrees.
		if (el_angle >= TWOPI) {
			el_angle = dMod(el_angle, TWOPI);
		}
		if (az_angle >= TWOPI) {
			az_angle = dMod(az_angle, TWOPI);
		}
		
		// The same real factor scales both sums, so sbo/csb and ddm do not depend on it, but the
		// magnitudes used by ce_ratio do.
		double elem_fac = elem_factor(nppm, crs_clr, az_angle, el_angle);
		array_csb.real *= elem_fac;
		array_csb.img *= elem_fac;
		array_sbo.real *= elem_fac;
		array_sbo.img *= elem_fac;
		return;
	}

	/**
	 * Returns a remainder truncated toward zero, e.g. dMod(7.0, 2π) = 7 − 1·6.283 ≈ 0.717, and
	 * returns 0 for a zero modulus.
	 */
	public static double dMod(double value, double modulus)
	{
		if(modulus == 0.0)
			return 0.0F;
		else
			return value - (double)(int)(value / modulus) * modulus;
	}
	
	/**
	 * phi is azimuth and theta is elevation, both in radians. phi is converted to degrees within
	 * ±180 before the pattern named by the array's file name is applied.
	 */
	public static double elem_factor(
			NPPM nppm,	boolean crs_clr, 
			double phi, double theta)
	{
		Double rh[] = {0.0,0.0,0.0};
		double epp = 0.0, temp;
		phi = ensureAnglePlusMinus180(phi * SELVINIAUtil.RADIANS_TO_DEGREES);
		String pattern = null;
		AAData aa = null;
		if(!crs_clr)
			aa = ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).
				getAntennaArray().getAADataCourse();
		else
			aa = ((FILocalizerOrGlideslope)nppm.getFacilityInfo()).
				getAntennaArray().getAADataClearance();

		pattern = aa.getArrayElementPattern().getFileName();
		
		if(pattern.equals("DIPOLE")) {
			// A dipole pattern is |cos(phi)|.
			epp = Math.abs(Math.cos(phi * SELVINIAUtil.DEGREES_TO_RADIANS));
		} else if(pattern.equals("GRN-27")) {
			// Builds a unit vector with theta as the angle from z, then takes the angle of its y
			// component against the other two. The result is |sinc(2π·angle)|^1.5.
			rh[0] = Math.sin(theta) * Math.cos(phi * SELVINIAUtil.DEGREES_TO_RADIANS);
			rh[1] = Math.sin(theta) * Math.sin(phi * SELVINIAUtil.DEGREES_TO_RADIANS);
			rh[2] = Math.cos(theta);
			temp = TWOPI * Math.atan2(rh[1], Math.sqrt(rh[0]*rh[0] + rh[2]*rh[2]));
			epp = Math.pow(Math.abs(sinc(temp)), 1.5f);
		} else {
			// Interpolates the tabulated pattern linearly inside the first pair of ascending
			// angles that brackets phi. For example, angles 10 and 20 with amplitudes 0.8 and 0.6
			// give 0.7 at phi 15. Equal angles give the lower amplitude, and if phi is outside the
			// table the result stays 0.0.
			int i = 1;
			boolean out = false;
			while(!out) {
				if(i < aa.getArrayElementPattern().getNumPatternDataPts()) {
					if(phi >= aa.getArrayElementPattern().getAngles().get(i-1) && 
							phi <= aa.getArrayElementPattern().getAngles().get(i)) {
						double r;
						if(aa.getArrayElementPattern().getAngles().get(i) - 
								aa.getArrayElementPattern().getAngles().get(i-1) != 0.0) {
							r = (phi - aa.getArrayElementPattern().getAngles().get(i-1)) / 
							(aa.getArrayElementPattern().getAngles().get(i) - aa.getArrayElementPattern().getAngles().get(i-1));
							out = true;
						} else {
							r = 0.0;
							out = true;
						}
						epp = r * (aa.getArrayElementPattern().getAmplitudes().get(i) - aa.getArrayElementPattern().getAmplitudes().get(i-1)) + 
						aa.getArrayElementPattern().getAmplitudes().get(i-1);
					}
					i++;
				} else {
					out = true;
				}
			}
		}
		return epp;
	}
	
	/**
	 * Uses the normalized form sin(πx)/(πx), defined as 1 at x = 0.
	 */
	public static double sinc(double x) 
	{
		if (x == 0.0) {
			return 1.0;
		}
		return Math.sin(PI*x) / (PI*x);
	}

	/**
	 * Shifts by whole turns, so 190 becomes -170 and -540 becomes -180; both ends of ±180 are
	 * kept.
	 */
	public static double ensureAnglePlusMinus180(double degrees)
	{
		while(degrees < -180F) 
			degrees += 360F;
		while(degrees > 180F) 
			degrees -= 360F;
		return degrees;
	}
	
	/**
	 * Returns crs_ratio·|course csb|/|clearance csb| at the given angle. A localizer adds each
	 * array's rotation to the angle first, and the shared sbo is discarded.
	 */
	public static double ce_ratio(NPPM nppm, double angle, double crs_ratio) 
			throws UnimplementedException, CERatioException 
	{
		// Non-positive ratios are read as decibels and turned into amplitude, e.g. -6 becomes
		// about 0.501, while positive values are used as given.
		if (crs_ratio <= 0.0) {
			crs_ratio = Math.pow(10.0, (crs_ratio/20.0));
		}
		double CRSPath,CLRPath;
		
		if(nppm instanceof NPPMLocalizer) {
			CRSPath = ((FILocalizer)nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayRotationDeg() + 
			angle;
			CLRPath = ((FILocalizer)nppm.getFacilityInfo()).getAntennaArray().getAADataClearance().getArrayRotationDeg() + 
			angle;
		} else {
			CRSPath = angle;
			CLRPath = angle;
		}
		
		Complex sbo 		= new Complex();
		Complex csb_crs 	= new Complex();
		Complex csb_clr 	= new Complex();
		
		far_field (nppm,false,CRSPath,csb_crs,sbo);
		far_field(nppm,true,CLRPath,csb_clr,sbo);
		
		double temp1 = csb_crs.magnitude();
		double temp2 = csb_clr.magnitude();
		if (temp1 == 0.0 || temp2 == 0.0) {
			throw new CERatioException("Specify temp1 or 2");
		}
		return ((crs_ratio * temp1) / temp2);
	}	
}
