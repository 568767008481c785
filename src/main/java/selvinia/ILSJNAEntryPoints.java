/*
 * Drives a native ILS calculation library through JNA. runSimulation starts the calculation with
 * ILSCalc_Start and polls ILSCalc_GetProgress until it reports 100 percent. It then calls ILSPost,
 * which writes a text input file describing the facility and four trace slots, runs the native
 * post routine, and finally loads results from a .PTS file. Each native entry point tries the
 * 64-bit library first and falls back to the 32-bit one on any Error or Exception. Per-trace text
 * comes from writeCourseParameters and writeClearanceParameters, which derive default widths and
 * SBO values through EE, or from unusedTraceData for empty slots.
 */
package selvinia;

import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.io.FileWriter;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AAGlideslope;
import selvinia.DataStructures.FacilityInfo.FIGlideslope;
import selvinia.DataStructures.FacilityInfo.FILocalizerOrGlideslope;
import selvinia.DataStructures.SELVINIAUtil;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMLocalizerOrGlidelsope;
import selvinia.DataStructures.Traces.PreTraceLocalizerOrGlideslope;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.EE.EE;
import selvinia.Exceptions.CERatioException;
import selvinia.Exceptions.ComplexArithmeticException;
import selvinia.Exceptions.LocatePathException;
import selvinia.Exceptions.SBOAdjustmentException;
import selvinia.Exceptions.UnimplementedException;

public class ILSJNAEntryPoints {

    /**
     * Builds the one-line course block of a trace: width, mod balance, SBO phase and SBO ratio. A
     * stored width of zero means no width was set, so a default is derived. The same width is both
     * written and passed to EE.SBOAdjustment, so the two stay consistent.
     */
    private static String writeCourseParameters(PreTraceLocalizerOrGlideslope t, NPPM nppm) throws UnimplementedException, SBOAdjustmentException, ComplexArithmeticException, LocatePathException {
        String x = "";
        double crs_crs_width = t.getCrsCourseWidth();
        if (crs_crs_width == 0.
                ) {
            if (nppm instanceof NPPMLocalizer) {
                // The localizer default is twice the angle from atan2 of 350 and the negated
                // course setback, then held to 3..6. A setback of -10000 gives atan2(350, 10000) ≈
                // 0.035 rad, which doubles and scales to about 4.01 and is kept. A setback of
                // -5000 gives about 8.01 and is cut to 6. A setback of -20000 gives about 2.0 and
                // is raised to 3.
                crs_crs_width = 2. * java.lang.Math.atan2(350, -1 * ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getSetBackFt()) * SELVINIAUtil.RADIANS_TO_DEGREES;
                if (crs_crs_width
                        < 3.) {
                    crs_crs_width = 3.;
                }
                if (crs_crs_width
                        > 6.0) {
                    crs_crs_width = 6.;
                }
            } else if (nppm instanceof NPPMGlideslope) {
                crs_crs_width = 0.7;
            } else {
                // Any NPPM that is neither a localizer nor a glideslope stops the trace write
                // here, and ILSPost catches the exception.
                throw new UnimplementedException("VOR not implemented yet.");
            }
        }
        // This rounding runs before the SBO call below, so the ratio is computed for the width
        // actually written. Only the course width is rounded this way; the clearance width is not.
        if (SELVINIAApp.getSELVINIAView().fixedPrecisionILS) {
            crs_crs_width = SELVINIAUtil.roundToXDecimalPoints(crs_crs_width, 2);
        }
        x = Double.toString(crs_crs_width) + " ";
        x = x + Double.toString(t.getCrsModBalance()) + " ";
        x = x + Double.toString(t.getCrsSBOPhase()) + " ";
        double crs_sbo_ratio = 0.;
        // Localizers pass the course array's rotation and glideslopes pass the glide path angle.
        // The false flag is what separates this call from the clearance call, which passes true.
        if (nppm instanceof NPPMLocalizer) {
            crs_sbo_ratio = EE.SBOAdjustment(nppm, false, ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getAntennaArray().getAADataCourse().getArrayRotationDeg(), crs_crs_width, ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getModDepth());
        } else if (nppm instanceof NPPMGlideslope) {
            crs_sbo_ratio = EE.SBOAdjustment(nppm, false, ((AAGlideslope) ((FIGlideslope) nppm.getFacilityInfo()).getAntennaArray()).getGlidePathAngleDeg(), crs_crs_width, ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getModDepth());
        } else {
            throw new UnimplementedException("VOR not implemented. ");
        }
        // Rounded to six decimals, and the newline closes the course block.
        x = x + Double.toString(SELVINIAUtil.roundToXDecimalPoints(crs_sbo_ratio, 6)) + "\n";
        return x;
    }

    /**
     * Builds the clearance block of a trace, always seven fields on one line: width, mod balance,
     * SBO phase, separation, capture angle, SBO adjustment and course-to-clearance ratio. Without
     * capture effect all seven fields are zero, so the file keeps the same shape.
     */
    private static String writeClearanceParameters(PreTraceLocalizerOrGlideslope t, NPPM nppm) throws SBOAdjustmentException, UnimplementedException, CERatioException, ComplexArithmeticException, LocatePathException {
        String x = "";
        if (((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getAntennaArray().isCaptureEffect()) {
            double clr_crs_width = t.getClrCourseWidth();
            if (clr_crs_width == 0.
                    ) {
                // Unlike the course width, this uses the absolute setback, so its sign does not
                // matter. A setback of ±10000 gives about 4.01, and the same 3..6 limits apply.
                clr_crs_width = 2. * java.lang.Math.atan2(350, -1 * java.lang.Math.abs(((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getAntennaArray().getAADataClearance().getSetBackFt())) * SELVINIAUtil.RADIANS_TO_DEGREES;
                

                if (clr_crs_width
                        < 3.) {
                    clr_crs_width = 3.;
                }
                if (clr_crs_width
                        > 6.0) {
                    clr_crs_width = 6.;
                }

            }
            x = Double.toString(clr_crs_width) + " ";
            x = x + Double.toString(t.getClrModBalance()) + " ";
            x = x + Double.toString(t.getClrSBOPhase()) + " ";
            x = x + Double.toString(t.getCrsClrSeperation()) + " ";
            x = x + Double.toString(t.getClrCapAngleDeg()) + " ";
            double clr_sbo_adj = 0.;

            if (nppm instanceof NPPMLocalizer) {
                clr_sbo_adj = EE.SBOAdjustment(nppm, true, ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getAntennaArray().getAADataClearance().getArrayRotationDeg(), clr_crs_width, ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getModDepth());
            } else if (nppm instanceof NPPMGlideslope) {
                clr_sbo_adj = EE.SBOAdjustment(nppm, true, ((AAGlideslope) ((FIGlideslope) nppm.getFacilityInfo()).getAntennaArray()).getGlidePathAngleDeg(), clr_crs_width, ((FILocalizerOrGlideslope) nppm.getFacilityInfo()).getModDepth());
                
            } else {
                throw new UnimplementedException("VOR not implemented ");
            }

            // Rounded to five decimals, one fewer than the course ratio.
            x = x + Double.toString(SELVINIAUtil.roundToXDecimalPoints(clr_sbo_adj, 5)) + " ";

            // A trace using only the Course array writes a fixed ratio of 1. Otherwise EE.ce_ratio
            // computes the ratio from the capture angle and the separation.
            if (!t.getArrayUsed().equals("Course")) {

                double crs_clr_ratio = EE.ce_ratio(nppm, t.getClrCapAngleDeg(), t.getCrsClrSeperation());

                x = x + Double.toString(SELVINIAUtil.roundToXDecimalPoints(crs_clr_ratio, 6)) + "\n";

            } else {
                x = x + "1\n";
            }

        } else {
            x = x + "0 0 0 0 0 0 0\n";
        }

        return x;
    }//end Clr
    // Header of the ILSPost input file: path, then the file prefix twice
    private static String toStringILSPostHeader(String path, String prefix) {
        return path + "\n" + prefix + "\n" + prefix + "\n";
    }
    // Placeholder lines written for a trace slot that has no data
    private static String unusedTraceData() {
        // Mirrors the line shape of a real trace: seven fields, then four, then seven, matching
        // the first trace line, the course block and the clearance block. The leading 0 takes the
        // place of the 1 that ILSPost writes for a used trace.
        String x = "0 ";                // 1
        x = x + "0 ";                        // 2
        x = x + "0 ";
        x = x + "0 ";
        x = x + "0 ";                    // 5
        x = x + "1 ";
        x = x + "0\n";                // 7
        x = x + "0 ";                        //8
        x = x + "0 ";
        x = x + "0 ";
        x = x + Double.toString(0.304
                ) + "\n";         // 11

        x = x + "0 ";
        x = x + "0 ";
        x = x + "0 ";
        x = x + "0 ";
        x = x + "0 ";

        // Double.toString(1) yields "1.0", so this field reads 1.0 rather than 1.
        x = x + Double.toString(1) + " ";
        x = x + Double.toString(.469) + "\n";
        return x;

    }

    public interface ILS_Mod3_DLL_64 extends ILS_Mod3_DLL {

        /**
         * JNA loads the library the first time the interface is used. A failed load surfaces as an
         * Error on that access, and later accesses throw again. For this reason callers catch
         * Error as well as Exception and switch to the 32-bit interface.
         */
        ILS_Mod3_DLL INSTANCE = (ILS_Mod3_DLL) Native.loadLibrary("./ILS_Mod3_64",
                ILS_Mod3_DLL.class);
    }

    public interface ILS_Mod3_DLL_32 extends ILS_Mod3_DLL {

        ILS_Mod3_DLL INSTANCE = (ILS_Mod3_DLL) Native.loadLibrary("./ILS_Mod3_32",
                ILS_Mod3_DLL.class);
    }

    public static int ILSCalc_Start(String filePrefix, String workDir, String startupDir, byte flags) {
        try {

            // Any failure of the 64-bit call, including a load failure, retries the same call on
            // the 32-bit library; a failure there is not caught. A return of 0 is what
            // runSimulation treats as a successful start.
            return ILS_Mod3_DLL_64.INSTANCE.ILSCalc_Start(filePrefix, workDir, startupDir, flags);
        } catch (Error | Exception e) {
            System.out.println("32-bit");
            return ILS_Mod3_DLL_32.INSTANCE.ILSCalc_Start(filePrefix, workDir, startupDir, flags);
        }
    }

    public static void ILSCalc_Stop() {
        try {

            ILS_Mod3_DLL_64.INSTANCE.ILSCalc_Stop();
        } catch (Error | Exception e) {
            ILS_Mod3_DLL_32.INSTANCE.ILSCalc_Stop();
        }
    }

    public static int ILSCalc_GetProgress(int[] percentComplete) {
        try {

            // JNA passes the one-element array as a pointer, so the native side can write the
            // percentage into element 0. The return value is a status code, and runSimulation
            // treats 3 as an error.
            return ILS_Mod3_DLL_64.INSTANCE.ILSCalc_GetProgress(percentComplete);
        } catch (Error | Exception e) {
            return ILS_Mod3_DLL_32.INSTANCE.ILSCalc_GetProgress(percentComplete);
        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
    }

    public static int ILSPost(String dir, NPPM nppm, String prefix, String path) {
 
        
        // The file is always named ilspost.tmp inside dir and is overwritten on each call.
        File outFile = new File(dir + "/ilspost.tmp");
        FileWriter writer = null;
        try {
            // A failed cast, like any other exception while writing, is only printed below. The
            // native ILSPost call still runs afterward.
            NPPMLocalizerOrGlidelsope local = (NPPMLocalizerOrGlidelsope) nppm;
            writer = new FileWriter(outFile);

            writer.write(toStringILSPostHeader(path, prefix));
            writer.write(local.toStringILSPostInstanceCode() + " ");
            writer.write(local.toStringILSPostCaptureEffect());
            writer.write(local.getILSPostFacilityData() + "\n");
            String x = "";
            x = x + local.toStringILSPostApproach() + " ";
            x = x + local.toStringILSPostReferenceCode() + " ";
            x = x + local.toStringILSPostDistanceCode() + "\n";
            writer.write(x);

            /////////////
            // Trace Lines
            ///////////              
            for (int i = 0; i < 4; i++) {
                // Exactly four trace slots are always written. Traces beyond the fourth are left
                // out, and missing traces get placeholder lines.
                if (i < nppm.getTraces().size()) { // then there is data for the trace
                    // A leading 1 marks the slot as used; unusedTraceData writes 0 in this place.
                    x = "1 ";
                    PreTraceLocalizerOrGlideslope t = (PreTraceLocalizerOrGlideslope) nppm.getTraces().get(i);
                    x = x + t.getOutputParamCode().toString() + " ";
                    x = x + t.toStringILSPostArraySelect() + " ";
                    x = x + t.toStringILSPostSwitchField() + " ";
                    x = x + t.toStringILSPostSwitchFilter() + " ";
                    // The differential correction comes from the NPPM, not the trace, so every
                    // used trace line carries the same value.
                    x = x + local.getDifferentialCorrection().toString() + " ";
                    x = x + t.toStringILSPostOutputParam() + "\n";
                    writer.write(x);
                    x = writeCourseParameters(t, nppm);
                    writer.write(x);
                    x = writeClearanceParameters(t, nppm);
                    writer.write(x);

                } else { // not used, filled with placeholder data
                    writer.write(unusedTraceData());
                }
            }
            writer.close();


        } catch (Exception e) {

            System.out.println("Exception Caught" + e.getMessage());
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }

        }
        int x = 0;

        try {
            // The native routine's return value becomes this method's result.
            x = ILS_Mod3_DLL_64.INSTANCE.ILSPost("./scratch");
        } catch (Error | Exception e) {
            x = ILS_Mod3_DLL_32.INSTANCE.ILSPost("./scratch");
        }
  

        return x;
    }
  

    public interface ILS_Mod3_DLL extends Library {

        public int ILSCalc_Start(String filePrefix, String workDir, String startupDir, byte flags);

        public void ILSCalc_Stop();

        public int ILSCalc_GetProgress(int[] percentComplete);

        public int ILSPost(String toDir);
    }

    /**
     * Returns null when the start call fails or progress polling reports an error; otherwise it
     * returns the results object for nppm. The path is joined directly with the prefix to locate
     * the .PTS file, so it must end with a separator.
     */
    public static SimulationResults runSimulation(String prefix, String path, NPPM nppm, JProgressBar bar) {

        byte flags = 0;
        boolean set = false;
        // Flags are always 0, and the startup directory is the current one.
        int returnValue = ILSCalc_Start(prefix, path, ".", flags);
        int x = returnValue;
        boolean success = (x == 0);
        if (x == 0) {
             
            int y[] = new int[1];
            y[0] = 0;

            // Polls without pausing until the native side reports 100 percent or more; the bar,
            // when given, shows each reading.
            while (y[0] < 100) {


                int z = ILSCalc_GetProgress(y);
                if (z == 3) {
                    System.out.println("Error in get progress");
                    JOptionPane.showMessageDialog(null, "An error has been detected in the ILS .dll's \"Get Progess\" routine.  Verify input file is correct.", "Get Progress Error", JOptionPane.ERROR_MESSAGE);
                    // Forcing the value to 100 ends the loop, and clearing success skips ILSPost
                    // so the method returns null.
                    y[0] = 100;
                    success = false;
                }

                if (bar != null) {
                    bar.setValue(y[0]);
                }

            }
        }


        if (success) {
            // Writes the post input file into ./scratch and runs the native post step before the
            // results are read.
            x = ILSPost("./scratch", nppm, prefix, path);
            SimulationResults sr = new SimulationResults(nppm);
            try {
                // A read failure is only printed, and the results object is still returned.
                sr.fromPTSFile(path + prefix + ".PTS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sr;
        } else {
            return null;
        }

    }

}
