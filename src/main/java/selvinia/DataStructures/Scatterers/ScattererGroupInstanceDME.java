package selvinia.DataStructures.Scatterers;

import Jama.Matrix;

import java.util.ArrayList;

import selvinia.DataStructures.BoundingBox;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.FrameIteratorScattererXYZAngle;
import selvinia.Iterators.scattererIterators.IteratorSGIRotation;
import selvinia.Iterators.scattererIterators.IteratorSGIX;
import selvinia.Iterators.scattererIterators.IteratorSGIY;
import selvinia.Iterators.scattererIterators.IteratorSGIZ;
import selvinia.SELVINIAApp;

public class ScattererGroupInstanceDME extends SGI
{
	protected ScattererGroupDMEPlates		g = null;

	public ScattererGroupInstanceDME(ScattererGroupDMEPlates g)
	{
		this.g = g;
	}


	@Override
	public ScattererGroupDMEPlates getScatGrp() { return g; }
	@Override
	public void setScattererGroup(ScattererGroupBase g) { this.g = (ScattererGroupDMEPlates)g; }

	@Override
	public double getAngleDeg() { return angleDeg; }
	@Override
	public void setAngleDeg(double angleDeg)
	{
		this.angleDeg = angleDeg;
	}

	@Override
	public boolean isInUse() { return inUse; }
	/**
	 * Setting the field alone does not touch the iterators; they change only while the instance is
	 * iterating.
	 */
	public void isInUse(boolean inUse)
	{
		this.inUse = inUse;
		if(inUse)
			reactivatePossibleScatterers();
		else
			deactivatePossibleScatterers();
	}

	/**
	 * Returns "" when runwayOffsetToAccomodateDMECoordinateSystemOrigin is null. Otherwise it
	 * returns one toStringScatterers() line per plate that is output, each with the runway offset
	 * added to ptA and ptB.
	 */
	public String toStringToILSCalc(Vec3 runwayOffsetToAccomodateDMECoordinateSystemOrigin, boolean onlyOutputPlatesFacingDME, Vec3 dmePosFt)
	{
		ScattererGroupDMEPlates t = transformToGlobalPosition();
		String returnString = "";
		if(runwayOffsetToAccomodateDMECoordinateSystemOrigin != null)
		{
			for(int i=0; i<t.getScattererPlates().size(); i++)
			{
				SCPlateDME p = (SCPlateDME)t.getScattererPlates().get(i);
				Vec3 a = p.getPtAFt();
				Vec3 b = p.getPtBFt();
				
				// determine if the plate's flat side is facing the DME: angle between the plate normal
				// ((0,0,1) X (ptA-ptB)) and the normalized plate center to DME direction is at most 90 degrees
				boolean plateIsFacingDME = false;

				Vec3 dmeToPlate = dmePosFt.subtract(p.getCenterPoint()).normalize();
				Vec3 plateNormal = a.subtract(b).normalize();
				plateNormal   = new Vec3(0.0,0.0,1.0).crossProduct(plateNormal); 
				double dotProd = dmeToPlate.dotProduct(plateNormal);
				// degOffset <= 90 is the same as dotProd >= 0. If rounding pushes dotProd outside
				// [-1, 1], acos gives NaN, the comparison is false, and the plate counts as not
				// facing.
				double degOffset = Math.acos(dotProd) * SELVINIAUtil.RADIANS_TO_DEGREES;
				if(degOffset <= 90.0)
				{
					plateIsFacingDME = true;
				}
				
				// test to see if this plate is facing the DME
				if((!onlyOutputPlatesFacingDME) || (onlyOutputPlatesFacingDME && plateIsFacingDME))
				{
					// The runway offset is added to the plates of t, the group returned by
					// transformToGlobalPosition() for this call.
					a = a.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
					b = b.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
					p.setPtAFt(a);
					p.setPtBFt(b);
					t.getScattererPlates().set(i, p);
					
					System.out.println("Plate " + i + " is facing DME... INSERTED... deg diff is " + degOffset);
					// The ID is the plate's index in the full list, so it stays tied to the
					// plate's position even when earlier plates are skipped.
					p.setTwoCharID(Integer.toString(i));
					returnString += (p.toStringScatterers() + "\n");
				}
				else
				{
					System.out.println("Plate " + i + " is NOT facing DME... NOT INSERTED... deg diff is " + degOffset);
				}
			}
		}
		
		return returnString;
	}

	/**
	 * Same selection and offset as toStringToILSCalc, but each plate is written with
	 * toStringShadowers().
	 */
	public String toStringToILSCalcShadowing(Vec3 runwayOffsetToAccomodateDMECoordinateSystemOrigin, boolean onlyOutputPlatesFacingDME, Vec3 dmePosFt)
	{
		ScattererGroupDMEPlates t = transformToGlobalPosition();
		String returnString = "";
		if(runwayOffsetToAccomodateDMECoordinateSystemOrigin != null)
		{
			for(int i=0; i<t.getScattererPlates().size(); i++)
			{
				SCPlateDME p = (SCPlateDME)t.getScattererPlates().get(i);
				Vec3 a = p.getPtAFt();
				Vec3 b = p.getPtBFt();
				
				// determine if the plate's flat side is facing the DME: angle between the plate normal
				// ((0,0,1) X (ptA-ptB)) and the normalized plate center to DME direction is at most 90 degrees
				boolean plateIsFacingDME = false;

				Vec3 dmeToPlate = dmePosFt.subtract(p.getCenterPoint()).normalize();
				Vec3 plateNormal = a.subtract(b).normalize();
				plateNormal   = new Vec3(0.0,0.0,1.0).crossProduct(plateNormal); 
				double dotProd = dmeToPlate.dotProduct(plateNormal);
				double degOffset = Math.acos(dotProd) * SELVINIAUtil.RADIANS_TO_DEGREES;
				if(degOffset <= 90.0)
				{
					plateIsFacingDME = true;
				}
				
				// test to see if this plate is facing the DME
				if((!onlyOutputPlatesFacingDME) || (onlyOutputPlatesFacingDME && plateIsFacingDME))
				{
					a = a.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
					b = b.add(runwayOffsetToAccomodateDMECoordinateSystemOrigin);
					p.setPtAFt(a);
					p.setPtBFt(b);
					t.getScattererPlates().set(i, p);
					
					System.out.println("Shadow Plate " + i + " is facing DME... INSERTED... deg diff is " + degOffset);
					p.setTwoCharID(Integer.toString(i));
					returnString += (p.toStringShadowers() + "\n");
				}
				else
				{
					System.out.println("Shadow Plate " + i + " is NOT facing DME... NOT INSERTED... deg diff is " + degOffset);
				}
			}
		}
		
		return returnString;
	}
	

	/**
	 * inUse is written as 1 or 0. fromStringFromFile treats every value except "0" as in use.
	 */
	public String toStringToFile()
	{
		StringBuilder b = new StringBuilder();

		b.append("<ScattererGroupInstanceDME>\n");
			b.append("   <SGIDMEOffset>"); b.append(offsetFt.toString()); b.append("</SGIDMEOffset>\n");
			b.append("   <SGIDMEAngleDeg>"); b.append(angleDeg); b.append("</SGIDMEAngleDeg>\n");
			b.append("   <SGIDMEInUse>");
				if(inUse)
					b.append("1");
				else
					b.append("0");
			b.append("</SGIDMEInUse>\n");
			b.append("   <SGIDMEFileName>"); 
				b.append(g.getFileName());
			b.append("</SGIDMEFileName>\n");
		b.append("</ScattererGroupInstanceDME>");
		
		return b.toString();
	}

	/**
	 * A missing tag makes split(...)[1] throw rather than return false. The fields are set
	 * directly, so the iterators are not activated or deactivated here.
	 */
	public boolean fromStringFromFile(String scatGrpInstance)
	{

		String myOffsetStr = scatGrpInstance.trim().split("<SGIDMEOffset>")[1].split("</SGIDMEOffset>")[0].trim();
		if(!offsetFt.fromString(myOffsetStr))
			return false;

		String angleDegStr = scatGrpInstance.trim().split("<SGIDMEAngleDeg>")[1].split("</SGIDMEAngleDeg>")[0].trim();
		angleDeg = SELVINIAUtil.toDouble(angleDegStr);

		String inUseStr = scatGrpInstance.trim().split("<SGIDMEInUse>")[1].split("</SGIDMEInUse>")[0].trim();
		if(inUseStr.equals("0"))
			inUse = false;
		else
			inUse = true;

		String fileNameStr = scatGrpInstance.trim().split("<SGIDMEFileName>")[1].split("</SGIDMEFileName>")[0].trim();
		g = ScattererGroupDMEPlates.loadFromFileILSorVORorDMEtoDME(fileNameStr);
		
		// At this point g has already been replaced, so after this failure g is null.
		if(g == null)
		{
			System.out.println("ScattererGroupInstanceDME::fromStringFromFile(...): Failed to parse '" + fileNameStr + "', can't load this DME ScattererGroup... Does file exist?");
			return false;
		}
		
		return true;
	}
	

	public ScattererGroupDMEPlates transformToGlobalPosition()
	{
		return transformToGlobalPosition(true);
	}

	/**
	 * Returns a transformed clone: the plates are rotated by angleDeg about the group's
	 * bounding-box center, then moved by offsetFt. With useBottomVertsOnlyForGeneratingDatOutput,
	 * only the bottom vertices are transformed.
	 */
	@Override
	public ScattererGroupDMEPlates transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput)
	{
		// step 1: get the bounding box for this group of plates, get centerpoint
		//  note: IMPORTANT... THIS IS IN OBJECT-SPACE AND MUST BE XFORMED TO WORLD-SPACE

		ArrayList<Vec3> vertsObjSpace = new ArrayList<Vec3>();
		
		for(int i=0; i<g.getScattererPlates().size(); i++)
		{
			vertsObjSpace.addAll(((SCPlateDME)g.getScattererPlates().get(i)).getVertices());
		}
		
		// The center always comes from all plate vertices, even when only bottom vertices are
		// transformed, so both modes rotate about the same point.
		BoundingBox bbox = new BoundingBox(vertsObjSpace);
		Vec3 centerPt = bbox.getCenterPt();
		
		if(useBottomVertsOnlyForGeneratingDatOutput)
		{
			// This list replaces the full vertex list. From here on, each plate contributes 2
			// vertices instead of 4, which step 6 relies on through pointsPerPlate.
			vertsObjSpace = new ArrayList<Vec3>();
			for(int i=0; i<g.getScattererPlates().size(); i++)
			{
				vertsObjSpace.addAll(((SCPlateDME)g.getScattererPlates().get(i)).getPlateVerticesAtPlateBottom());
			}
		
			
			for(int i=0; i<vertsObjSpace.size(); i++)
			{
			}
		}

		// step 2: build the rotation about the center point
		//  note: we're still working in object-space

		Matrix R = new Matrix(3,3);
		Matrix v = new Matrix(3,1);

		// load the XYZ directions based on the angle
		Vec3 xdir = new Vec3(1.0,0.0,0.0);
		Vec3 zdir = new Vec3(0.0,0.0,1.0);

		// rotate the xdir about zdir by the instance angle

		xdir = xdir.rotate(zdir, angleDeg * SELVINIAUtil.DEGREES_TO_RADIANS);

		// use cross to get ydir

		Vec3 ydir = zdir.crossProduct(xdir);



		//  rotate points about origin
		//note: R matrix contains our orthonormal linear basis: (X,Y,Z)

		R.set(0,0, xdir.x); R.set(0,1, ydir.x); R.set(0,2, zdir.x);
		// R's columns are xdir, ydir and zdir, so R*v = v.x*xdir + v.y*ydir + v.z*zdir. At
		// angleDeg 0, R is the identity and only the offset moves the plates.
		R.set(1,0, xdir.y); R.set(1,1, ydir.y); R.set(1,2, zdir.y);
		R.set(2,0, xdir.z); R.set(2,1, ydir.z); R.set(2,2, zdir.z);

		// step 3: rotate every vertex about the center point

		ArrayList<Vec3> vertsWorldSpace = new ArrayList<Vec3>();
		for(int i=0; i<vertsObjSpace.size(); i++)
		{
			// move the vertex so the center point is at the origin
			Vec3 toTransform = vertsObjSpace.get(i).subtract(centerPt);


			// Obj-Space to World-Space
			v.set(0, 0, toTransform.x);
			v.set(1, 0, toTransform.y);

			v.set(2, 0, toTransform.z);

			// v is reassigned to a new matrix here. That is why every component is set again on
			// each pass.
			v = R.times(v);	// transform Obj-Space to World-Space

			Vec3 ws = new Vec3(v.get(0, 0), v.get(1, 0), v.get(2, 0));

			// move back from the origin to the center point
			ws = ws.add(centerPt);

			vertsWorldSpace.add(ws);
		}

		// step 4: apply the instance offset

		for(int i=0; i<vertsWorldSpace.size(); i++)
		{
			vertsWorldSpace.set(i, vertsWorldSpace.get(i).add(offsetFt));
		}

		// step 5: get a clone of the original group
		ScattererGroupDMEPlates g = this.g.cloneMe();

		int pointsPerPlate = 0;
		// This must match how vertsObjSpace was filled above. Plate i's vertices start at
		// i*pointsPerPlate, so plate 3 in full mode reads indices 12..15.
		if(useBottomVertsOnlyForGeneratingDatOutput)
			pointsPerPlate = 2;
		else
			pointsPerPlate = 4;
		
		
		// Only x and y of ptA and ptB are overwritten. z comes from adding offsetFt.z to the base
		// elevation.
		for(int i=0; i<g.getScattererPlates().size(); i++)
		{
			// calculate which index of vertsWorldSpace we start with
			int idx = i*pointsPerPlate;

			// step 6: overwrite plate positions in the clone with the transformed vertices
			if(!useBottomVertsOnlyForGeneratingDatOutput)
			{
				((SCPlateDME)g.getScattererPlates().get(i)).ptAFt.x = vertsWorldSpace.get(idx + 3).x;
				((SCPlateDME)g.getScattererPlates().get(i)).ptAFt.y = vertsWorldSpace.get(idx + 3).y;
				((SCPlateDME)g.getScattererPlates().get(i)).ptBFt.x = vertsWorldSpace.get(idx + 2).x;
				((SCPlateDME)g.getScattererPlates().get(i)).ptBFt.y = vertsWorldSpace.get(idx + 2).y;
				((SCPlateDME)g.getScattererPlates().get(i)).setBaseElevationFt(((SCPlateDME)g.getScattererPlates().get(i)).getBaseElevationFt() + offsetFt.z);
			}
			else
			{
				((SCPlateDME)g.getScattererPlates().get(i)).ptAFt.x = vertsWorldSpace.get(idx + 0).x;
				((SCPlateDME)g.getScattererPlates().get(i)).ptAFt.y = vertsWorldSpace.get(idx + 0).y;
				((SCPlateDME)g.getScattererPlates().get(i)).ptBFt.x = vertsWorldSpace.get(idx + 1).x;
				((SCPlateDME)g.getScattererPlates().get(i)).ptBFt.y = vertsWorldSpace.get(idx + 1).y;
				((SCPlateDME)g.getScattererPlates().get(i)).setBaseElevationFt(((SCPlateDME)g.getScattererPlates().get(i)).getBaseElevationFt() + offsetFt.z);
			}
		}

		return g;
	}
	
	public static ArrayList<ScattererGroupInstanceDME> loadFromILSCalcString(String modelDatContents) throws Exception
	{
		ArrayList<ScattererGroupInstanceDME> list = new ArrayList<ScattererGroupInstanceDME>();

		String a = modelDatContents.trim().split("<CollectionOfScattererGroupInstanceDME>")[1].trim().split("</CollectionOfScattererGroupInstanceDME>")[0].trim();

		// Element 0 is the text before the first tag, so the loop starts at 1.
		String b[] = a.split("<ScattererGroupInstanceDME>");

		// skip first element of blank string
		for(int i=1; i<b.length; i++)
		{
			// The group starts as null and is only set after the other fields are read.
			ScattererGroupInstanceDME dmeInst = new ScattererGroupInstanceDME(null);
		
			//Offset (Vec3)
			Vec3 offset = new Vec3();
			offset.fromString(b[i].trim().split("<SGIDMEOffset>")[1].trim().split("</SGIDMEOffset>")[0]);
			dmeInst.setOffsetFt(offset);
			//AngleDeg (double)
			
			double angleDeg = SELVINIAUtil.toDouble(b[i].trim().split("<SGIDMEAngleDeg>")[1].trim().split("</SGIDMEAngleDeg>")[0]);
			dmeInst.setAngleDeg(angleDeg);
			// InUse (boolean)
			
			int inUseInt = SELVINIAUtil.toInt(b[i].trim().split("<SGIDMEInUse>")[1].trim().split("</SGIDMEInUse>")[0]);
			boolean inUse = true;
			if(inUseInt == 0)
				inUse = false;
			else
				inUse = true;
			// This uses the setter rather than the field, so the iterators are activated or
			// deactivated according to isIterating.
			dmeInst.isInUse(inUse);
			// FileName (string)
			String fileName = b[i].trim().split("<SGIDMEFileName>")[1].trim().split("</SGIDMEFileName>")[0];
			
			ScattererGroupDMEPlates dmeGrp = new ScattererGroupDMEPlates();
			dmeGrp.fromFile(fileName);
			dmeInst.setScattererGroup(dmeGrp);
		
			list.add(dmeInst);
		}
		
		return list;
	}
	
	public static void main(String args[])
	{
		try {
			String dat = SELVINIAUtil.readASCIITextFile("./para/tempDME.dat");
			ScattererGroupInstanceDME.loadFromILSCalcString(dat);
			System.out.println("Successfully read DME...\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Tells if the object is iterating or not.
	 * @return True if iterating, false otherwise.
	 */
	@Override
	public Boolean isIterating()
	{
		return isIterating;
	}

	/**
	 * Sets whether the object is iterating or not.
	 * @param isIterating Tells whether the object is iterating or not. (True for yes, false for no)
	 */
	@Override
	public void isIterating(boolean isIterating)
	{
		isIterating(isIterating, SELVINIAApp.getSELVINIAView().navModel);
	}
	/**
	 * Sets whether the object is iterating or not.
	 * @param isIterating Tells whether the object is iterating or not. (True for yes, false for no)
	 * @param nppm Model to use
	 */
	@Override
	public void isIterating(boolean isIterating, NPPM nppm)
	{
		// When the instance is not in use, the iterators are created only if xit is still null.
		// This avoids replacing existing iterators.
		this.isIterating=isIterating;
		if(this.isIterating)
		{
			if(inUse)
				activateIterators(nppm);
			else if(xit == null)
				initializeIterators(nppm);
		
			// The editing frame is opened only for the application's nav model, not for other NPPM
			// instances.
			if(nppm != null && nppm == SELVINIAApp.getSELVINIAView().navModel)
			{
				FrameIteratorScattererXYZAngle fis = new FrameIteratorScattererXYZAngle(this);
				fis.setLocationByPlatform(true);
				fis.setVisible(true);
			}
		}
		else
			deactivateIterators(nppm);
	}

	protected void reactivatePossibleScatterers()
	{
		if(isIterating())
			activateIterators();
	}
	
	protected void deactivatePossibleScatterers()
	{
		if(isIterating)
			deactivateIterators();
	}
	
	protected void activateIterators()
	{
		activateIterators(SELVINIAApp.getSELVINIAView().navModel);
	}

	
	protected void deactivateIterators()
	{
		deactivateIterators(SELVINIAApp.getSELVINIAView().navModel);
	}

	
	@Override
	protected void initializeIterators(NPPM nppm)
	{
		xit = new IteratorSGIX(0.0f, 0.0f, 1.0f, this);
		yit = new IteratorSGIY(0.0f, 0.0f, 1.0f, this);
		zit = new IteratorSGIZ(0.0f, 0.0f, 1.0f, this);
		thit = new IteratorSGIRotation(0.0f, 0.0f, 1.0f, this);
		
		if(SELVINIAApp.getSELVINIAView().navModel == null)
		{
			if(nppm == SELVINIAApp.getSELVINIAView().navModel)
			{
			}
		}
	}


	@Override
	public IteratorSGIX getXIterator() { return xit; }

	@Override
	public IteratorSGIY getYIterator() { return yit; }

	@Override
	public IteratorSGIZ getZIterator() { return zit; }

	@Override
	public IteratorSGIRotation getThetaIterator() { return thit; }

	@Override
	public void setXIterator(IteratorSGIX it, NPPM nppm) { removeOld(xit, nppm); xit = it; addNew(xit, nppm); }

	@Override
	public void setYIterator(IteratorSGIY it, NPPM nppm) { removeOld(yit, nppm); yit = it; addNew(yit, nppm); }

	@Override
	public void setZIterator(IteratorSGIZ it, NPPM nppm) { removeOld(zit, nppm); zit = it; addNew(zit, nppm); }

	@Override
	public void setThetaIterator(IteratorSGIRotation it, NPPM nppm) { removeOld(thit, nppm); thit = it; addNew(thit, nppm); }
	

	/**
	 * Matches by identity and removes only the first match. A null nppm means the iterator is
	 * looked up in the view's deferred list.
	 */
	protected void removeOld(IFaceIterable it, NPPM nppm)
	{
		if(it != null)
		{
			if(nppm != null)
			{
				for(int i=0; i<nppm.getIterables().size(); i++)
				{
					if(nppm.getIterables().get(i) == it)
					{
						nppm.getIterables().remove(i);
						return;
					}
				}
			}
			else
			{
				for(int i=0; i<SELVINIAApp.getSELVINIAView().getDeferredIterators().size(); i++)
				{
					if(SELVINIAApp.getSELVINIAView().getDeferredIterators().get(i) == it)
					{
						SELVINIAApp.getSELVINIAView().getDeferredIterators().remove(i);
						return;
					}
				}
			}
		}
	}
	
	/**
	 * A null nppm places the iterator in the view's deferred list instead of a model.
	 */
	protected void addNew(IFaceIterable it, NPPM nppm)
	{
		if(nppm != null)
		{
			nppm.getIterables().add(it);
		}
		else
		{
			SELVINIAApp.getSELVINIAView().getDeferredIterators().add(it);
		}
	}

	public void close()
	{
		// remove this instance's iterators from the model
		SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(xit);
		SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(yit);
		SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(zit);
		SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(thit);
		closed = true;
	}

	@Override
	protected void finalize() throws Throwable
	{
		if(!closed)
		{
		}
		super.finalize();
	}
}
