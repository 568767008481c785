/*
 * Holds a group of plate scatterers read from a .psc text file and writes them back out as text.
 * Construction by path calls fromFile, which reads the file and hands the text to
 * parsePlateFileData: the CM line supplies the comment and each SP line, together with the two
 * lines after it, becomes one SCPlate. toStringToFile and toStringToILSCalc rebuild the text from
 * the comment and each plate's toString. loadFromFileILSorVORorDMEtoILS falls back to the DME and
 * VOR readers, saves converted plates through a dialog and reloads them. transformToGlobalPosition
 * returns a rotated and shifted clone.
 */
package selvinia.DataStructures.Scatterers;

import Jama.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import selvinia.DataStructures.BoundingBox;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

public class ScattererGroupPlates extends ScattererGroupBase
{
	/**
	 * Plate order matters: transformToGlobalPosition maps vertex blocks back to plates by index.
	 */
	ArrayList<SCPlate> plates = new ArrayList<SCPlate>();
	String comments = "";
	String fileName = "";
	/**
	 * Nothing in this class sets this except cloneMe, which copies it; toStringToILSCalc writes it
	 * on the SG header line.
	 */
	int dynamicScattererFlag =0;
	
	/**
	 * Read and parse failures are caught inside fromFile, so a bad or missing file usually yields
	 * an empty group rather than an exception; callers check getScattererCount to tell.
	 */
	public ScattererGroupPlates(String filePath) throws Exception
	{
		fileName = filePath;
		fromFile(fileName);
	}
	/**
	 * Because fromFile catches its own read and parse errors, those failures are printed but this
	 * still returns true.
	 */
	public boolean reloadFromFile(){
		try{
			fromFile(fileName);
			return true;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	
	public int getScattererCount(){
		return plates.size();
	}
	
	/**
	 * Returns the stored SCPlate itself, typed as Scatterer.
	 */
	public Scatterer get(int i){
		return plates.get(i);
	}
	
	public void setComments(String comment){
		comments = comment;
	}
	
	public String getType()
	{
		return "IP";
	}
	
	/**
	 * Returns the live list, not a copy, so callers that add or remove plates change this group.
	 */
	public ArrayList<SCPlate> getScatterers(){
		return plates;
	}
	
	public void setFileName(String fileName){
		this.fileName = fileName;
	}
	
	
	
	
	
	/**
	 * Tries the three readers in turn and relies on an empty group, not an exception, to mean the
	 * file was not that format. DME and VOR results are converted, saved through a dialog and
	 * reloaded as a new group; null means no reader found plates or the user cancelled the save.
	 */
	public static ScattererGroupPlates loadFromFileILSorVORorDMEtoILS(String filePath)
	{
		ScattererGroupPlates g = null;
		try{
			g = new ScattererGroupPlates(filePath);
			// A zero count falls through to the DME attempt with the same path.
			if (g.getScattererCount() != 0){ return g;}
		}
		catch(Exception e){
			System.out.println("Not an ILSorGS ScattererGroup: '" + filePath + "'...");
		}
		
		try{
			ScattererGroupDMEPlates gdme = new ScattererGroupDMEPlates(filePath);
			if (gdme.getScattererCount() != 0){
				g = createAndLoadILSVersionOfSG( gdme.cloneMeToScattererGroupILS(), "DME");
				return g;
			}
		}
		catch(Exception e){
			System.out.println("Not a DME ScattererGroup: '" + filePath + "'...");
		}
		
		try{
			ScattererGroupVORPlates gvor = new ScattererGroupVORPlates(filePath);
			// VOR is the last format tried, so an empty result here ends the search with null.
			if (gvor.getScattererCount() == 0){ return null; }
			g = createAndLoadILSVersionOfSG(gvor.cloneMeToScattererGroup(), "VOR");
			return g;
		}
		catch(Exception e){
			System.out.println("Not a VOR ScattererGroup: '" + filePath + "'...");
			return null;
		}
	}
	
	/**
	 * Called when someone wants to load a ILS scatterer group but the file selected is not ILS. 
	 * Request the new name from user. Autofilled of course with original name with _ILS appended.
	 * @param  g  ScattererGroup original  read from user specified file (which wasn't ILS text)
	 * @return  newly loaded ILS ScattererGroup or null if name was invalid, or saving failed.
	 */
	protected static ScattererGroupPlates createAndLoadILSVersionOfSG(ScattererGroupPlates g, String origDatType)
	{
		// Builds the suggested name, e.g. "./para/727.PSC" becomes "./para/727_ILS.psc"; only
		// ".PSC" and ".psc" are stripped, so "x.Psc" would become "x.Psc_ILS.psc".
		String newPotentialFileName = g.getFileName();
		if (newPotentialFileName.endsWith(".PSC") || newPotentialFileName.endsWith(".psc") ){
			newPotentialFileName = newPotentialFileName.substring(0, newPotentialFileName.length()-4);
		}
		newPotentialFileName = newPotentialFileName + "_ILS.psc";
		
		System.out.println("Found "+origDatType+" plates needed to be used for ILS... Resaving as ILS file...\n");
		
		String savedFileName = SELVINIAUtil.saveFileViaDialogBox(g.toStringToFile(), newPotentialFileName, "Save - Convert "+origDatType+" Scatterer to ILS Scatterer");
		
		// A null name from the dialog means nothing was saved, so there is nothing to reload.
		if (savedFileName == null){ return null; } // wouldn't save.
		
		String relativePath = "";
		File tmpFile = new File(".");
		try{
			// The working directory gets a trailing slash so the saved path can be made relative
			// to it; if that conversion throws, the full saved path is used instead.
			String strCwd = System.getProperty("user.dir") + "/";
			
			relativePath = SELVINIAUtil.convertToRelativePath(savedFileName, strCwd);
			System.out.println("relative fileName is '" + relativePath + "'...");
		}
		catch(Exception e){
			e.printStackTrace();
			relativePath = savedFileName;
		}
		
		try{
			ScattererGroupPlates sg = new ScattererGroupPlates(relativePath);
			// An empty reload is only reported; the empty group is still returned.
			if (sg.getScattererCount() == 0){
				System.out.println("Failed to open newly made ILS file... This shouldn't happen...");
			}
			
			return sg;
		}
		catch(Exception e){
			e.printStackTrace();
			System.out.println("HOW DID ScattererGroup createAndLoadILSVersion fail loading itself?");
			return null;
		}
	}
	
	
	
	
	public ScattererGroupPlates(){ }

	
	/**
	 * Keeps the given list itself, so the caller and this group share it; the comment string is
	 * copied.
	 */
	public ScattererGroupPlates(ArrayList<SCPlate> plates, String comments, String fileName){
		this.plates = plates;
		this.comments = new String(comments);
		this.fileName = fileName;
	}
	
	
	
	
	/**
	 * Builds a new group and fills its fresh list with each plate's cloneMe, keeping plate order,
	 * file name, comment and flag.
	 */
	public ScattererGroupPlates cloneMe(){
		ScattererGroupPlates g = new ScattererGroupPlates();
		g.fileName = fileName;
		g.dynamicScattererFlag = dynamicScattererFlag;
		g.comments = new String(comments);
		
		for(int i=0; i<plates.size(); i++){
			g.getScattererPlates().add( plates.get(i).cloneMe());
		}
		
		return g;
	}
	
	
	
	
	
	
	/**
	 * Converts plate by plate with cloneMeToSCPlateVOR, keeping order, comment and file name.
	 */
	public ScattererGroupVORPlates cloneMeToScattererGroupVOR(){
		ArrayList<SCPlateVOR> plates = new ArrayList<SCPlateVOR>();
		for(int i=0; i<this.plates.size(); i++){
			plates.add(this.plates.get(i).cloneMeToSCPlateVOR());
		}
		
		ScattererGroupVORPlates g = new ScattererGroupVORPlates(plates, comments, fileName);
		return g;
	}
	
	
	
	/**
	 * Same as the VOR conversion but through cloneMeToSCPlateDME.
	 */
	public ScattererGroupDMEPlates cloneMeToScattererGroupDME(){
		ArrayList<SCPlateDME> p = new ArrayList<SCPlateDME>();
		for(int i=0; i<plates.size(); i++){
			p.add(plates.get(i).cloneMeToSCPlateDME());
		}
		
		ScattererGroupDMEPlates g = new ScattererGroupDMEPlates(p, comments, fileName);
		return g;
	}
	
	
	
	
	
	public ArrayList<SCPlate> getScattererPlates(){
		return plates;
	}
	
	
	
	public String getComments(){
		return comments;
	}
	
	public String getFileName(){
		return fileName;
	}
	
	
	
	/**
	 * Writes "CM <fileName>   <comments>" and then each plate's text; extractCommentsFromCMline
	 * recovers the comment only when the file name contains ".psc".
	 */
	public String toStringToFile(){
		String text = "";
		text += "CM " + getFileName() + "   " + comments + "\n";
		for(int i=0; i<plates.size(); i++){
			text += plates.get(i).toString();
		}
		return text;
	}
	
	
	/**
	 * Identical to toStringToFile except for the leading "SG <flag>" line.
	 */
	public String toStringToILSCalc(){
		String text = "SG " + dynamicScattererFlag + "\n";
		text += "CM " + getFileName() + "   " + comments + "\n";
		for(int i=0; i<plates.size(); i++){
			text += plates.get(i).toString();
		}
		return text;
	}
	
	
	
	public void fromFile(String filePath) throws Exception{
		// The list is replaced before reading, so a reload discards earlier plates even when the
		// read fails.
		plates = new ArrayList<SCPlate>();
		fileName = filePath;
		String file = "";
		try {
			file = SELVINIAUtil.readASCIITextFile(filePath);
		}
		catch (Exception e) {
			System.out.println("ScattererGroup failed in fromFile parsing file '" + filePath + "'");
			System.out.println(e.toString() + "\n");
			e.printStackTrace();
		}
		
		try{ parsePlateFileData(file);}
		catch(Exception e){
			System.out.println("Invalid psc file contents for file'" + filePath + "'");
			System.out.println(e.toString() + "\n");
			e.printStackTrace();
		}
	}
	
	
	
	protected void parsePlateFileData(String fileText) throws Exception
	{
		// Splits on line feeds only; trimming each line below strips any trailing carriage return.
		// Lines not starting with CM or SP are skipped.
		String[] lines = fileText.trim().split("\\n");
		boolean handledComment = false;
		
		for(int i=0; i<lines.length; i++)
		{
			if(lines[i].trim().startsWith("CM"))
			{
				// A second CM line aborts parsing, but plates added before it remain in the list.
				if(handledComment)
					throw new Exception("FOUND A ScatterGroup ILS PSC file that has more than one CM at the top?!?!?!");
				
				comments = extractCommentsFromCMline(lines[i].trim());
				handledComment = true;
			}
			else if(lines[i].trim().startsWith("SP"))
			{
				// An SP line always consumes the next two lines as well; if fewer than two remain,
				// the index error escapes to fromFile, which prints it and keeps the plates
				// already parsed.
				String plateText = lines[i].trim() + "\n" +
							lines[i+1].trim() + "\n" +
							lines[i+2].trim() + "\n";
				i+=2;
				SCPlate sc = new SCPlate(plateText);
				plates.add(sc);
			}
		}
	}
	
	public static String extractCommentsFromCMline(String CMline)
	{
		// Takes the text after the last ".psc", in any case: "CM ./para/727.PSC   tower" gives
		// "tower". With no ".psc" the index is -1, so substring(3) just drops the first three
		// characters, e.g. "CM hello" gives "hello".
		int idx = CMline.toLowerCase().lastIndexOf(".psc");
		String comment = CMline.substring(idx+4, CMline.length());
		comment = comment.trim();
		return comment;
	}
	
	
	
	
	
	/**
	 * Exceptions from creating or writing the file are printed and rethrown; an unwritable file is
	 * only reported, with no exception.
	 */
	public void toFile(String filePath) throws Exception
	{
		File f = new File(filePath);
		
		try{
			f.createNewFile();
			if(f.canWrite()){
				FileOutputStream fos = new FileOutputStream(f);
				// getBytes with no argument encodes with the platform default charset.
				byte[] data = toStringToFile().getBytes();
				fos.write(data);
				fos.close();
				
				System.out.println("Successfully wrote file: '" + f.getPath() + "'");
			}
			else
				System.out.println("Failed to create/write. Permission error for " + filePath);
		}catch(Exception e){
			System.out.println("Failed to write local file '" + f.getPath() + "'");
			throw e;
		}
	}
	
	

	
	public ScattererGroupPlates  transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput, Vec3 offsetFt, double angRotDeg)
	{
		// The bounding box, and so the rotation anchor, always comes from the full plate vertices,
		// even when the bottom-only set replaces them below.
		ArrayList<Vec3> vertsObjSpace = new ArrayList<Vec3>();
		for(int i=0; i<getScattererPlates().size(); i++)
			vertsObjSpace.addAll( getScattererPlates().get(i).getVertices());

		Vec3 rotPt = null;
		// Get the center point in text file coord sys.
		BoundingBox bbox = new BoundingBox(vertsObjSpace);
		// This centre stays the pivot when the anchor matches none of the listed cases.
		rotPt = bbox.getCenterPt();
		
		// Get the point to rotate about
		if( this.anchor == ScatterGroupRotationAnchor.UPPER_LEFT ){
			// Anchor pivots sit at z 0 and take x and y from the box; e.g. min (0,0) and max
			// (100,40) give UPPER_LEFT (0,40,0) and LOWER_RIGHT (100,0,0).
			rotPt = new Vec3(bbox.getMin().x, bbox.getMax().y, 0);
		}
		else if( this.anchor == ScatterGroupRotationAnchor.UPPER_CENTER)
		{
			rotPt = new Vec3(bbox.getCenterPt().x, bbox.getMax().y, 0);
		}
		else if( this.anchor == ScatterGroupRotationAnchor.UPPER_RIGHT)
		{
			rotPt = new Vec3(bbox.getMax().x, bbox.getMax().y, 0);
		}
		else if( this.anchor == ScatterGroupRotationAnchor.CENTER_LEFT)
		{
			rotPt = new Vec3(bbox.getMin().x, bbox.getCenterPt().y, 0);
		}
		else if( this.anchor == ScatterGroupRotationAnchor.CENTER_CENTER)
		{
			rotPt = bbox.getCenterPt();
		}
		else if( this.anchor == ScatterGroupRotationAnchor.CENTER_RIGHT)
		{
			rotPt = new Vec3(bbox.getMax().x, bbox.getCenterPt().y, 0);
		}
		else if( this.anchor == ScatterGroupRotationAnchor.LOWER_LEFT)
		{
			rotPt = new Vec3(bbox.getMin().x, bbox.getMin().y, 0);
		}
		else if( this.anchor == ScatterGroupRotationAnchor.LOWER_CENTER)
		{
			rotPt = new Vec3(bbox.getCenterPt().x, bbox.getMin().y, 0);
		}
		else if( this.anchor == ScatterGroupRotationAnchor.LOWER_RIGHT)
		{
			rotPt = new Vec3(bbox.getMax().x, bbox.getMin().y, 0);
		}
		else if( this.anchor == ScatterGroupRotationAnchor.ORIGIN ){
			rotPt = new Vec3(0,0,0);
		}
		
		// also, check to see if we're generating runway data... If so, use only bottom plate pts.
		if(useBottomVertsOnlyForGeneratingDatOutput)
		{
			// toss upper plate points for runway data.
			vertsObjSpace = new ArrayList<Vec3>();
			for(int i=0; i<getScattererPlates().size(); i++)
				vertsObjSpace.addAll( getScattererPlates().get(i).getPlateVerticesAtPlateBottom());
			
			for(int i=0; i<vertsObjSpace.size(); i++){
			}
		}
		
		
		
		
		
		// get the rotation matrix we'll need.
		Matrix R = new Matrix(3,3);
		Matrix v = new Matrix(3,1);
		
		// define the axis' as if didn't rotate at all.
		Vec3 xdir = new Vec3(1,0,0);
		Vec3 zdir = new Vec3(0,0,1);
		// rotate them about the z axis (intorsion-ish) initially.
		xdir = xdir.rotate(zdir, angRotDeg * (Math.PI / 180.0));
		Vec3 ydir = zdir.crossProduct(xdir); // given unity length bases, this will have unity length as well
		
		// load the axis' into the 3x3 direction cosign matrix.
		R.set(0, 0, xdir.x);
		R.set(0, 1, ydir.x);
		R.set(0, 2, zdir.x);
		R.set(1, 0, xdir.y);
		R.set(1, 1, ydir.y);
		R.set(1, 2, zdir.y);
		R.set(2, 0, xdir.z);
		R.set(2, 1, ydir.z);
		R.set(2, 2, zdir.z);
		// Transformations are applied as Va=[R]*Vb.
		// So multiply each transformation to the local point we want to rotate, and add to global.
		
		
		ArrayList<Vec3> vertsWorldSpace = new ArrayList<Vec3>();
		for(int i=0; i<vertsObjSpace.size(); i++)
		{
			// Each point is moved so the pivot is at the origin, rotated by R, then moved back, so
			// the pivot itself stays fixed.
			Vec3 toTransform = vertsObjSpace.get(i).subtract(rotPt);
			
			v.set(0,0, toTransform.x);
			v.set(1,0, toTransform.y);
			v.set(2,0, toTransform.z);
			
			// transformation...
			v = R.times(v);
			
			// We're back in global coord sys...
			Vec3 ws = new Vec3(v.get(0,0), v.get(1,0), v.get(2,0));
			
			// offset it to the desired coordinates in world space.
			ws = ws.add(rotPt); 
			
			vertsWorldSpace.add(ws); // add to array.
		}
		
		// now afterwards, add the offset to each point.
		for(int i=0; i<vertsWorldSpace.size(); i++)
			vertsWorldSpace.set(i, vertsWorldSpace.get(i).add(offsetFt));
		
		
		
		
		// Create and return the ScattererGroup with rotations applied...
		
		ScattererGroupPlates g = cloneMe();
		
		// Full mode assumes getVertices returns four points per plate; vertex i*4+3 and i*4+2 of
		// plate i become its A and B points.
		int pointsPerPlate =0;
		if(useBottomVertsOnlyForGeneratingDatOutput)
			pointsPerPlate = 2;
		else
			pointsPerPlate = 4;
		
		for(int i=0; i<g.getScattererPlates().size(); i++)
		{
			int idx = i * pointsPerPlate;
			// note the rt hand, lft hand ninety degree rule here, as we are only storing two out of three points per plate...
			if (!useBottomVertsOnlyForGeneratingDatOutput)
			{
				g.getScattererPlates().get(i).ptAFt.x = vertsWorldSpace.get(idx + 3).x;// ul 
				g.getScattererPlates().get(i).ptAFt.y = vertsWorldSpace.get(idx + 3).y;
				g.getScattererPlates().get(i).ptBFt.x = vertsWorldSpace.get(idx + 2).x;// ll
				g.getScattererPlates().get(i).ptBFt.y = vertsWorldSpace.get(idx + 2).y;
				g.getScattererPlates().get(i).setBaseElevationFt( g.getScattererPlates().get(i).getBaseElevationFt() + offsetFt.z );
			}
			else
			{
				g.getScattererPlates().get(i).ptAFt.x = vertsWorldSpace.get(idx + 0).x; // "bottom left"
				g.getScattererPlates().get(i).ptAFt.y = vertsWorldSpace.get(idx + 0).y;
				g.getScattererPlates().get(i).ptBFt.x = vertsWorldSpace.get(idx + 1).x;
				g.getScattererPlates().get(i).ptBFt.y = vertsWorldSpace.get(idx + 1).y;
				g.getScattererPlates().get(i).setBaseElevationFt( g.getScattererPlates().get(i).getBaseElevationFt() + offsetFt.z );
			}
		}
		
		return g;
	}
	
	
	
	/**
	 * Loads a sample file through the fallback loader and writes its text back out to check the
	 * conversions.
	 */
	public static void main(String[] args)
	{
		System.out.println("testing VOR / ILS file conversions...\n");
		
		ScattererGroupPlates g = loadFromFileILSorVORorDMEtoILS("./para/727.PSC");
		
		String s= g.toStringToFile();
		
		SELVINIAUtil.writeASCIITextFile("./para/test.psc", s  );
		
		
	}
}
