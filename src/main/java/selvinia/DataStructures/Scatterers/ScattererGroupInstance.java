package selvinia.DataStructures.Scatterers;

import java.io.File;
import java.util.ArrayList;

import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Scatterers.Wires.SCWire;
import selvinia.DataStructures.Vec3;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.FrameIteratorScattererXYZAngle;
import selvinia.Iterators.scattererIterators.IteratorSGIRotation;
import selvinia.Iterators.scattererIterators.IteratorSGIX;
import selvinia.Iterators.scattererIterators.IteratorSGIY;
import selvinia.Iterators.scattererIterators.IteratorSGIZ;
import selvinia.SELVINIAApp;

public class ScattererGroupInstance extends SGI
{
	protected ScattererGroupBase g=null;//the scatterer group this instance places with its own offset and angle

	public ScattererGroupInstance(ScattererGroupBase g)
	{
		this.g=g;
	}

	@Override
	public ScattererGroupBase getScatGrp()
	{
		return g;
	}

	@Override
	public void setScattererGroup(ScattererGroupBase g)
	{
		this.g=g;
	}

	/**
	 * These casts throw ClassCastException when g is of a different group type.
	 */
	public ScattererGroupPlates getScattererGroupPlates()
	{
		return((ScattererGroupPlates)g);
	}

	public ScattererGroupVORPlates getScattererGroupVORPlates()
	{
		return((ScattererGroupVORPlates)g);
	}

	public ScattererGroupDMEPlates getScattererGroupDMEPlates()
	{
		return((ScattererGroupDMEPlates)g);
	}

	public ScattererGroupWires getScattererGroupWires()
	{
		return((ScattererGroupWires)g);
	}

	public ScattererGroupVORWires getScattererGroupVORWires()
	{
		return((ScattererGroupVORWires)g);
	}

	public String getScatType()
	{
		return(g.getType());
	}

	@Override
	public double getAngleDeg() {
		return angleDeg;
	}

	@Override
	public void setAngleDeg(double angleDeg) {
		this.angleDeg = angleDeg;
	}

	@Override
	public boolean isInUse() {
		return inUse;
	}

	/**
	 * Changing the use state adds or removes iterators only while iterating.
	 */
	public void isInUse(boolean inUse) {
		this.inUse = inUse;
		if(inUse)
			reactivatePossibleScatterers();
		else
			deactivatePossibleScatterers();
	}

	public String toStringToILSCalc()
	{
		ScattererGroupBase transformedGrp=transformToGlobalPosition();
		int inUseInt=0;
		if(isInUse())
			inUseInt=1;
		// The rotation is written negated, and loadFromILSCalcString negates it back. For example,
		// 30 degrees is written as -30 and reads back as 30.
		double rot=angleDeg*(-1.0);
		String s="";
		//if the group has no comment, write its file name as the comment
		if(g.getComments().length()==0)
		{
			s+="CM   "+g.getFileName()+"\n";
		}
		else //keep the group's own comment
		{
			s+=g.getComments()+"\n";
		}

		//instance data: inUse, x, y, rotation, z
		s+="CM   "+inUseInt+
			"   "+offsetFt.x+
			"   "+offsetFt.y+
			"   "+rot+
			"   "+offsetFt.z+
			"   "+"0";
		// The comment block goes on the transformed group, because that group is the one
		// serialised below.
		transformedGrp.setComments(s);

		//if this scat group isn't in use, flag its plates as skipped
		if(!this.isInUse())
		{
			for(int i=0; i<transformedGrp.getScattererCount(); i++)
			{
				if(transformedGrp.get(i) instanceof SCPlate)
				{
					SCPlate p=((SCPlate)(transformedGrp.get(i)));
					p.setFieldFlag("Skip");
				}
				else if(transformedGrp.get(i) instanceof SCWire)
				{

				}
			}
		}

		return(transformedGrp.toStringToILSCalc());
	}

	public ScattererGroupBase transformToGlobalPosition()
	{
		// By default, only bottom vertices are used, as for .dat output.
		return(transformToGlobalPosition(true));
	}

	@Override
	public ScattererGroupBase transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput)
	{
		return(g.transformToGlobalPosition(useBottomVertsOnlyForGeneratingDatOutput,offsetFt,angleDeg));
	}

	public static ArrayList<ScattererGroupInstance> loadFromILSCalcString(String modelDatContents) throws Exception
	{
		ArrayList<ScattererGroupInstance> l=new ArrayList<ScattererGroupInstance>();

		//each ScatGrp is separated by this line in ILSCalc ModelDat files:
		String[] s=modelDatContents.split("\\nSG\\s+");
		if(s.length<2)
		{
			System.out.println("ScattererGroupInstance::loadFromILSCalcString()... Invalid Scatterer Group parameters... Not loading any scatterers...");
			return(l);
		}

		for(int i=1; i<s.length; i++)
		{
			// Each group needs at least two CM lines after its SG line. Otherwise the indexing of
			// t[1] or t[2] throws.
			String[] t=s[i].split("\\nCM\\s+");//each section (besides the 1st (ignored) section) is separated by this line

			//get filename
			String[] u=t[1].split("\\s+");//2nd section (after CM) is identifying info: filename and name
			String fileName=u[0];//first item is the filename (with or without a path)

			if(fileName.contains("\\") || fileName.contains("/"))
			{
				if(fileName.contains("./para/") || fileName.contains(".\\para\\"))
				{
					//already relative; leave it
					System.out.println("relative fileName (was already relative): '"+fileName+"'");
				}
				else //convert to a path relative to the working directory if possible:
				{
					File f = new File(".");
					// If the conversion throws, the path is kept as written.
					try
					{
						String strCwd=System.getProperty("user.dir")+"/";
						fileName=SELVINIAUtil.convertToRelativePath(fileName,strCwd);
						System.out.println("relative fileName is '"+fileName+"'...");
					}catch(Exception e){}
				}
			}
			else //bare file name; look for it in ./para/
			{
				// A bare file name is taken to be in ./para/.
				fileName="./para/"+fileName;
			}

			//construct a wire or plate group depending on the file extension
			ScattererGroupInstance sgi=null;
			// The check ignores case. Any extension other than "wrs" is loaded as plates.
			if(fileName.toLowerCase().endsWith("wrs")) //is a wire file
			{
				ScattererGroupWires sgwires = new ScattererGroupWires(fileName);
				sgi=new ScattererGroupInstance(sgwires);
			}
			else //is a plate file
			{
				ScattererGroupPlates sg=new ScattererGroupPlates(fileName);
				sgi=new ScattererGroupInstance(sg);
			}
			String[] v=t[2].split("\\s+");

			//process "inUse"
			int inUse=SELVINIAUtil.toInt(v[0]);
			// Only the value 1 means in use. Any other number leaves the instance unused.
			if(inUse==1)
				sgi.isInUse(true);
			else
				sgi.isInUse(false);

			Vec3 offset = new Vec3(
					SELVINIAUtil.toDouble(v[1]),
					SELVINIAUtil.toDouble(v[2]),
					SELVINIAUtil.toDouble(v[4]));//offsetz out of order from .dat file
			sgi.setOffsetFt(offset);

			//rotation is stored negated in the .dat file
			sgi.setAngleDeg(-1.0*SELVINIAUtil.toDouble(v[3]));//rotation out of order from .dat file

			l.add(sgi);
		}

		return(l);
	}

	@Override
	public Boolean isIterating() {
		return isIterating;
	}

	@Override
	public void isIterating(boolean isIterating) {
		isIterating(isIterating,SELVINIAApp.getSELVINIAView().navModel);
	}

	@Override
	public void isIterating(boolean isIterating,NPPM nppm)
	{
		this.isIterating=isIterating;

		//if we're supposed to be adding iterators
		if(this.isIterating)
		{
			// An unused instance creates its iterators once but does not activate them. They are
			// activated later through reactivatePossibleScatterers.
			if(inUse)
				activateIterators(nppm);
			else
			{
				if(this.xit==null)
				{
					//need to create the iterators
					initializeIterators(nppm);
				}
			}

			if(nppm!=null)
			{
				//only open iterator frames for the main model
				if(nppm==SELVINIAApp.getSELVINIAView().navModel)
				{
					if(SELVINIAApp.getSELVINIAView().getIterateIndividual())
					{
						FrameIteratorScattererXYZAngle fis=new FrameIteratorScattererXYZAngle(this);
						fis.setLocationByPlatform(true);
						fis.setVisible(true);
					}
					else
					{
						//remove this instance's own iterators
						deactivateIterators(nppm);
						//start the all-scatterers iterator frame
						FrameIteratorScattererXYZAngle fis=new FrameIteratorScattererXYZAngle(nppm);
						fis.setLocationByPlatform(true);
						fis.setVisible(true);
					}
				}
			}
		}
		else
		{
			//not iterating; remove the iterators
			deactivateIterators(nppm);
		}
	}

	//moves iterators between the model and the deferred state
	protected void reactivatePossibleScatterers()
	{
		if(isIterating())
			activateIterators();
	}
	protected void deactivatePossibleScatterers()
	{
		//if we are iterating, remove iterators:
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
		// These iterators are created without being added to any model or the deferred list.
		this.xit=new IteratorSGIX(0,0,1,this);
		this.yit=new IteratorSGIY(0,0,1,this);
		this.zit=new IteratorSGIZ(0,0,1,this);
		this.thit=new IteratorSGIRotation(0,0,1,this);

		if(SELVINIAApp.getSELVINIAView().navModel==null)
		{
		}
		else if(nppm==SELVINIAApp.getSELVINIAView().navModel)
		{
		}
	}
	@Override
	public IteratorSGIX getXIterator() {
		return xit;
	}

	@Override
	public IteratorSGIY getYIterator() {
		return yit;
	}

	@Override
	public IteratorSGIZ getZIterator() {
		return zit;
	}

	@Override
	public IteratorSGIRotation getThetaIterator() {
		return thit;
	}

	@Override
	public void setXIterator(IteratorSGIX it,NPPM nppm) {
		// The old iterator is removed before the field is reassigned. Reassigning first would
		// remove the new one instead.
		removeOld(this.xit,nppm);
		this.xit = it;
		addNew(this.xit,nppm);
	}

	@Override
	public void setYIterator(IteratorSGIY it,NPPM nppm) {
		removeOld(this.yit,nppm);
		this.yit = it;
		addNew(this.yit,nppm);
	}

	@Override
	public void setZIterator(IteratorSGIZ it,NPPM nppm) {
		removeOld(this.zit,nppm);
		this.zit = it;
		addNew(this.zit,nppm);
	}

	@Override
	public void setThetaIterator(IteratorSGIRotation it,NPPM nppm) {
		removeOld(this.thit,nppm);
		this.thit = it;
		addNew(this.thit,nppm);
	}

	/**
	 * Matches by identity and removes only the first occurrence. With no model, it searches the
	 * application's deferred iterators.
	 */
	protected void removeOld(IFaceIterable it,NPPM nppm)
	{
		if(it!=null)
		{
			if(nppm!=null)
			{
				for(int i=0; i<nppm.getIterables().size(); i++)
				{
					if(nppm.getIterables().get(i)==it)
					{
						nppm.getIterables().remove(i);
						return;
					}
				}
			}
			else
			{
				//with no model, look in the deferred iterators
				for(int i=0; i<SELVINIAApp.getSELVINIAView().getDeferredIterators().size(); i++)
				{
					if(SELVINIAApp.getSELVINIAView().getDeferredIterators().get(i)==it)
					{
						SELVINIAApp.getSELVINIAView().getDeferredIterators().remove(i);
						return;
					}
				}
			}
		}
	}

	protected void addNew(IFaceIterable it,NPPM nppm)
	{
		// With no model, the iterator goes to the application's deferred list.
		if(nppm!=null && !nppm.getIterables().contains(it))
		{
			nppm.getIterables().add(it);
		}
		else
			SELVINIAApp.getSELVINIAView().getDeferredIterators().add(it);
	}

	/**
	 * Removes iterators only from the main navModel, so it requires navModel to be non-null.
	 */
	public void close()
	{
		//remove this instance's iterators from the main model
		SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(xit);
		SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(yit);
		SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(zit);
		SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(thit);

		closed=true;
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
