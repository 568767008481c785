/*
 * Represents one placed copy of a VOR scatterer group: it wraps a ScattererGroupBase and adds an
 * offset, a ground elevation, a rotation angle and an in-use flag. It reads and writes these as
 * header lines in the ILSCalc dat text. loadFromILSCalcString uses getScatterLineIndices to find
 * each header, then builds a wire or plate group per header. It also owns five parameter iterators
 * (x, y, z, rotation, ground elevation). The setters, removeOld and addNew register these
 * iterators either in an NPPM model's iterables or in the view's deferred iterator list. The
 * isInUse(boolean) and isIterating toggles add or remove the iterators as the flags change.
 */
package selvinia.DataStructures.Scatterers;

import java.util.ArrayList;

import selvinia.DataStructures.DatEnvironmentMap;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.FrameIteratorScattererVOR;
import selvinia.Iterators.scattererIterators.IteratorSGIGroundElevation;
import selvinia.Iterators.scattererIterators.IteratorSGIRotation;
import selvinia.Iterators.scattererIterators.IteratorSGIX;
import selvinia.Iterators.scattererIterators.IteratorSGIY;
import selvinia.Iterators.scattererIterators.IteratorSGIZ;
import selvinia.SELVINIAApp;

public class ScattererGroupInstanceVOR extends SGI{
       
    /**
     * Ground elevation iterator, in addition to the four inherited ones; it stays null until
     * initializeIterators or setGroundElevationIterator assigns it, and activateIterators and
     * deactivateIterators dereference it.
     */
    IteratorSGIGroundElevation groundit = null;
    
    protected ScattererGroupBase g = null;
    /**
     * Ground elevation in feet, kept apart from the z part of offsetFt, which holds the base
     * elevation; written and read as the fifth header field.
     */
    Double groundElevation = 0.0;
       
    /**
     * Unregisters the current iterator from nppm (or from the deferred list when nppm is null)
     * before storing and registering the new one, so the model never holds both.
     */
    public void setGroundElevationIterator(IteratorSGIGroundElevation it, NPPM nppm) {
        removeOld( groundit, nppm );
        groundit = it;
        addNew( groundit, nppm );
    }
    
    public IteratorSGIGroundElevation getGroundElevationIterator() {
        return groundit;
    };
    
    public ScattererGroupInstanceVOR(ScattererGroupBase g) {
        super();
        this.g = g;
    }
        
    @Override
    public ScattererGroupBase getScatGrp() {
        return g;
    }

    @Override
    public void setScattererGroup(ScattererGroupBase g) {
        this.g = g;
    }
    
    public Double getGroundElevation() {
        return groundElevation;
    }
     
    public void setGroundElevation(Double x) {
        this.groundElevation = x;
    }
    
    /**
     * Delegates to the wrapped group, so it fails if no group has been set.
     */
    public String getScatType() {
        return g.getType();
    }
        
    @Override
    public double getAngleDeg() {
        return this.angleDeg;
    }
        
    @Override
    public void setAngleDeg(double angleDeg) {
        this.angleDeg = angleDeg;
    }
    
    @Override
    public boolean isInUse() {
        return this.inUse;
    }
    
    @Override
    public Boolean isIterating() {
        return this.isIterating;
    }
    
    /**
     * Setting the flag also re-registers or unregisters the iterators, but only while the instance
     * is iterating; the iterator objects themselves are kept.
     */
    public void isInUse(boolean inUse) {
        this.inUse = inUse;
        if(inUse)
            reactivatePossibleScatterers();
        else
            deactivatePossibleScatterers();
    }
                
    /**
     * Builds one header line followed by the group's own element lines, in the same field order
     * that loadFromILSCalcString reads back. North is written from offsetFt.y and east from
     * offsetFt.x. For example, offset (50, 100, 8) with ground 2, rotation 30 and 3 scatterers
     * gives "3   1   100.0   50.0   2.0   8.0   30.0" followed by the quoted file name and
     * comments.
     */
    public String toStringToILSCalc() {
        if(!(g instanceof ScattererGroupBaseVOR)) {
            System.out.println("ScattererGroupInstanceVOR.java: toStringILSCalc()... this.g is not instance of ScattererGroupBaseVOR...");
            return "Not a VOR!";
        }
        
        // The group is first reoriented so its green axis points north, then moved to its global
        // placement, with clockwise-positive rotation and only bottom vertices.
        ScattererGroupBaseVOR transformedGrpGreenIsNorth = ((ScattererGroupBaseVOR) g).transformToGreenAxisAsNorth();
        ScattererGroupBaseVOR transformedGrp = transformedGrpGreenIsNorth.transformToGlobalPosition(true, false, offsetFt, groundElevation, angleDeg);
        
        // In-use is written as 1 or 0; the loader treats only 1 as in use.
        int inUseInt = 0;
        if(isInUse())
            inUseInt = 1;
        
        double rot = angleDeg;

        // header line: count, in use, north, east, ground elevation, base elevation, rotation, file name, comments
        String result = "";        
        result += g.getScatterers().size() + "   " + inUseInt + "   " + offsetFt.y + "   " + offsetFt.x + "   " + groundElevation + "   " + offsetFt.z + "   " + rot
        + "   \"" + SELVINIAUtil.trimFilePathToOnlyFileNameWithFileExtension(g.getFileName()) + "\"" + "   \"" + g.getComments()+ "\"\n"; 
       
        
        result += transformedGrp.toStringToILSCalc();
        
        return result;
    }

    
    /**
     * This variant passes no ground elevation, and it uses the base group's generic transform
     * rather than the VOR-specific one.
     */
    public ScattererGroupBase transformToGlobalPosition() {
        return g.transformToGlobalPosition(true, offsetFt, angleDeg);
    }    
    
    @Override
    public ScattererGroupBase transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput) {          
        // Casts the group to ScattererGroupBaseVOR, so a non-VOR group throws ClassCastException;
        // positive rotation is treated as clockwise.
        return ((ScattererGroupBaseVOR) g).transformToGlobalPosition(useBottomVertsOnlyForGeneratingDatOutput, false, offsetFt, groundElevation, angleDeg);        
    }
  
    /**
     * Same as the single-argument form, but lets the caller choose the rotation direction.
     */
    public ScattererGroupBase transformToGlobalPosition(boolean useBottomVertsOnlyForGeneratingDatOutput, boolean positiveRotationIsCounterClockwise) {          
        return ((ScattererGroupBaseVOR) g).transformToGlobalPosition(useBottomVertsOnlyForGeneratingDatOutput, positiveRotationIsCounterClockwise, offsetFt, groundElevation, angleDeg);                                
    }
                
    /**
     * utility method for parsing out an ILSCalc model dat file...
     * given a complete contents of dat file, method returns
     * an arraylist of scatterer group instances that can be attached
     * to an empty NAVModel object.
     * 
     * @param modelDatContents
     * @return the scatterer group instances found in the file
     */
    public static ArrayList<ScattererGroupInstanceVOR> loadFromILSCalcString(String modelDatContents)
            throws Exception {        

        ArrayList<ScattererGroupInstanceVOR> sgis = new ArrayList<>(); 

        // Lines are split exactly as in getScatterLineIndices, whose own split keeps only the text
        // before the default token; both lists share that prefix, so the returned indices address
        // the same lines here.
        String[] lines = modelDatContents.trim().split("\\n+"); 
        
        SELVINIAUtil.toInt(lines[1].trim());
        ArrayList<Integer> scatIdx = getScatterLineIndices(modelDatContents);        

        for(int i=0;i<scatIdx.size();i++) {
            //parse out current line and convert to relative path if necessary...

            String[] parts = lines[scatIdx.get(i)].trim().split("\"");
            // The file name is the first double-quoted string on the header line.
            String fileName =  parts[1];

            //deal with relative paths...
            if(!fileName.contains("\\") && !fileName.contains("/"))   //if simple filename, is sitting in ./para/
                fileName = "./para/" + fileName;                 

            else {    
                // We probably have a path separator of "\" or a file separator of "/"

                try{
                    String strCwd = System.getProperty("user.dir") + "/"; // we add the slash just in case
                    // make relative path...
                    fileName =SELVINIAUtil.convertToRelativePath(fileName, strCwd);
                    System.out.println("relative fileName is '" + fileName + "'...");
                                         
                }catch(Exception e){
                    e.printStackTrace();                 
                }               
            }

            //create new scatterer group by type...
            ScattererGroupInstanceVOR sgi = null;
            // Files ending in "wrs" (in any case) become wire groups; every other file becomes a
            // plate group.
            if(fileName.toLowerCase().endsWith("wrs")) {

                ScattererGroupVORWires sgwires = new ScattererGroupVORWires(fileName);                                       
                sgi = new ScattererGroupInstanceVOR(sgwires);
            }
            else {

                ScattererGroupVORPlates sg = new ScattererGroupVORPlates(fileName);                                                               
                sgi = new ScattererGroupInstanceVOR(sg);  
            }            

            // fields: count, in use, north, east, ground elevation, base elevation, rotation
            String[] fields = lines[scatIdx.get(i)].trim().split("\\s+");  

            int inUse = SELVINIAUtil.toInt(fields[1]);
            double NorthOffsetFt  = SELVINIAUtil.toDouble(fields[2]);                               
            double EastOffsetFt  = SELVINIAUtil.toDouble(fields[3]);  
            double GroundElevationFt    = SELVINIAUtil.toDouble(fields[4]);  
            double BaseElevationFt    = SELVINIAUtil.toDouble(fields[5]);  
            double angleOffsetDeg = SELVINIAUtil.toDouble(fields[6]);     

            if(inUse == 1)
                sgi.isInUse(true);
            else
                sgi.isInUse(false);            
            // The vector is built as (east, north, base elevation), so x holds east and y holds
            // north, matching what toStringToILSCalc writes.
            Vec3 offset = new Vec3(EastOffsetFt, NorthOffsetFt, BaseElevationFt);
            sgi.setOffsetFt(offset);
            sgi.setGroundElevation(GroundElevationFt);
            sgi.setAngleDeg(angleOffsetDeg);

            sgis.add(sgi);        
        }            

        return sgis;
    }
    
    
    /**
     * returns indices of line numbers that denote actual scatterer groups...
     */
    public static ArrayList<Integer> getScatterLineIndices( String modelDatContents  ) {
        
        ArrayList<Integer> idx = new ArrayList<>();
        
        // Only text before the DatEnvironmentMap default token is scanned, so group headers are
        // never looked for past it.
        String[] lines = modelDatContents.trim().split(DatEnvironmentMap.getDefaultToken())[0].split("\\n+"); 
                        
        int numFlights = SELVINIAUtil.toInt(lines[1].trim());
                         
        int curIdx = numFlights + 2;
        String[] fields; 
        
        try {
            // If the text ends before the first header index, an empty list is returned.
            fields = lines[curIdx].trim().split("\\s+");
        } catch(Exception e) { return idx; }
        
        idx.add(curIdx);
        
        // A line counts as a header only if it has at least six whitespace fields; the scan stops
        // at the first one that doesn't, or at the end of the lines.
        while(fields.length >= 6) {
            // each group header is followed by two lines per element
            int numLines = SELVINIAUtil.toInt(fields[0]);                       
            // A header whose count is 4 covers itself plus 8 element lines, so a header at index 5
            // is followed by the next one at index 14.
            numLines = (numLines * 2) + 1;
            
            curIdx += numLines;                        
            try {
                String[] parts = lines[curIdx].trim().split("\\s+");
                if(parts.length < 6)
                    break;
            } catch(Exception e) { return idx; }            
            
            idx.add(curIdx);
            
            fields = lines[curIdx].trim().split("\\s+");                        
        }
                
        return idx;
    }
    
    
    @Override
    public void isIterating(boolean isIterating) {
    	// Uses the main view's model; see the two-argument form.
    	isIterating(isIterating, SELVINIAApp.getSELVINIAView().navModel);
    }
    
    @Override
	public void isIterating(boolean isIterating, NPPM nppm) {
            
        this.isIterating = isIterating;  
        

        // An in-use instance registers its iterators in the model. An instance that is not in use
        // only gets iterators created when it has none yet, and these are not registered, so the
        // window can still show them.
        if(this.isIterating) {
    		if(inUse)
    			activateIterators(nppm);
            else {
                if(xit==null)		
                    initializeIterators(nppm); //create iterator, but don't add to model...  this way we can show its window
            }
            
               
            // The editing window opens only for the main view's model, not for other or null
            // models.
            if(nppm != null && nppm == SELVINIAApp.getSELVINIAView().navModel ) {
                 
                FrameIteratorScattererVOR fis = new FrameIteratorScattererVOR(this);                     
                fis.setLocationByPlatform(true);
                fis.setVisible(true);
                                
            }
        }
        else {
        	deactivateIterators(nppm);
        }
                
    }
      
    protected void reactivatePossibleScatterers() {   
        // Re-registers the iterators in the main view's model only while iterating.
        if(isIterating())
            activateIterators();
    }
    
    protected void deactivatePossibleScatterers() {
        // don't get rid of iterator...just remove from model...
        if(isIterating)
            deactivateIterators();
    }
    
    protected void activateIterators() {                    
        activateIterators(SELVINIAApp.getSELVINIAView().navModel);      
    }
    
    protected void deactivateIterators() {
        deactivateIterators(SELVINIAApp.getSELVINIAView().navModel);      
    }
    
    
	@Override
	public void activateIterators(NPPM nppm) {            
		super.activateIterators(nppm);   
		// A group's iterators go to the model first, through the superclass.
		if(groundit.getTotalIterations()!=1) {   //only look for more if we have iterating values
			groundit.activate(nppm);
		}
	}
	
	@Override
	public void deactivateIterators(NPPM nppm) {
		super.deactivateIterators(nppm);
		if(groundit.getTotalIterations()!=1) {   //only look for more if we have iterating values
			groundit.deactivate(nppm);
		}
	}
     
	@Override
    protected void initializeIterators(NPPM nppm) {
        // All five iterators are built with the same three values and a back-reference to this
        // instance. They are only created here; registration happens in activateIterators or in
        // the set methods.
        xit = new IteratorSGIX((float)0,(float)0,(float)1, this);            
        yit = new IteratorSGIY((float)0,(float)0,(float)1, this);            
        zit = new IteratorSGIZ((float)0,(float)0,(float)1, this);
        thit = new IteratorSGIRotation((float)0,(float)0,(float)1, this);
        groundit = new IteratorSGIGroundElevation((float)0,(float)0,(float)1, this);
                        
        if(SELVINIAApp.getSELVINIAView().navModel==null && nppm == SELVINIAApp.getSELVINIAView().navModel) {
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
    public void setXIterator(IteratorSGIX it, NPPM nppm) {
        removeOld( xit, nppm );
        xit = it;
        addNew( xit, nppm );
    }
    
    @Override
    public void setYIterator(IteratorSGIY it, NPPM nppm) {
    	removeOld( yit, nppm );
        yit = it;
        addNew( yit, nppm );
    }
    
    @Override
    public void setZIterator(IteratorSGIZ it, NPPM nppm) {
    	removeOld( zit, nppm );
        zit = it;
        addNew( zit, nppm );
    }
    
    @Override
    public void setThetaIterator(IteratorSGIRotation it, NPPM nppm) {
        removeOld( thit, nppm );
        thit = it;
        addNew( thit, nppm );
    }
    
    /**
     * Matches by reference, not by equals, and removes only the first match; if the iterator is
     * not in the list, nothing happens.
     */
    protected void removeOld( IFaceIterable it, NPPM nppm ) {
        if(it == null)
            return;
        
        //remove from model
        if(nppm!=null) {            
            // The loop breaks right after the removal, so the index shift caused by remove never
            // skips an element.
            for(int i=0;i<nppm.getIterables().size();i++) {
                if(nppm.getIterables().get(i) == it) {
                    nppm.getIterables().remove(i);
                    break;
                }
            }
        }
        else {            
            for(int i=0;i<SELVINIAApp.getSELVINIAView().getDeferredIterators().size();i++) {
                if(SELVINIAApp.getSELVINIAView().getDeferredIterators().get(i) == it) {
                    SELVINIAApp.getSELVINIAView().getDeferredIterators().remove(i);
                    break;
                }
            }
        }         

    }
    
    /**
     * Appends without checking for duplicates, so a repeated call registers the iterator twice.
     */
    protected void addNew( IFaceIterable it, NPPM nppm ) {
        //add to model
        if(nppm!=null) {            
            nppm.getIterables().add(it);
        }
        else {
            SELVINIAApp.getSELVINIAView().getDeferredIterators().add(it);
        }
    }
    
    /**
     * Always removes from the main view's model, whatever model or deferred list the iterators
     * were registered in; List.remove(Object) removes the first equal element and ignores absent
     * or null ones.
     */
    public void close() {        
        SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(this.xit);            
        SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(this.yit);
        SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(this.zit);                 
        SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(this.thit);
        SELVINIAApp.getSELVINIAView().navModel.getIterables().remove(this.groundit);
               
        // Records that the iterators have been unregistered, for finalize to check.
        closed = true;
    }
    
    @Override
    protected void finalize() throws Throwable {
        if(!closed) {       
           
        }
        super.finalize();
    }
}
