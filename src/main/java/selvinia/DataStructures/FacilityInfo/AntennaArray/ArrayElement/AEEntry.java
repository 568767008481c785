package selvinia.DataStructures.FacilityInfo.AntennaArray.ArrayElement;

import java.util.ArrayList;

import selvinia.DataStructures.GraphPTS.Axes.AxesAEEntry;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Vec3;
import selvinia.Iterators.DUIterators.IteratorAEEAmplitude;
import selvinia.Iterators.DUIterators.IteratorAEEPhase;
import selvinia.Iterators.DUIterators.IteratorAEEPosition;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.IFaceIteratee;
import selvinia.Iterators.Widgets.Plots.PlotPanels.IterationPlotPanel2D;
import selvinia.SELVINIAApp;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;

/**
 *
 * @Class: AEEntry
 * A single antenna array element entry: position, CSB and SBO amplitude and phase.
 */
public class AEEntry implements IFaceIteratee
{
    // *******************  //
    //   DATA MEMBERS        //
    // ******************* //


    protected int    entryPosition = -1;
    protected String     entrySide = "";
    protected Vec3       pos = new Vec3(0.0, 0.0, 0.0);
    protected double CSBAmp = 0.0;
    protected double CSBPhase = 0.0;
    protected double SBOAmp = 0.0;
    protected double SBOPhase = 0.0;     // unit is degrees
    
    
    // *****************************************  //
    //   PUBLIC Constructors and overloaders     //
    // ***************************************** //
    public AEEntry(Integer position)
    {
        // if indices start at 0, for both localizer and glideslope,
        // indices 1 and 2 are side AEEs of the first AEE
        // for index 0, side is Center.
        entryPosition = ((position+1)/2); // 1,2,3,4...
        CSBAmp = 0;
        CSBPhase = 0;
        SBOAmp = 0;
        pos = new Vec3(0, 0, 0);
        SBOPhase = 0;
        // Odd indices are L and even ones R, and index 0 is then forced to C. With the position
        // computed above, index 1 gives 1L, 2 gives 1R, 3 gives 2L and 4 gives 2R.
        entrySide = ((position+1)%2 == 0 ? "L" : "R");
        if(position == 0) entrySide = "C";
        
        initializeIterators();
    }
    
    /**
     * Expects at least nine whitespace-separated tokens: position, side, x, y, z, CSB amp, CSB
     * phase, SBO amp, SBO phase. Fewer tokens or a non-numeric value throws, and extra tokens are
     * ignored.
     */
    public AEEntry(String line) throws Exception
    {
        // separate line into subfields, splitting at each space.
        String[] fields = line.trim().split("\\s+");
        
        // Assign values to fields from String[]
        entryPosition = Integer.parseInt(fields[0].trim());
        entrySide = fields[1].trim();
        pos = new Vec3(Double.parseDouble(fields[2].trim()), Double.parseDouble(fields[3].trim()), Double.parseDouble(fields[4].trim()));
        CSBAmp        = Double.parseDouble(fields[5].trim());
        CSBPhase      = Double.parseDouble(fields[6].trim());
        SBOAmp        = Double.parseDouble(fields[7].trim());
        SBOPhase      = Double.parseDouble(fields[8].trim());
        
        initializeIterators();
    }
    
    
    /**
     * toString
     * returns a string representation of this AEEntry
     * @return string (tab delimited) representation of this AEEntry
     */
    @Override
    public String toString()
    {
        // format:   0       L         0.000     0.620     31.243   1.0000      0.00    1.0000      0.00
        String result =   Integer.toString(entryPosition) + " " + entrySide + "\t" +
                Double.toString(SELVINIAUtil.roundToXDecimalPoints(pos.x, 6)) + "\t" + Double.toString(SELVINIAUtil.roundToXDecimalPoints(pos.y, 6)) + "\t" +  Double.toString(SELVINIAUtil.roundToXDecimalPoints(pos.z, 6)) + "\t" +
                Double.toString(SELVINIAUtil.roundToXDecimalPoints(CSBAmp, 6)) + "\t" + Double.toString(SELVINIAUtil.roundToXDecimalPoints(CSBPhase, 6)) + "\t" +
                Double.toString(SELVINIAUtil.roundToXDecimalPoints(SBOAmp, 6)) + "\t" + Double.toString(SELVINIAUtil.roundToXDecimalPoints(SBOPhase, 6));
        
        // Position and side are joined by a space and every other field by a tab, rounded to six
        // decimals. The String constructor splits on any whitespace, so this text parses back to
        // the same values at that precision.
        return result;
    }
    
    public static int getNumLocalizerSides()
    {
        return 2;
    }
    
    /**
     * Valid indices are 0 to getNumLocalizerSides()-1. Any other index prints a warning and
     * returns "BAD SIDE" instead of throwing, so callers must bound the index.
     */
    public static String getLocalizerSideAtIndex(int index)
    {
                 if (index == 0) return "L";
            else if (index == 1) return "R";
            else
            {
                System.out.println("WARNING: Bad index passed into AEEntry::getLocalizerSideAtIndex...\n");
                return "BAD SIDE";
            }
    }
    
    public static int getNumGlideslopeSides()
    {
        return 3;
    }
    
    /**
     * Valid indices are 0 to getNumGlideslopeSides()-1. Other indices return "BAD SIDE" rather
     * than throwing.
     */
    public static String getGlideslopeSideAtIndex(int index)
    {
        if      (index == 0) return "L";
        else if (index == 1) return "M";
        else if (index == 2) return "U";
        else
        {
            System.out.println("WARNING: Bad index passed into AEEntry::getGlideslopeSideAtIndex...\n");
            return "BAD SIDE";
        }
    }
    
    public static void main(String[] args)
    {
        try
        {
            System.out.println("TESTBED\n");
            
            AEEntry ae = new AEEntry(" 1 U       0.000     0.169     4.777    1.0000      0.00    0.5000    180.00");
            AEEntry ae2 = new AEEntry(" 1 U       0.000     0.620     31.243   1.0000      0.00    1.0000      0.00");
            
            System.out.println("a : " + ae.toString());
            System.out.println("b : " + ae2.toString());
            
            ae.setPosInFt(new Vec3(0, 0.499,  14.101), 333.2);
            
            System.out.println("a': " + ae.toString());
        }
        catch (Exception e)
        {
            System.out.println("Exception: " + e.getMessage() );
        }
    }
    
    
    // **************************************************** //
    //  Setters/getters and all things iterable / iterate   //
    // **************************************************** //
    public void setCSBAmp(double value) {CSBAmp = value;}
    public double getCSBAmp() {return CSBAmp;}
    
    public void setCSBPhase(double value) {CSBPhase = value;}
    public double getCSBPhase() {return CSBPhase;}
    
    public void setSBOAmp(double value) {SBOAmp = value;}
    public double getSBOAmp() {return SBOAmp;}
    
    public void setSBOPhase(double value) {SBOPhase = value;}
    public double getSBOPhase() {return SBOPhase;}
    
    /**
     * Stores the given Vec3 itself, so later changes the caller makes to that object change this
     * entry.
     */
    public void setPosInWavelengths(Vec3 value) {pos = value;} // assumes wavelengths
    /**
     * Returns the stored Vec3, not a copy.
     */
    public Vec3 getPosInWavelengths() {return pos;}
    
    /**
     * freqMhz is in MHz and is scaled to Hz for the conversion. A new Vec3 is returned and pos is
     * left unchanged.
     */
    public Vec3 getPosInFt(double freqMhz)
    {
        double freqHz = (freqMhz * Math.pow(10, 6));
        double posXFt = SELVINIAUtil.convertLengthValue(pos.x, "w", "ft", freqHz);
        double posYFt = SELVINIAUtil.convertLengthValue(pos.y, "w", "ft", freqHz);
        double posZFt = SELVINIAUtil.convertLengthValue(pos.z, "w", "ft", freqHz);
        return new Vec3(posXFt, posYFt, posZFt);
    }
    
    /**
     * The position is stored in wavelengths, so reading it back with getPosInFt at a different
     * frequency gives a different length in feet.
     */
    public void setPosInFt(Vec3 posFt, double freqMhz)
    {
        double freqHz = (freqMhz * Math.pow(10, 6));
        double posXWv = SELVINIAUtil.convertLengthValue(posFt.x, "ft", "w", freqHz);
        double posYWv = SELVINIAUtil.convertLengthValue(posFt.y, "ft", "w", freqHz);
        double posZWv = SELVINIAUtil.convertLengthValue(posFt.z, "ft", "w", freqHz);
        setPosInWavelengths(new Vec3(posXWv, posYWv, posZWv));
    }
    
    public void setEntrySide(String side) {entrySide = side;}
    public String getEntrySide() {return entrySide;}
    public void setEntryPosition(int position) {entryPosition = position;}
    public int getEntryPosition() {return entryPosition;}

    
    // iterator stuff
    protected IteratorAEEPhase phaseIt = null;
    protected IteratorAEEAmplitude ampIt = null;
    protected IteratorAEEPosition positionIt = null;
    
    /**
     * The old iterator must be removed before the field is overwritten, because removeOld finds it
     * by that reference. With nppm null, both steps use the view's deferred list.
     */
    public void setPhaseIterator(IteratorAEEPhase it, NPPM nppm)
    {
        removeOld(phaseIt, nppm);
        phaseIt = it;
        addNew(phaseIt, nppm);
    }
    
    public void setAmplitudeIterator(IteratorAEEAmplitude it, NPPM nppm)
    {
        removeOld(ampIt, nppm);
        ampIt = it;
        addNew(ampIt, nppm);
    }
    
    /**
     * removeOld
     * @param it the iterable object to remove from either npppm or
     * deferred iterator arraylist
     * @param nppm if non null, will attempt to remove iterable from it.
     * Otherwise, will use deferred iterator arraylist from the view.
     */
    protected void removeOld(IFaceIterable it, NPPM nppm)
    {
        // A null iterable has nothing to remove.
        if(it == null) return;
        
        if(nppm != null)
        {
            // remove from npppm
            for(int i = 0; i < nppm.getIterables().size(); i++)
            {
                // Matches by identity, not equals, and removes only the first match. An iterable
                // that is not in the list leaves the list unchanged.
                if(nppm.getIterables().get(i) == it)
                {
                    nppm.getIterables().remove(i);
                    return;
                }
            }
        }
        else
        {
            // nppm is null, so use the deferred iterator list
            for(int i = 0; i < SELVINIAApp.getSELVINIAView().getDeferredIterators().size(); i++)
            {
                if(SELVINIAApp.getSELVINIAView().getDeferredIterators().get(i) == it)
                {
                    // remove from deferred list
                    SELVINIAApp.getSELVINIAView().getDeferredIterators().remove(i);
                    return;
                }
            }
        }
    }
    
    /**
     * addNew
     * @param it iterable object to add to nppm iterator list or deferred
     * iterator arraylist
     * @param nppm if non null, the iterable is added to it; otherwise it is
     * stored in the view's deferred list.
     */
    protected void addNew(IFaceIterable it, NPPM nppm)
    {
        // There is no duplicate check, so adding an iterable already present registers it twice
        // and removeOld removes only one copy.
        if(nppm != null)
        {
            nppm.getIterables().add(it);
        }
        else
            SELVINIAApp.getSELVINIAView().getDeferredIterators().add(it);
    }
    
    
    public IteratorAEEAmplitude getAmplitudeIterator()
    {
        return ampIt;
    }
    
    public IteratorAEEPhase getPhaseIterator()
    {
        return phaseIt;
    }
    
    /**
     * Reads navModel from the view, so the view must exist before any AEEntry is constructed.
     */
    private void initializeIterators()
    {
        initializeIterators(SELVINIAApp.getSELVINIAView().navModel);
    }
    
    private void initializeIterators(NPPM nppm)
    {
        // Each call replaces all three iterators with new ones bound to this entry.
        ampIt = new IteratorAEEAmplitude(this);
        phaseIt = new IteratorAEEPhase(this);
        positionIt = new IteratorAEEPosition(this);
        
        if(SELVINIAApp.getSELVINIAView().navModel == null && nppm == SELVINIAApp.getSELVINIAView().navModel)
        {
        }
    }
    
    public IteratorAEEPosition getPositionIterator()
    {
        return positionIt;
    }
    
    /**
     * Replaces the position iterator without touching the NPPM or the deferred list. The
     * two-argument form keeps those lists in step.
     */
    public void setPositionIterator(IteratorAEEPosition it)
    {
        positionIt = it;
    }
    
    public void setPositionIterator(IteratorAEEPosition it, NPPM nppm)
    {
        removeOld(positionIt, nppm);
        positionIt = it;
        addNew(positionIt, nppm);
    }
    
    @Override
    public String toStringIterationFileViewer()
    {
        // An int plus a String concatenates, giving labels such as "1L" or "0C".
        return getEntryPosition() + getEntrySide();
    }

    // used by plotting
    @Override
    public Double toDoubleIterationPlotXYPoint()
    {
        // L positions plot as negative: 2L gives -2.0, 2R gives 2.0 and 0C gives 0.0. This is the
        // same rule as getEntryPositionSigned.
        Integer value = ((getEntrySide().equals("L")) ? getEntryPosition()*-1 : getEntryPosition());
        return value.doubleValue();
    }
    
    @Override
    /**
     * This method should compute and return the correct axis label and range for a
     * list of AEEntry instances.
     * @param isDomainAxis true to use the domain axis label, false to use the range axis label
     * @param panel A reference to the IterationPlotPanel2D this object is being used by
     * @param instances The AEEntry objects to create the ticks and determine the range for.
     */
    public ValueAxis createAxis(boolean isDomainAxis, IterationPlotPanel2D panel, ArrayList<Object> instances)
    {
        ValueAxis axis = null;
        // Labels are taken from the chart's current axes, so the panel's chart must hold an
        // XYPlot.
        String xAxisLabel = ((XYPlot)panel.getChart().getPlot()).getDomainAxis().getLabel();
        String yAxisLabel = ((XYPlot)panel.getChart().getPlot()).getRangeAxis().getLabel();
        
        // Starting at 2^30 and -2^30 lets the first entry set both min and max. Every element of
        // instances must be an AEEntry, or the cast below throws.
        int min = 1073741824;
        int max = min * -1;
        ArrayList<String> ticks = new ArrayList<String>();
        for(int i = 0; i < instances.size(); i++)
        {
            AEEntry entry = (AEEntry)instances.get(i);
            
            int signedPos = entry.getEntryPositionSigned();
            
            if(signedPos < min) min = signedPos;
            if(signedPos > max) max = signedPos;
            
            // Ticks follow the order of instances.
            ticks.add(entry.getEntryPosition() +  entry.getEntrySide());
        }
        
        // Pads both ends by a tenth of the span. Signed positions -3..3 give a span of 6 and an
        // axis from -3.6 to 3.6.
        double range = max - min;
        range /= 10.0;
        
        if(isDomainAxis)
            axis = new AxesAEEntry(ticks, xAxisLabel);
        else
            axis = new AxesAEEntry(ticks, yAxisLabel);
        
        axis.setRange((double)min - range, (double)max + range);
        return axis;
    }

    // **************************************************** //
    //                   Utility methods                       //
    // **************************************************** //
    /**
     * This method returns the antenna's position in the "signed" position system, where left side positions are negative.
     * @return the signed entry position
     */
    public Integer getEntryPositionSigned()
    {
        // Every side other than "L", including C, R, M and U, keeps a positive sign.
        return  ((entrySide.equals("L")) ? -1 : 1) * entryPosition;
    }
}
