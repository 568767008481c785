package selvinia.DataStructures.Scatterers;

import Jama.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import selvinia.DataStructures.BoundingBox;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

/**
 *
 * contains VOR scatterers for one scattering mesh object
 */
public class ScattererGroupVORPlates extends ScattererGroupBaseVOR {

	// maybe rename to scatterers?
	ArrayList<SCPlateVOR> plates = new ArrayList<SCPlateVOR>();
	String comments = "";
	String fileName = "";

	public ScattererGroupVORPlates(String filePath) throws Exception {
		fileName = filePath;
		fromFile(fileName);
	}

	public boolean reloadFromFile() {
		// fromFile catches its own read and parse errors, so those still return true with an empty
		// or partial plate list.
		try {
			fromFile(fileName);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	@Override
	public int getScattererCount() {
		return plates.size();
	}

	@Override
	public Scatterer get(int i) {
		return plates.get(i);
	}

	public ScattererGroupVORPlates(ArrayList<SCPlateVOR> plates, String comments, String fileName) {
		// The list is stored, not copied, so the caller and this group share it.
		this.plates = plates;
		this.comments = comments;
		this.fileName = fileName;
	}

	@Override
	public void setComments(String comment) {
		comments = comment;
	}

	@Override
	public String getType() {
		return "VP";
	}

	/**
	 * Returns the live list, so changes to it change this group.
	 */
	@Override
	public ArrayList getScatterers() {
		return plates;
	}

	@Override
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public static ScattererGroupVORPlates loadFromFileILSorVORorDMEtoVOR(String filePath) {
		ScattererGroupVORPlates g = null;

		//////////// Try ILS
		try {
			ScattererGroupPlates gILS = new ScattererGroupPlates(filePath);
			// The constructors log bad input rather than throw, so a zero count is what moves on
			// to the next format. The first of ILS, DME, VOR with plates wins.
			if (gILS.getScattererCount() != 0) {
				g = createAndLoadVORVersionOfSG(gILS.cloneMeToScattererGroupVOR(), "ILS");
				return g;
			}
		} catch (Exception e) {
			System.out.println("Not an ILSorGS ScattererGroup: '" + filePath + "'...");
		}
		//////////// Try DME
		try {
			ScattererGroupDMEPlates gdme = new ScattererGroupDMEPlates(filePath);
			if (gdme.getScattererCount() != 0) {
				g = createAndLoadVORVersionOfSG(gdme.cloneMeToScattererGroupVOR(), "DME");
				return g;
			}
		} catch (Exception e) {
			System.out.println("Not a DME ScattererGroup: '" + filePath + "'...");
		}
		//////////// Try VOR
		try {
			ScattererGroupVORPlates gvor = new ScattererGroupVORPlates(filePath);
			if (gvor.getScattererCount() == 0) {
				return null;
			} else {
				return gvor;
			}
		} catch (Exception e) {
			System.out.println("Not a VOR ScattererGroup: '" + filePath + "'...");
			return null;
		}

	}

	protected static ScattererGroupVORPlates createAndLoadVORVersionOfSG(ScattererGroupVORPlates g, String origDatType) {
		String newPotentialFileName = g.getFileName();
		// change the .psc part with _VOR.psc suffix
		if (newPotentialFileName.endsWith(".PSC") || newPotentialFileName.endsWith(".psc")) {
			// Only ".PSC" or ".psc" is stripped. "a.PSC" becomes "a_VOR.psc", but "a.Psc" becomes
			// "a.Psc_VOR.psc".
			newPotentialFileName = newPotentialFileName.substring(0, (newPotentialFileName.length() - 4));
		}
		newPotentialFileName = newPotentialFileName + "_VOR.psc";
		System.out.println("Found " + origDatType + " plates needed to be used for VOR... Resaving as VOR file...\n");
		String savedFileName = SELVINIAUtil.saveFileViaDialogBox(g.toStringToFile(), newPotentialFileName,
				"Save - Convert " + origDatType + " Scatterer to VOR Scatterer");
		if (savedFileName == null) {
			// A null result here makes loadFromFileILSorVORorDMEtoVOR return null too.
			return null; // Cancel was pressed...
		}
		String relativePath = "";
		File currFile = new File(".");
		try {
			// The saved path is made relative to the working directory where possible. If that
			// fails, the absolute path is kept.
			String strCwd = System.getProperty("user.dir") + "/";
			relativePath = SELVINIAUtil.convertToRelativePath(savedFileName, strCwd);
			System.out.println("relative fileName is '" + relativePath + "'...");
		} catch (Exception e) {
			e.printStackTrace();
			relativePath = savedFileName;
		}

		try {
			// The group is reloaded from the saved file so that the returned fileName and contents
			// match what was written.
			ScattererGroupVORPlates sg = new ScattererGroupVORPlates(relativePath);
			if (sg.getScattererCount() == 0) {
				System.out.println("Failed to open newly made VOR file... This shouldn't happen...");
			}
			return sg;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("HOW DID ScattererGroup createAndLoadVORVersion fail loading itself?");
		}
		return null;
	}

	public ScattererGroupVORPlates() {
	}

	/**
	 * Plates are cloned one by one, so edits to the clone do not reach this group's plates.
	 */
	public ScattererGroupVORPlates cloneMe() {
		ScattererGroupVORPlates g = new ScattererGroupVORPlates();
		g.fileName = fileName;
		g.comments = new String(comments);
		for (int i = 0; i < plates.size(); i++) {
			g.getScattererPlates().add(plates.get(i).cloneMe());
		}
		return g;
	}

	public ScattererGroupPlates cloneMeToScattererGroup() {
		ArrayList<SCPlate> locOrGSPlates = new ArrayList<SCPlate>();
		for (int i = 0; i < plates.size(); i++) {
			locOrGSPlates.add(plates.get(i).cloneMeToSCPlate());
		}
		ScattererGroupPlates g = new ScattererGroupPlates(locOrGSPlates, comments, fileName);
		return g;
	}

	/**
	 * DME conversion goes through the ILS form.
	 */
	public ScattererGroupDMEPlates cloneMeToScattererGroupDME() {
		ScattererGroupPlates ilsPlates = cloneMeToScattererGroup();
		return ilsPlates.cloneMeToScattererGroupDME();
	}

	public ArrayList<SCPlateVOR> getScattererPlates() {
		return plates;
	}

	public String getComments() {
		return comments;
	}

	public String getFileName() {
		return fileName;
	}

	public String toStringToFile() {
		// The header must keep fileName and comments in double quotes, because parseFileData reads
		// comments from the fourth quote-split field.
		String s = "\"" + getFileName() + "\"" + "   " + "\"" + comments + "\"\n";
		for (int i = 0; i < plates.size(); i++) {
			s += plates.get(i).toString();
		}
		return s;
	}
	
	/**
	 * Same plate lines as toStringToFile but without the header line.
	 */
	public String toStringToILSCalc() {
		String s = "";
		for (int i = 0; i < plates.size(); i++) {
			s += plates.get(i).toString();
		}
		return s;
	}

	/**
	 * parse the ASCII file at the specified path and set local data fields accordingly; read and parse errors are
	 * logged
	 *
	 * @param filePath path to ASCII file
	 */
	public void fromFile(String filePath) throws Exception {
		// The plates are reset here but the comments are not, so a reload whose header has no
		// comments field keeps the old comments.
		plates = new ArrayList<SCPlateVOR>();
		fileName = filePath;

		String file = "";
		// try to read the contents of filePath as a String
		try {
			// A read failure leaves file empty. That parses to no plates and no exception, so
			// callers detect a failed load by a zero scatterer count, not by a catch.
			file = SELVINIAUtil.readASCIITextFile(filePath);
		} catch (Exception e) {
			System.out.println("ScattererGroupVOR failed in fromFile parsing file '" + filePath + "'");
			System.out.println(e.toString() + "\n");
			e.printStackTrace();
		}
		// try to parse string contents into sc data
		try {
			parseFileData(file);
		} catch (Exception e) {
			System.out.println("Invalid psc file contents for file'" + filePath + "'");
			System.out.println(e.toString() + "\n");
			e.printStackTrace();
		}
	}

	/**
	 * parse the ASCII file at the specified path and set local data fields accordingly (a better description of format
	 * is in the appropriate SCPlate class comments)
	 *
	 * @param s file contents
	 * @throws java.lang.Exception if invalid file contents
	 */
	protected void parseFileData(String s) throws Exception {
		//// TODO can VORs ever have a blank first CM line? I think they always have data...
		String[] a = s.trim().split("\\n");
		// Splitting the header on quotes gives "", fileName, the gap, then comments. For
		// "\"a.psc\"   \"roof\"" b[3] is "roof". A quote inside the comments cuts them short on
		// reload.
		String[] b = a[0].trim().split("\""); // first CM line
		if (b.length > 3) {
			comments = b[3].trim();
		}
		// Each plate takes two consecutive lines after the header. A trailing unpaired line throws
		// out of this loop on a[i + 1], outside the inner try, so fromFile logs it and keeps the
		// plates already added.
		for (int i = 1; i < a.length; i += 2) {
			String t = a[i] + "\n" + a[i + 1] + "\n";
			try {
				SCPlateVOR p = new SCPlateVOR(t);
				plates.add(p);
			} catch (Exception e) {
				System.out.println("ScattererGroupVOR::parseFileData('" + s + "'... Invalid input string '" + t
						+ "'... Not adding plate...");
			}
		}
	}

	/**
	 * extract the comments from a CM line
	 *
	 * @param commentLine string to extract comments from
	 * @return the comments text
	 */
	public static String extractCommentsFromCMline(String commentLine) {
		String[] a = commentLine.split("\"");
		// Unlike parseFileData this does not trim, and it returns null when fewer than four fields
		// exist.
		if (a.length >= 4) {
			return a[3];
		} else {
			System.out.println("ScattererGroupVOR::extractCommentsFromCMline(...): failed to parse comment field...\n");
			return null;
		}
	}

	/**
	 * update the PSC file on disk with the current state of this data structure
	 *
	 * @param filePath path to ASCII file
	 * @throws java.lang.Exception if can not write to the file
	 */
	public void toFile(String filePath) throws Exception {
		// createNewFile does nothing if the file exists. FileOutputStream then truncates it. A
		// permission failure is only logged, not thrown.
		File f = new File(filePath);
		try {
			f.createNewFile();
			if (f.canWrite()) {
				FileOutputStream fos = new FileOutputStream(f);
				// getBytes uses the platform default charset.
				byte[] data = toStringToFile().getBytes();
				fos.write(data);
				fos.close();
				System.out.println("Successfully wrote file: '" + f.getPath() + "'");
			} else {
				System.out.println("Failed to create/write. Permission error for " + filePath);
			}
		} catch (Exception e) {
			System.out.println("Failed to write local file '" + f.getPath() + "'");
			throw e;
		}
	}

	/**
	 * apply a rotation as a function of the anchor point, offset as a function of the offset point, and ground
	 * elevation raise
	 *
	 * @param offsetFt the offset in the global system we want
	 * @param groundElevation the ground elevation difference
	 * @param angRotDeg the angle of rotation in degrees
	 * @return the transformed clone
	 *
	 */
	public ScattererGroupVORPlates transformToGlobalPosition(Vec3 offsetFt, double groundElevation, double angRotDeg) {
		return transformToGlobalPosition(true, offsetFt, groundElevation, angRotDeg);
	}

	/**
	 * apply a rotation as a function of the anchor point, offset as a function of the offset point, and ground
	 * elevation raise
	 *
	 * since plates are either planar (with coincident bottom and top verts) or have vertical surface (with unique
	 * bottom vs top point elevation), we want to use bottom verts only for VOR
	 *
	 * @param useBottomVertsOnlyForGeneratingDatOutput should be an input field (later) used to generate output datfile
	 * @param offsetFt the offset in the global system we want
	 * @param groundElevation the ground elevation difference
	 * @param angRotDeg the angle of rotation in degrees
	 * @return the transformed clone
	 *
	 */
	public ScattererGroupVORPlates transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput,
			Vec3 offsetFt, double groundElevation, double angRotDeg) {
		return transformToGlobalPosition(useBottomVertsOnlyForGeneratingDatOutput, false, offsetFt, groundElevation,
				angRotDeg);
	}

	/**
	 * apply a rotation as a function of the anchor point, offset as a function of the offset point, and ground
	 * elevation raise
	 *
	 * since plates are either planar (with coincident bottom and top verts) or have vertical surface (with unique
	 * bottom vs top point elevation), we want to use bottom verts only for VOR
	 *
	 * @param useBottomVertsOnlyForGeneratingDatOutput should be an input field (later) used to generate output datfile
	 * @param positiveRotationIsCounterClockwise positive rotation angle is CCW (instead of default CW)
	 * @param offsetFt the offset in the global system we want
	 * @param groundElevation the ground elevation difference
	 * @param angRotDeg the angle of rotation in degrees
	 * @return the transformed clone
	 *
	 */
	public ScattererGroupVORPlates transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput,
			boolean positiveRotationIsCounterClockwise, Vec3 offsetFt, double groundElevation, double angRotDeg) {
		// apply a rotation W.R.T. an anchor point based on bounding box then an offset translation

		// find bounding-box/center
		ArrayList<Vec3> vertsObjSpace = new ArrayList<Vec3>();
		for (int i = 0; i < getScattererPlates().size(); i++) {
			vertsObjSpace.addAll(getScattererPlates().get(i).getVertices());
		}
		// The bounding box, and so the anchor, always uses all vertices, even when only bottom
		// vertices are transformed.
		BoundingBox bbox = new BoundingBox(vertsObjSpace);
		// figure out anchor point as a function of bounding box
		Vec3 rotPt = null;
		if (anchor == ScatterGroupRotationAnchor.UPPER_LEFT) {
			rotPt = new Vec3(bbox.getMin().x, bbox.getMax().y, 0);
		} else if (anchor == ScatterGroupRotationAnchor.UPPER_CENTER) {
			// roll up, center in x...
			rotPt = new Vec3(bbox.getCenterPt().x, bbox.getMax().y, 0);
		} else if (anchor == ScatterGroupRotationAnchor.UPPER_RIGHT) {
			// roll up, roll right...
			rotPt = new Vec3(bbox.getMax().x, bbox.getMax().y, 0);
		} else if (anchor == ScatterGroupRotationAnchor.CENTER_LEFT) {
			rotPt = new Vec3(bbox.getMin().x, bbox.getCenterPt().y, 0);
		} else if (anchor == ScatterGroupRotationAnchor.CENTER_CENTER) {
			rotPt = bbox.getCenterPt();
		} else if (anchor == ScatterGroupRotationAnchor.CENTER_RIGHT) {
			rotPt = new Vec3(bbox.getMax().x, bbox.getCenterPt().y, 0);
		} else if (anchor == ScatterGroupRotationAnchor.LOWER_LEFT) {
			rotPt = new Vec3(bbox.getMin().x, bbox.getMin().y, 0);
		} else if (anchor == ScatterGroupRotationAnchor.LOWER_CENTER) {
			rotPt = new Vec3(bbox.getCenterPt().x, bbox.getMin().y, 0);
		} else if (anchor == ScatterGroupRotationAnchor.LOWER_RIGHT) {
			rotPt = new Vec3(bbox.getMax().x, bbox.getMin().y, 0);
		} else if (anchor == ScatterGroupRotationAnchor.ORIGIN) {
			rotPt = new Vec3(0, 0, 0);
		}
		// use only the bottom vertices of each plate
		if (useBottomVertsOnlyForGeneratingDatOutput) {
			vertsObjSpace = new ArrayList<Vec3>();
			for (int i = 0; i < getScattererPlates().size(); i++) {
				vertsObjSpace.addAll(getScattererPlates().get(i).getPlateVerticesAtPlateBottom());
			}
			for (int i = 0; i < vertsObjSpace.size(); i++) {
			}

		}

		// create the rotation transform
		double angleAmtToRotate = angRotDeg * (Math.PI / 180.0);
		// Positive angles are clockwise by default. The sign flips so that only the CCW case uses
		// angRotDeg as given.
		if (!positiveRotationIsCounterClockwise) {
			angleAmtToRotate *= -1;
		}
		Matrix R = new Matrix(3, 3);
		Matrix v = new Matrix(3, 1);
		Vec3 xdir = new Vec3(1, 0, 0).rotate(new Vec3(0, 0, 1), angleAmtToRotate);
		Vec3 zdir = new Vec3(0, 0, 1);
		// ydir = z × xdir. With xdir = (c, s, 0) this is (-s, c, 0), so R is a rotation about z
		// taking x onto xdir. Z is unchanged, so the z of rotPt cancels between subtract and add.
		Vec3 ydir = zdir.crossProduct(xdir);
		R.set(0, 0, xdir.x);
		R.set(0, 1, ydir.x);
		R.set(0, 2, zdir.x);
		R.set(1, 0, xdir.y);
		R.set(1, 1, ydir.y);
		R.set(1, 2, zdir.y);
		R.set(2, 0, xdir.z);
		R.set(2, 1, ydir.z);
		R.set(2, 2, zdir.z);

		ArrayList<Vec3> vertsWorldSpace = new ArrayList<Vec3>();
		// rotate the vertices about the anchor point
		for (int i = 0; i < vertsObjSpace.size(); i++) {
			Vec3 toTransform = vertsObjSpace.get(i).subtract(rotPt);
			v.set(0, 0, toTransform.x);
			v.set(1, 0, toTransform.y);
			v.set(2, 0, toTransform.z);
			v = R.times(v);
			Vec3 ws = new Vec3(v.get(0, 0), v.get(1, 0), v.get(2, 0));
			ws = ws.add(rotPt);
			vertsWorldSpace.add(ws);
		}

		// move plates in the world position
		for (int i = 0; i < vertsWorldSpace.size(); i++) {
			// The offset is turned a quarter turn about z before it is added. Only its x and y
			// survive, because z is dropped when A and B are set.
			Vec3 swizzleOff = offsetFt.rotate(new Vec3(0, 0, 1), -Math.PI / 2);
			vertsWorldSpace.set(i, vertsWorldSpace.get(i).add(swizzleOff));
		}

		// The result is a clone, so this group is left untouched.
		ScattererGroupVORPlates g = cloneMe();
		// set the rotated and moved vertex values
		int pointsPerPlate = 0;
		if (useBottomVertsOnlyForGeneratingDatOutput) {
			pointsPerPlate = 2;
		} else {
			pointsPerPlate = 4;
		}
		for (int i = 0; i < g.getScattererPlates().size(); i++) {
			int idx = i * pointsPerPlate;
			if (!useBottomVertsOnlyForGeneratingDatOutput) {
				// In four-vertex mode the fourth and third vertices of each plate become A and B.
				// This relies on getVertices giving 4 per plate and the bottom list giving 2 per
				// plate, in plate order. Z is dropped. Height is carried by the elevation fields
				// below.
				Vec3 newPtA = new Vec3(vertsWorldSpace.get(idx + 3).x, vertsWorldSpace.get(idx + 3).y, 0);
				g.getScattererPlates().get(i).setPtAFt(newPtA);
				Vec3 newPtB = new Vec3(vertsWorldSpace.get(idx + 2).x, vertsWorldSpace.get(idx + 2).y, 0);
				g.getScattererPlates().get(i).setPtBFt(newPtB);
			} else {
				Vec3 newPtA = new Vec3(vertsWorldSpace.get(idx).x, vertsWorldSpace.get(idx).y, 0);
				g.getScattererPlates().get(i).setPtAFt(newPtA);
				Vec3 newPtB = new Vec3(vertsWorldSpace.get(idx + 1).x, vertsWorldSpace.get(idx + 1).y, 0);
				g.getScattererPlates().get(i).setPtBFt(newPtB);
			}

			// offsetFt.z raises the base elevation instead of the vertices.
			g.getScattererPlates().get(i)
					.setBaseElevationFt(g.getScattererPlates().get(i).getBaseElevationFt() + offsetFt.z);
			g.getScattererPlates().get(i)
					.setGroundElevationFt(g.getScattererPlates().get(i).getGroundElevationFt() + groundElevation);
		}

		return g;
	}

	/**
	 * a basic clone if the ILS or VOR is parallel with the notherly Green Axis (y axis)
	 *
	 * @return the clone
	 */
	@Override
	public ScattererGroupVORPlates transformToGreenAxisAsNorth() {
		// No transformation is applied; this is a plain deep clone.
		ScattererGroupVORPlates clone = cloneMe();

		return clone;
	}

	static public void main(String vars[]) {
		System.out.println("testing VOR / ILS file conversions...\n");
		String inputFile = "./para/727.PSC";

		loadFromFileILSorVORorDMEtoVOR(inputFile);
	}

	@Override
	public ScattererGroupBase transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput, Vec3 offsetFt, double rotAngDeg) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
