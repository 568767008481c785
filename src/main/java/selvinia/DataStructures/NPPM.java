/*
 * Base for a simulation model that holds its facility, flight and modeling parameters, scatterer
 * groups, traces, a map of extra .dat key/value pairs and a container of iterables. Subclasses
 * supply the model type, parsing, calculation, graphing and wavelength checks, while this class
 * handles the shared iteration and environment-map work. Reading a .dat goes through
 * fromStringILSCalc into parseAdditionalParamsFromDAT, which fills env. Before writing,
 * updateEnvMapPriorToSerializationViaToStringILSCalc refreshes env, and outputIterationData
 * supplies the iterator entries. A run loop calls initializeIterablesForThisLoop, steps with
 * iterate, then restores state with resyncIterablesWithOriginalState.
 */
package selvinia.DataStructures;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import selvinia.DataStructures.FacilityInfo.FacilityInfo;
import selvinia.DataStructures.FlightParameters.FlightParameters;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.ModelingParameters.ModelingParameters;
import selvinia.DataStructures.Scatterers.SGI;
import selvinia.DataStructures.Scatterers.ScattererGroupBase;
import selvinia.DataStructures.Scatterers.ScattererGroupInstance;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceDME;
import selvinia.DataStructures.Scatterers.ScattererGroupInstanceVOR;
import selvinia.DataStructures.Scatterers.ScattererGroupVORWires;
import selvinia.DataStructures.Scatterers.ScattererGroupWires;
import selvinia.DataStructures.Traces.PreTrace;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.ILSCalcQueue;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.scattererIterators.IteratorSGIGroupTheta;
import selvinia.Iterators.scattererIterators.IteratorSGIGroupX;
import selvinia.Iterators.scattererIterators.IteratorSGIGroupY;
import selvinia.Iterators.scattererIterators.IteratorSGIGroupZ;
import selvinia.JCCBI.JCCBIDataSheet;
import selvinia.SELVINIAConst.SELVINIAConst;
import selvinia.Version;

import org.jfree.data.xy.XYDataset;

public abstract class NPPM
{

    FacilityInfo fi = null;
    FlightParameters fp = null;
    ModelingParameters mp = null;

    /**
     * Only one of these scatterer lists is filled by a given subclass; they start null and
     * getScattererGroupInstances returns the field as it is.
     */
    ArrayList<ScattererGroupInstance> sgLOCorGS = null;
    ArrayList<ScattererGroupInstanceVOR> sgVOR = null;
    ArrayList<ScattererGroupInstanceDME> sgDME = null;
    ArrayList<PreTrace> traces = null;

    /**
     * Created eagerly, but parseAdditionalParamsFromDAT still recreates it if it has been set to
     * null.
     */
    DatEnvironmentMap env = new DatEnvironmentMap();

    /**
     * Built without a JList; updateTextField returns at its null check, so no display model or
     * total-iterations label is set until setField supplies a list.
     */
    IterableContainer iterables = new IterableContainer(null);

    public abstract String getModelType();

    public FacilityInfo getFacilityInfo()
    {
        return fi;
    }

    public void setFacilityInfo(FacilityInfo fi)
    {
        this.fi = fi;
    }

    public FlightParameters getFlightParameters()
    {
        return fp;
    }

    public void setFlightParameters(FlightParameters fp)
    {
        this.fp = fp;
    }

    public ModelingParameters getModelingParameters()
    {
        return mp;
    }

    public void setModelingParameters(ModelingParameters mp)
    {
        this.mp = mp;
    }

    public void fromString(String s) throws Exception
    {
    }

    /**
     * sets various params in the env. map just before serialization
     */
    public void updateEnvMapPriorToSerializationViaToStringILSCalc()
    {
        // The facility writes its own entries first. removeOldIterationData runs last, so any key
        // containing "iterator" is dropped, including one added by the facility.
        if (fi != null)
        {
            fi.updateEnvMapPriorToSerializationViaToStringILSCalc(env);
        }
        env.getMap().put("OUNPPM_VERSION", Version.getFileVersionInfo());
        env.getMap().put("OUNPPM_HARDWARE_ID", Integer.toString(SELVINIAConst.getSerialNumber()));
        env.removeOldIterationData();
    }

    /**
     * Clears the most recently applied airport selvinia datasheet, used to remove to it from NPPM when needed.
     */
    public void clearMostRecentlyAppliedAirportSelviniaDatasheet()
    {
        // Throws if fi is null. HashMap accepts a null value, so the key stays in the map, and
        // DatEnvironmentMap.toString writes it as "key=null".
        fi.setMostRecentlyAppliedAirNavDataSheet(null);
        env.getMap().put("FacilityInfo_mostRecentlyAppliedAirNavDataSheet", null);
    }

    public void fromStringILSCalc(String dat) throws Exception
    {

        // Only the environment map is read here; everything else in the .dat text is left to
        // overriding subclasses.
        parseAdditionalParamsFromDAT(dat);
        System.out.println("NPPM::fromStringILSCalc( String dat )... Parsed Additional Params from Dat...");
    }

    public ArrayList<String> toStringILSCalcIterations()
    {
        return new ArrayList<String>();
    }

    public abstract ArrayList<SGI> getScattererGroupInstancesGeneric();

    public ArrayList<ScattererGroupInstance> getScattererGroupInstances()
    {
        return sgLOCorGS;
    }

    public ArrayList<ScattererGroupInstanceVOR> getScattererGroupInstancesVOR()
    {
        return sgVOR;
    }

    public ArrayList<ScattererGroupInstanceDME> getScattererGroupInstancesDME()
    {
        return sgDME;
    }

    public ArrayList<PreTrace> getTraces()
    {
        return traces;
    }

    /**
     * Returns a placeholder text, as an abstract class it does not know what to do in its toString() method.
     */
    @Override
    public String toString()
    {
        return "Not Done";
    }

    public String toStringILSCalc()
    {
        return "NOT DONE - toStringILSCalc";
    }

    public abstract boolean applySELVINIADataSheetToNPPMModel(JCCBIDataSheet datasheet);

    public static boolean isLocalizerDataModel(String modelDat)
    {
        // Returns true only when the split yields exactly two pieces, e.g. one header line with
        // further lines after it. Two header lines give three pieces, and a header with nothing
        // after it gives one, because trailing empty strings are dropped; both return false.
        String s[] = modelDat.split("\\s*SY\\s+System\\s+Parameters\\s+loc.*");
        if (s.length == 2)
        {
            return true;
        }
        return false;
    }

    public static boolean isGlideslopeDataModel(String modelDat)
    {
        String s[] = modelDat.split("\\s*SY\\s+System\\s+Parameters\\s+gs.*");
        if (s.length == 2)
        {
            return true;
        }
        return false;
    }

    public static boolean isVORDataModel(String modelDat)
    {
        // Only the first non-blank line is inspected; a VOR file is recognised by that line
        // holding exactly nine whitespace-separated values.
        String r[] = modelDat.trim().split("\\n");

        if (r.length < 1)//no first line to check
        {
            return false;
        }

        String[] s = r[0].trim().split("\\s+");
        if (s.length == 9) //bug loophole if another facility has exactly 9 parameters, but for now its as good as we can get
        {
            System.out.println("file contents appears like a VOR formatted file... Trying to parse it...");
            return true;
        } else
        {
            System.out.println("isVORDataModel() first line is not comprised of standard 9 values");
        }

        return false;
    }

    public static boolean isDMEDataModel(String modelDat)
    {//the DME format is recognized by its header line
        // Matches only when the trimmed text starts with this exact banner line.
        if (modelDat.trim().startsWith("*******************MLS MATHEMATICAL MODEL INPUT DATA FILE***********************"))
        {
            return true;
        }
        return false;
    }

    protected void parseAdditionalParamsFromDAT(String filename)
    {
        if (env == null)
        {
            env = new DatEnvironmentMap();
        }

        // populateFromDatFile splits the given text at the map's token and adds each key=value
        // line found after the first token; text with no token adds nothing.
        env.populateFromDatFile(filename);
    }

    public DatEnvironmentMap getEnvironmentMap()
    {
        return env;
    }

    public IterableContainer getIterables()
    {
        return iterables;
    }

    /**
     * Collects iterables that are both non-default and active, in container order; default or
     * inactive ones are left out.
     */
    public ArrayList<IFaceIterable> scanForDefaults()
    {
        System.out.println("Scanning for defaults");
        ArrayList<IFaceIterable> temp = new ArrayList<IFaceIterable>();
        for (int i = 0; i < iterables.size(); i++)
        {
            System.out.println(iterables.toString(i) + " " + iterables.isDefault(i));
            if (!iterables.isDefault(i))
            {
                if (iterables.get(i).isActive())
                {
                    temp.add(iterables.get(i));
                }
            }
        }
        return temp;
    }

    /**
     * Steps the active iterables forward... returns true if more iterations exist,
     * false otherwise.
     */
    public boolean iterate()
    {
        // Steps active iterables in container order, moving to the next only when the current
        // one's nextIteration returns true. Example with three actives: if the first returns true
        // and the second false, the third is not stepped and the method returns true. Only when
        // every active returns true, or there are none, does index reach actives.size() and the
        // result is false.
        int index = 0;

        //first collect the active iterators
        ArrayList<IFaceIterable> actives = new ArrayList<IFaceIterable>();

        for (int i = 0; i < iterables.size(); i++)
        {
            if (iterables.get(i).isActive())
            {
                actives.add(iterables.get(i));
            }
        }

        while (index < actives.size())
        {
            if (!actives.get(index).nextIteration())
            {
                break;
            }
            index++;
        }

        if (index == actives.size())
        {
            return false;
        } else
        {
            return true;
        }
    }

    //syncs the iterables owned by this model with the model itself
    public void initializeIterablesForThisLoop()
    {
        // Calls sync on every iterable, active or not, before a loop;
        // resyncIterablesWithOriginalState undoes this with unsync.
        for (int i = 0; i < iterables.size(); i++)
        {
            iterables.get(i).sync();
        }
    }

    //unsyncs the iterables owned by this model, restoring the original state
    public void resyncIterablesWithOriginalState()
    {
        for (int i = 0; i < iterables.size(); i++)
        {
            iterables.get(i).unsync();
        }
    }

    protected String outputIterationData()
    {
        String s = "";
        // Entries come out as iteratorN=... with N counted from the end of the container's list,
        // and empty iterators are skipped. The same prefix is what removeOldIterationData and
        // useEnvironmentMapToInitializeIterators look for.
        s = iterables.toStringILSCalc();
        //don't enclose in quotes since they interfer with ,'s and the decoding/parsing
        return s;
    }

    public abstract SimulationResults processCalculationInstance(ILSCalcQueue.CalcInstance calcInstance);

    public abstract ChartFrameSELVINIA graphSimulationResults(SimulationResults results, ArrayList<XYDataset> datasets);

//check model specific stuff.
    public abstract boolean verifyValidTraceParametersGivenFlightParameters();

    /**
     * A return of true means the run must stop. The only check is for an empty trace list, after
     * showing a dialog.
     */
    public boolean checkForTerminatingErrors()
    {
        //MUST HAVE A TRACE otherwise why are you running the model...
        if (getTraces().isEmpty())
        {
            JOptionPane.showMessageDialog(null, "Model will not run without at least one trace.  Please add a trace under the Traces tab.");
            return true;
        }
        return false;
    }

    public boolean verifyNoScattererGroupsHaveSizeShorterThanSelviniaWavelength(double wavelengthFt)
    {
        // Returns false at the first non-wire group that is too small. Example: a bounding box
        // with lx=3 and ly=4 has a horizontal span of sqrt(9+16)=5, so with wavelengthFt=6 the
        // result is false even if the height is 10. An empty list returns true.
        ArrayList<SGI> sgi = getScattererGroupInstancesGeneric();
        for (int i = 0; i < sgi.size(); i++)
        {
            ScattererGroupBase b = sgi.get(i).getScatGrp();
            //wire groups are not checked
            if (b instanceof ScattererGroupWires)
            {
            } else if (b instanceof ScattererGroupVORWires)
            {
            } else
            {
                Vec3 lxlylz = b.getBoundingBox().getlxlylz();
                double heightFt = lxlylz.z;
                double xyDistFt = Math.sqrt(lxlylz.x * lxlylz.x + lxlylz.y * lxlylz.y);
                if (xyDistFt < wavelengthFt || heightFt < wavelengthFt)
                {
                    return false;
                }
            }
        }
        return true;
    }

    public abstract double getShortestWavelengthFtOfCurrentSelvinia();

    /**
     * Scatterer-group iterators kept on the model; they stay null until
     * initializeScattererGroupIterators is called directly or from activate/deactivate.
     */
    IteratorSGIGroupX xit = null;
    IteratorSGIGroupY yit = null;
    IteratorSGIGroupZ zit = null;
    IteratorSGIGroupTheta thit = null;

    public IteratorSGIGroupX getXIterator()
    {
        return xit;
    }

    public void setXIterator(IteratorSGIGroupX x)
    {
        xit = x;
    }

    public IteratorSGIGroupY getYIterator()
    {
        return yit;
    }

    public void setYIterator(IteratorSGIGroupY x)
    {
        yit = x;
    }

    public IteratorSGIGroupZ getZIterator()
    {
        return zit;
    }

    public void setZIterator(IteratorSGIGroupZ x)
    {
        zit = x;
    }

    public IteratorSGIGroupTheta getThetaIterator()
    {
        return thit;
    }

    public void setThetaIterator(IteratorSGIGroupTheta x)
    {
        thit = x;
    }

    public void activateScattererGroupIterators()
    {
        // With no scatterer group instances nothing is created or activated.
        if (getScattererGroupInstances().isEmpty())
        {
            return;
        }

        // Creates only the missing iterators, so existing ones and their settings are kept.
        if (xit == null || yit == null || zit == null || thit == null)
        {
            initializeScattererGroupIterators();
        }
        // An iterator whose total iteration count is exactly 1 is not activated, matching
        // updateTextField, which lists only iterables with a count other than 1.
        if (xit.getTotalIterations() != 1)
        {
            xit.activate(this);
        }
        if (yit.getTotalIterations() != 1)
        {
            yit.activate(this);
        }
        if (zit.getTotalIterations() != 1)
        {
            zit.activate(this);
        }
        if (thit.getTotalIterations() != 1)
        {
            thit.activate(this);
        }
    }

    public void deactivateScattererGroupIterators()
    {
        // Unlike activation, this path has no empty-list check, so the iterators are created here
        // even when there are no scatterer groups.
        if (xit == null || yit == null || zit == null || thit == null)
        {
            initializeScattererGroupIterators();
        }
        if (xit.getTotalIterations() != 1)
        {
            xit.deactivate(this);
        }
        if (yit.getTotalIterations() != 1)
        {
            yit.deactivate(this);
        }
        if (zit.getTotalIterations() != 1)
        {
            zit.deactivate(this);
        }
        if (thit.getTotalIterations() != 1)
        {
            thit.deactivate(this);
        }
    }

    /**
     * Each missing iterator is built with the arguments 0.0, 0.0, 1.0 and this model; iterators
     * that already exist are left as they are.
     */
    public void initializeScattererGroupIterators()
    {
        if (xit == null)
        {
            xit = new IteratorSGIGroupX(0.0f, 0.0f, 1.0f, this);
        }
        if (yit == null)
        {
            yit = new IteratorSGIGroupY(0.0f, 0.0f, 1.0f, this);
        }
        if (zit == null)
        {
            zit = new IteratorSGIGroupZ(0.0f, 0.0f, 1.0f, this);
        }
        if (thit == null)
        {
            thit = new IteratorSGIGroupTheta(0.0f, 0.0f, 1.0f, this);
        }
    }
}
