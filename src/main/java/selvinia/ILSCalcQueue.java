/*
 * Holds pending simulation jobs in insertion order and runs them one at a time until the list is
 * empty or cancel() is called. process() calls innerLoop repeatedly. innerLoop hands the head
 * entry to its own NPPM and shows an error dialog for a null or zero-point result. Otherwise it
 * passes the results to the entry's callback, and in every case it then drops the head. The
 * canceled flag is checked only between jobs, so a running job finishes first.
 */
package selvinia;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.Traces.Results.SimulationResults;

public class ILSCalcQueue {
    protected volatile boolean canceled = false;

    public void cancel(){
        System.err.println("Canceled.");
        canceled = true;
    }

    public synchronized boolean getCancelled(){
        return canceled;
    }

    public class CalcInstance{
        public String path;
        public String prefix;
        public NPPM nppm;
        public CalcCallbackEntity cce;

        public CalcInstance(String path, String prefix, NPPM nppm, CalcCallbackEntity cce){
            this.path = path;
            this.prefix = prefix;
            this.nppm = nppm;
            this.cce = cce;
        }
    }

    ArrayList<CalcInstance> queue = new ArrayList<CalcInstance>();

    public void addToQueue(String path, String prefix, NPPM nppm, CalcCallbackEntity cce){
        queue.add(new CalcInstance(path, prefix, nppm, cce));
    }

    protected void removeFromQueue(){
        queue.remove(0);
    }

    protected boolean notEmpty(){
        return (queue.size() >= 1);
    }

    protected SimulationResults process(CalcInstance c){
        return c.nppm.processCalculationInstance(c);
    }

    public boolean process(){

        while (notEmpty() && (!getCancelled())){
            innerLoop();
            Thread.yield();
        }

        // Returns true when every queued job was handled and false when cancellation left jobs
        // behind. canceled is never cleared in this class, so later calls return false at once
        // while jobs remain.
        if (notEmpty() == true){
            return false;
        } else {
            return true;
        }
    }

    
    protected synchronized void innerLoop(){
        System.out.println("Inner loop.");
       SimulationResults sr = process(queue.get(0));
       if (sr == null){
            //ERROR HAS OCCURED
            System.err.println("Error in .dll");
            JOptionPane.showMessageDialog(null, "An error has been detected in the DLL.  Verify input file is correct.", "DLL Error", JOptionPane.ERROR_MESSAGE);
       } else {
            System.out.println("Processing sr with points: " + sr.getNumFlightPoints());
           if (sr.getNumFlightPoints() == 0){
               JOptionPane.showMessageDialog(null, "A simulation has completed with 0 input points..  Verify input file is correct.", "Input Error", JOptionPane.ERROR_MESSAGE);
           } else {
            // The last argument is read from the application view when the callback runs; it is
            // not stored with the entry.
            queue.get(0).cce.CalcCallback(sr, queue.get(0).prefix, queue.get(0).path, SELVINIAApp.getSELVINIAView().getDefaultReference0());
           }
       }

       // Runs after errors too, so a failed job is discarded rather than retried.
       removeFromQueue();
    }

}
