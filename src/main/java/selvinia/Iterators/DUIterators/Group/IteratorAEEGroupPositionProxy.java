package selvinia.Iterators.DUIterators.Group;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement.AEEntry;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.Iterators.IterableGroupOneAtATime;
import selvinia.Iterators.IteratorSSIGroupProxy;
import selvinia.SELVINIAApp;

/**This Iterator & Proxy are for the Position for an entire group of Array Elements. Like the pattern Q of the array, if you change 
 * the position of one Element, you must change the position of all others, too!
 * Note that only one entry in the full Dimension Unit list will be affected by this iterator. Since we set them to affect all Dimension Units,
 * there is only one entry that represents the entire array with this combination.
 */
public class IteratorAEEGroupPositionProxy extends IteratorSSIGroupProxy{
    
    
    public IteratorAEEGroupPositionProxy(IterableGroupOneAtATime proxy){
        super(proxy);
    }
    
    public IteratorAEEGroupPositionProxy(String varName, NPPM models){
        super(varName, models);
        // Registers this proxy on the antenna array, so the array and this iterator share the same
        // position group.
        group = ((FILocalizerOrGlideslope)models.getFacilityInfo()).getAntennaArray().groupPosition;
        ((FILocalizerOrGlideslope)models.getFacilityInfo()).getAntennaArray().groupPositionProxy = this;
           
    }
    
        /**
         * Sweeps one element at a time: the element at the group's counter is moved from start to
         * stop, then put back, and the next element is started. Returns true when the current
         * element has finished its sweep.
         */
        @Override
    public boolean nextIteration(){
        //Note that this stores the position in (normal, distance) format for the vector. However the iterator works in the direction tangent
        //to the array. Because of the orientation of the graph, the tangent direction corresponds to the x component of the position vector.
        AEEntry elem = (AEEntry)this.group.getGroup().get(group.getCounter());
        // Positions are stored in wavelengths but start, stop and increment are in default units,
        // so every conversion goes through the course wavelength of the current nav model.
        double lambda = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getCourseWavelengthInDefaultUnit(true);
        // Offset of the current element from its original position, in default units. E.g. lambda
        // 2, original x 3 wavelengths (6 units), now 2.5 wavelengths: diff is 5 - 6 = -1.
        double diff = (elem.getPosInWavelengths().x * lambda) - originalValues.get(group.getCounter());
        // The 1e-6 slack stops accumulated rounding from needing an extra step past stop.
        if(diff - this.stop >= -1e-6){
            
            counter = this.start;
            this.resetIterationEntryToOriginal(elem,-1); //reset the entries
            // The last element has no successor, so nothing is started after it.
            if(this.group.getGroup().size() > group.getCounter().intValue()+1) initializeNextEntryToStart((AEEntry)this.group.getGroup().get(group.getCounter()+1)); //move to start of next
            return true;
        }else{
            counter = counter+ increment;
            this.nextIterationEntry(elem);
            return false;
        }
    }
    
    @Override
    public void sync(){
        //move cursor to correct position in array
        if(group.getGroup().isEmpty()) return;
        // The originals must be recorded before element 0 is shifted, or its start offset would be
        // counted as its original position.
        counter = start;
        originalValues = new ArrayList<Double>();
        double lambda = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getCourseWavelengthInDefaultUnit(true);
        for(int qq = 0; qq<group.getGroup().size(); qq++){
           AEEntry cur = (AEEntry)group.getGroup().get(qq);
           originalValues.add(cur.getPosInWavelengths().x * lambda);
        }
         //0th one is the one we start at.
        AEEntry next = (AEEntry)this.group.getGroup().get(0);
        Vec3 c = next.getPosInWavelengths();
        // Only element 0 is moved to the start offset here. Each later element is moved when the
        // one before it finishes.
        next.setPosInWavelengths(new Vec3( c.x+(start/lambda), c.y, c.z));
    }
    
    @Override
    public void unsync(){
        // Only x is restored. y and z keep their current values.
        for(int qq = 0; qq<originalValues.size(); qq++){
            AEEntry cur = (AEEntry)this.group.getGroup().get(qq);
            Vec3 c = cur.getPosInWavelengths();
            double lambda = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getCourseWavelengthInDefaultUnit(true);
            cur.setPosInWavelengths( new Vec3(originalValues.get(qq)/lambda, c.y, c.z));
        }
        
    }
    
    @Override
    public JLabel getLabel() {
        return new JLabel("Array Element Position");
    }

    @Override
    public Object getCurrentValue() {
        // The offset from the original position in default units, not the absolute position.
        return(counter);
    }

    /**
     * True only when every element's x matches its recorded original.
     */
    @Override
    public boolean isDefault() {
        for(int qq = 0; qq<group.getGroup().size(); qq++){
            AEEntry cur = (AEEntry)group.getGroup().get(qq);
            double lambda = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getCourseWavelengthInDefaultUnit(true);
            if(!SELVINIAUtil.isZeroDiff(cur.getPosInWavelengths().x * lambda,originalValues.get(qq).doubleValue())) return(false);
        }
        return(true);
    }

    @Override
    public boolean hasDefault() {
        for(int i = 0; i<group.getGroup().size(); i++){
            boolean thisOne = false;
            // Checks whether the start..stop sweep passes through a zero offset. E.g. start -1,
            // increment 0.5, stop 1 hits 0. Start -1, increment 0.3 passes -0.1 and 0.2 and never
            // hits 0.
            for(double offset = start; offset<=stop; offset = offset + increment){
                if(SELVINIAUtil.isZeroDiff(originalValues.get(i).doubleValue() + offset,originalValues.get(i).doubleValue())) {
                    thisOne = true;
                    break;}
            }
            if(!thisOne) return(false);
        }
        return(true);
    }

    @Override
    public String toStringForTable() {
        return("Position for array element group, start: " + start + ", stop: " + stop + ", inc: " + increment);
    }

    @Override
    public List getAllIteratedValues() {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public String toStringILSIterationData() {
        // One comma-separated line: class, start, stop, increment.
        return(this.getClass() + "," + this.start + "," + this.stop + "," + this.increment + "\n");
    }
    
    
    /**Moves the given entry back to the original position of the group's current entry.
     */
    protected void resetIterationEntryToOriginal(AEEntry x, int dimIndex){
        // Uses the group's current counter, not x's own index, so x must be the current entry.
        double lambda = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getCourseWavelengthInDefaultUnit(true);
        Vec3 c = x.getPosInWavelengths();
        x.setPosInWavelengths( new Vec3(originalValues.get(group.getCounter())/lambda,c.y,c.z));
    }
    
    /**
     * Moves x one increment further along the tangent direction.
     */
    protected void nextIterationEntry(AEEntry x){
       double lambda = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getCourseWavelengthInDefaultUnit(true);
       Vec3 c = x.getPosInWavelengths();
       x.setPosInWavelengths(new Vec3( x.getPosInWavelengths().x + (increment/lambda), c.y, c.z));
    }
    
    /**
     * Adds start to x's current position, so x must still be at its original position.
     */
    private void initializeNextEntryToStart(AEEntry x){
        double lambda = ((FILocalizerOrGlideslope)SELVINIAApp.getSELVINIAView().navModel.getFacilityInfo()).getAntennaArray().getCourseWavelengthInDefaultUnit(true);
        Vec3 c = x.getPosInWavelengths();
        x.setPosInWavelengths(new Vec3( x.getPosInWavelengths().x + (start/lambda), c.y, c.z));
    }
    
}
