/*
 * Holds a group of DME plate scatterers that are read from and written to a tagged text format,
 * and turns them into ILS or VOR plate groups, ILS calculator text, or a rotated and shifted copy.
 * Loading goes through fromFile, which reads the text and passes it to parseFileData. Read and
 * parse errors are printed rather than thrown, so a bad file gives an empty group. The static
 * loader tries the ILS, DME and VOR readers in turn on one path. An ILS or VOR result is saved as
 * a DME file through a dialog and then reloaded from that file.
 */
package selvinia.DataStructures.Scatterers;

import Jama.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import selvinia.DataStructures.BoundingBox;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.Vec3;

/**
 * Data structure for holding a psc-file definition.
 *
 */
public class ScattererGroupDMEPlates extends ScattererGroupBase{
    /**
     * Order matters: transformToGlobalPosition finds each plate's transformed vertices by the
     * plate's position in this list.
     */
    ArrayList<SCPlateDME> plates; //Each plate is a vertical rectangle
    String comments;
    String fileName;

    /**
     * fromFile catches its own read and parse failures, so a missing or malformed file gives an
     * empty group instead of an exception; callers check getScattererCount.
     */
    public ScattererGroupDMEPlates(String filePath) throws Exception{
        plates = new ArrayList<SCPlateDME>();
        comments = "";
        fileName = "";
        fileName = filePath;
        fromFile(fileName);
    }
    public boolean reloadFromFile()
    {
        // Returns true even when parsing failed, because fromFile prints and swallows those errors
        // instead of rethrowing them.
        try{
            fromFile(fileName); return true;}catch(Exception e){e.printStackTrace(); return false;}
    }
    @Override
    public int getScattererCount(){return plates.size();}
    public Scatterer get(int i){return plates.get(i);}
    @Override
    public ArrayList<SCPlateDME> getScatterers(){return plates;}
    @Override
    public void setComments(String comment)
    {
        comments = comment;
    }
    public String getType(){return "DP";}//DP==DME Plates
    @Override
    public void setFileName(String fileName) {this.fileName=fileName;}

    //Try and find as ILS, DME or VOR, ignoring file extension
    public static ScattererGroupDMEPlates loadFromFileILSorVORorDMEtoDME(String filePath)
    {
        // A reader counts as a match only if it yields at least one plate, so a file that parses
        // to zero plates under all three readers returns null.
        ScattererGroupDMEPlates g=null;
        try
        {
            //Try and open as a ScattererGroup
            ScattererGroupPlates gILS = new ScattererGroupPlates(filePath);
            // The converted group is written out and reloaded as a DME file; the result is null if
            // the user cancels the save dialog.
            if (gILS.getScattererCount()!=0){g=createAndLoadDMEVersionOfSG(gILS.cloneMeToScattererGroupDME(),"ILS");return g;}
        }catch(Exception e){System.out.println("Not an ILSorGS ScattererGroup: '"+filePath+"'...");}
        try
        {
            //Try and open as a ScattererGroupDME instead
            ScattererGroupDMEPlates gdme = new ScattererGroupDMEPlates(filePath);
            // A native DME file is returned as loaded, with no dialog.
            if (gdme.getScattererCount()!=0){g=gdme;return g;}
        }catch(Exception e){System.out.println("Not a DME ScattererGroup: '"+filePath+"'...");}
        try
        {
            //Try and open as a ScattererGroupVOR instead
            ScattererGroupVORPlates gvor = new ScattererGroupVORPlates(filePath);
            if (gvor.getScattererCount()!=0){g=createAndLoadDMEVersionOfSG(gvor.cloneMeToScattererGroupDME(),"VOR");return g;}
        }catch(Exception e){System.out.println("Not a VOR ScattererGroup: '"+filePath+"'...");}
        return null;
    }

    //create from VOR or ILS sg
    protected static ScattererGroupDMEPlates createAndLoadDMEVersionOfSG(ScattererGroupDMEPlates g,String origDatType)
    {
        // Builds the suggested name: "site.psc" becomes "site_DME.psc", while "site.txt" becomes
        // "site.txt_DME.psc", since only an exact ".psc" or ".PSC" suffix is stripped.
        String newPotentialFileName = g.getFileName();
        if (newPotentialFileName.endsWith(".PSC") || newPotentialFileName.endsWith(".psc"))
        {
            newPotentialFileName = newPotentialFileName.substring(0,newPotentialFileName.length()-4);
        }
        newPotentialFileName+="_DME.psc";
        System.out.println("Found "+origDatType+" plates needed to be used for VOR... Resaving as DME file...\n");
        String savedFileName = SELVINIAUtil.saveFileViaDialogBox(g.toStringToFile(), newPotentialFileName, "Save - Convert "+origDatType+" Scatterer to DME Scatterer");
        // A null name means nothing was saved, so no group is built.
        if (savedFileName==null){return null;}

        //convert to relative
        String relativePath="";
        File fCurrentDirectory = new File(".");
        try
        {
            // The working directory with a trailing slash is the base for the relative path; if
            // conversion throws, the absolute saved name is used instead.
            String strCwd = System.getProperty("user.dir") + "/";
            relativePath = SELVINIAUtil.convertToRelativePath(savedFileName,strCwd);
            System.out.println("relative fileName is '"+relativePath+"'...");
        }catch(Exception e){e.printStackTrace();relativePath=savedFileName;}

        try
        {
            // Reloading from disk gives a group whose file name points at the saved DME copy
            // instead of the source file.
            ScattererGroupDMEPlates sg = new ScattererGroupDMEPlates(relativePath);
            if (sg.getScattererCount()==0){System.out.println("Failed to open newly made DME file... This shouldn't happen...");}
            return sg;
        }catch(Exception e){e.printStackTrace();System.out.println("HOW DID ScattererGroup createAndLoadDMEVersion fail loading itself?");return null;}
    }
    /**
     * Constructor
     */
    public ScattererGroupDMEPlates()
    {
        plates = new ArrayList<SCPlateDME>();
        comments = "";
        fileName = "";
    }

    public ScattererGroupDMEPlates(ArrayList<SCPlateDME> plates,String comments, String fileName)
    {
        this.plates = plates;
        this.comments = comments;
        this.fileName = fileName;
    }
    /**
     * Each plate is copied through its own cloneMe, so the new list can be edited without touching
     * this group's list.
     */
    public ScattererGroupDMEPlates cloneMe()
    {
        ScattererGroupDMEPlates g = new ScattererGroupDMEPlates();
        g.fileName = fileName;
        g.comments = comments;
        for(int i=0;i<plates.size();i++){g.getScattererPlates().add(plates.get(i).cloneMe());}
        return g;
    }

    /**
     * Each DME plate becomes an SCPlate through cloneMeToSCPlate, and the comments and file name
     * carry over.
     */
    public ScattererGroupPlates cloneMeToScattererGroupILS()
    {
        ArrayList<SCPlate> plates = new ArrayList<SCPlate>();
        for(int i=0;i<this.plates.size();i++)
        {
            plates.add(this.plates.get(i).cloneMeToSCPlate());
        }

        ScattererGroupPlates g = new ScattererGroupPlates(plates,comments,fileName);
        return g;
    }

    public ScattererGroupVORPlates cloneMeToScattererGroupVOR()
    {
        // VOR conversion has no direct path and goes through the ILS form.
        ScattererGroupPlates g = this.cloneMeToScattererGroupILS();
        return g.cloneMeToScattererGroupVOR();
    }

    /**
     * Accessor for plates
     * @return plates
     */
    public ArrayList<SCPlateDME> getScattererPlates()
    {
        return plates;
    }
    public String getComments()
    {
        return comments;
    }
    @Override
    public String getFileName() { return fileName; }
    /**
     * parseFileData reads this layout back: text between the first Description tags, then one
     * plate per line inside PlateInfo.
     */
    public String toStringToFile()
    {
        String s = "<DME Scatterer Group>\n";
        s += "<Description>" + (this.comments) + "</Description>\n";
        s += "<PlateInfo>\n";
        for(int i=0;i<plates.size();i++)
        {
            // The newline after each plate matters, because parseFileData splits the PlateInfo
            // block on newlines.
            s += plates.get(i).toStringToFile() + "\n";
        }
        // The trailing newline after the closing tag keeps parseFileData's length check from
        // failing.
        s += "</PlateInfo>\n</DME Scatterer Group>\n";
        return s;
    }
    @Override
    public String toStringToILSCalc() {
        return toStringToILSCalcScatterers();
    }
    /**
     * Produces one line per plate in list order, from each plate's toStringScatterers.
     */
    public String toStringToILSCalcScatterers()
    {
        String s = "";
        for(int i=0;i<plates.size();i++)
        {
            s += plates.get(i).toStringScatterers() + "\n";
        }
        return s;
    }
    public String toStringToILSCalcShadowers()
    {
        String s = "";
        for(int i=0;i<plates.size();i++)
        {
            s += plates.get(i).toStringShadowers()+ "\n";
        }
        return s;
    }
    /**
     * Load scatterer from local filesystem and use to set my contents
     * @param filePath
     * @throws Exception
     */
    public void fromFile(String filePath) throws Exception
    {
        // The list is replaced before reading, so a failed load leaves the group empty rather than
        // holding old plates.
        plates = new ArrayList<SCPlateDME>();
        this.fileName = filePath;
        {
            String file = "";
            // If reading fails, file stays empty and parseFileData throws on the missing opening
            // tag; the next line catches and prints that.
            try {file = SELVINIAUtil.readASCIITextFile(filePath);}catch(Exception e){System.out.println("ScattererGroupDME failed in fromFile parsing file '"+filePath+"'");System.out.println(e.toString()+"\n");e.printStackTrace();}
            try {this.parseFileData(file);}catch(Exception e){System.out.println("Invalid psc file contents for file'"+filePath+"'");System.out.println(e.toString()+"\n");}
        }
    }

    /**
     * Parse the psc file contents into comments and plates
     */
    protected void parseFileData(String s) throws Exception
    {
        // a[1] is the text after the first opening tag.
        String[] a = s.split("<DME Scatterer Group>");
        if (a.length>1)
        {
            String[] b = a[1].split("</DME Scatterer Group>");
            // String.split drops trailing empty pieces, so text that ends exactly at the closing
            // tag gives one piece and is rejected. The newline that toStringToFile writes after
            // the tag avoids this.
            if (b.length>1)
            {
                // A missing Description or PlateInfo tag makes the [1] index throw, and fromFile
                // catches it. Leading spaces of the description are trimmed, but trailing spaces
                // before the closing tag are kept.
                this.comments = b[0].trim().split("<Description>")[1].trim().split("</Description>")[0];
                String c = b[0].trim().split("<PlateInfo>")[1].trim().split("</PlateInfo>")[0];
                String[] d = c.split("\\n");
                for(int i=0;i<d.length;i++)
                {
                    SCPlateDME dme = new SCPlateDME();
                    // Lines are parsed on their own, so one bad line drops only that plate, not
                    // the group.
                    boolean success = dme.fromStringToFile(d[i]);
                    if (success)
                    {
                        plates.add(dme);
                    }
                    else
                    {
                        System.out.println("Failed to parse SCPlateDME '" + d[i]  + "'... Ignoring single plate and continuing...\n");
                    }
                }
            }
            else{System.out.println("Couldn't Find toke '</DME Scatterer Group>'\n.. Invalid DME Scatterer Group");throw new Exception("ScattererGroupDME::parseFileData(): Couldn't Find toke '</DME Scatterer Group>'.. Invalid DME Scatterer Group...");}
        }
        else{System.out.println("Couldn't Find toke '<DME Scatterer Group>'\n.. Invalid DME Scatterer Group");throw new Exception("ScattererGroupDME::parseFileData(): Couldn't Find toke '<DME Scatterer Group>'.. Invalid DME Scatterer Group...");}
    }

    /**
     * Returns the trimmed text after the last ".psc" in any case: "CM site.PSC  tower" gives
     * "tower". Without ".psc", lastIndexOf gives -1 and the first three characters are dropped.
     */
    public static String extractCommentsFromCMline(String CMline)
    {
        int idx = CMline.toLowerCase().lastIndexOf(".psc");
        String b = CMline.substring(idx+4,CMline.length());
        b = b.trim();
        return b;
    }

    /**
     * Save the contents of myself to a local file on the filesystem
     * @param filePath
     * @throws Exception
     */
    public void toFile(String filePath) throws Exception
    {
        // An unwritable file is only reported and the method returns normally; other exceptions
        // are printed and rethrown.
        File f = new File(filePath);
        try
        {
            f.createNewFile();
            if (f.canWrite()) {
                FileOutputStream fos = new FileOutputStream(f);
                // getBytes uses the platform default charset.
                byte[] data = this.toStringToFile().getBytes();
                fos.write(data);
                fos.close();
                System.out.println("Successfully wrote file: '" + f.getPath() + "'");
            } else {
                System.out.println("Failed to create/write. Permission error for " + filePath);
            }
        }catch(Exception e){System.out.println("Failed to write local file '"+f.getPath()+"'");throw e;}
    }

    /**
     * Defaults to bottom vertices, two per plate.
     */
    public ScattererGroupDMEPlates transformToGlobalPosition(Vec3 offsetFt, double angRotDeg){return transformToGlobalPosition(true,offsetFt,angRotDeg);}
    @Override
    public ScattererGroupDMEPlates transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput, Vec3 offsetFt, double angRotDeg)
    {
        // The rotation center comes from every vertex of every plate, so it is the same whichever
        // vertex set is transformed.
        ArrayList<Vec3> vertsObjSpace = new ArrayList<Vec3>();
        //retrieve all plate vertices
        for(int i=0;i<getScattererPlates().size();i++)
        {
            vertsObjSpace.addAll(getScattererPlates().get(i).getVertices());
        }

        //Compute center point which we'll use for rotation to occur about
        BoundingBox bbox = new BoundingBox(vertsObjSpace);
        Vec3 centerPt = bbox.getCenterPt();

        // Replaces the list with each plate's bottom vertices, two per plate, in plate order;
        // pointsPerPlate below must match this count.
        if (useBottomVertsOnlyForGeneratingDatOutput)
        {
            vertsObjSpace = new ArrayList<Vec3>();
            //re-retrieve but exactly the in order vertices needed for the ILS output
            for(int i=0;i<getScattererPlates().size();i++)
            {
                vertsObjSpace.addAll(getScattererPlates().get(i).getPlateVerticesAtPlateBottom());
            }
            for (int i=0;i<vertsObjSpace.size();i++)
            {
            }
        }

        //Rotation about the z axis
        Matrix R = new Matrix(3,3);
        Matrix v = new Matrix(3,1);
        Vec3 xdir = new Vec3(1,0,0);
        Vec3 zdir = new Vec3(0,0,1);
        xdir = xdir.rotate(zdir,angRotDeg* SELVINIAUtil.DEGREES_TO_RADIANS);
        Vec3 ydir = zdir.crossProduct(xdir);
        R.set(0,0,xdir.x);
        R.set(0,1,ydir.x);
        R.set(0,2,zdir.x);
        R.set(1,0,xdir.y);
        R.set(1,1,ydir.y);
        R.set(1,2,zdir.y);
        R.set(2,0,xdir.z);
        R.set(2,1,ydir.z);
        R.set(2,2,zdir.z);
        ArrayList<Vec3> vertsWorldSpace = new ArrayList<Vec3>();
        for(int i=0;i<vertsObjSpace.size();i++)
        {
            Vec3 toTransform = vertsObjSpace.get(i);
            // The center is subtracted, the point rotated, then the center added back, giving
            // rotation about the center. With center (10,0,0), point (11,0,0) and x rotated onto
            // (0,1,0), the offset (1,0,0) becomes (0,1,0), giving (10,1,0).
            toTransform = toTransform.subtract(centerPt);
            v.set(0,0,toTransform.x);
            v.set(1,0,toTransform.y);
            v.set(2,0,toTransform.z);
            v = R.times(v); //rotate about the center point
            Vec3 ws = new Vec3(v.get(0,0),v.get(1,0),v.get(2,0));
            ws = ws.add(centerPt);
            vertsWorldSpace.add(ws);
        }

        // The offset is added after rotation, so the rotation center stays the untranslated
        // bounding-box center.
        for(int i=0;i<vertsWorldSpace.size();i++)
        {
            vertsWorldSpace.set(i, vertsWorldSpace.get(i).add(offsetFt));
        }

        //Create 'World-Adjusted' ScattererGroupDME from a clone of myself
            ScattererGroupDMEPlates g;
        {
            // The new positions are written into this copy's plates.
            g = this.cloneMe();
        }

            int pointsPerPlate = 0;
            // Must equal the vertices gathered per plate above: 2 from
            // getPlateVerticesAtPlateBottom, or 4 from getVertices.
            if (useBottomVertsOnlyForGeneratingDatOutput) {pointsPerPlate= 2;}else{pointsPerPlate=4;}

        for(int i=0;i<g.getScattererPlates().size();i++)
        {
            // Plate i's vertices start at i*pointsPerPlate; with 4 per plate, plate 3 uses entries
            // 12 to 15.
            int idx = i * pointsPerPlate;
            if (!useBottomVertsOnlyForGeneratingDatOutput) {
                // With the full vertex list, the fourth and third vertices of the plate's four
                // become A and B.
                g.getScattererPlates().get(i).ptAFt.x = vertsWorldSpace.get(idx + 3).x;
                g.getScattererPlates().get(i).ptAFt.y = vertsWorldSpace.get(idx + 3).y;
                g.getScattererPlates().get(i).ptBFt.x = vertsWorldSpace.get(idx + 2).x;
                g.getScattererPlates().get(i).ptBFt.y = vertsWorldSpace.get(idx + 2).y;
                // Only x and y come from the transformed points; elevation is shifted by the
                // offset's z, which the z-axis rotation leaves unchanged.
                g.getScattererPlates().get(i).setBaseElevationFt(g.getScattererPlates().get(i).getBaseElevationFt() + offsetFt.z);
            }
            else
            {
                g.getScattererPlates().get(i).ptAFt.x = vertsWorldSpace.get(idx + 0).x;
                g.getScattererPlates().get(i).ptAFt.y = vertsWorldSpace.get(idx + 0).y;
                g.getScattererPlates().get(i).ptBFt.x = vertsWorldSpace.get(idx + 1).x;
                g.getScattererPlates().get(i).ptBFt.y = vertsWorldSpace.get(idx + 1).y;
                g.getScattererPlates().get(i).setBaseElevationFt(g.getScattererPlates().get(i).getBaseElevationFt()+offsetFt.z);
            }
        }

        return g;
    }

    /**
     * Builds one sample plate, prints it in file and scatterer form, then prints a one-plate
     * group's ILS calculator text.
     */
    public static void main(String[] args)
    {
        SCPlateDME d = new SCPlateDME();
        d.ptAFt = new Vec3(1,2,3);
        d.ptBFt = new Vec3(4,5,6);
        d.setBaseElevationFt(77.7);
        d.setHeightFt(13);
        d.setFieldFlag(1);
        d.setTiltDeg(4.5);
        d.setComment("My commentary is here <>asdf ekj\"quoted\"");
        d.setMaterial("Concrete");
        d.setTwoCharID("QR");
        
        d.toStringToFile();

        System.out.println(d.toStringToFile());
        System.out.println(d.toStringScatterers());

        ArrayList<SCPlateDME> p = new ArrayList<SCPlateDME>();
        p.add(d);
        ScattererGroupDMEPlates dme = new ScattererGroupDMEPlates(p,"My Commentary","noFileName.none");
        System.out.println(dme.toStringToILSCalcScatterers());
    }
}
