/*
 * Turns the user's axis choices in the iterator selector frame into an iteration results chart. On
 * a click, actionPerformed reads the selected X and Y radio buttons. It then builds a one-axis
 * plot when only one iterator is chosen, or a two-axis plot picked by the type of the navigation
 * model. The two-axis builders reshape the selector's pair result map so each X value maps to the
 * Y iterator's value-to-results map, then hand it to the chart wrapper. Each chart opens in its
 * own packed, visible frame.
 */
package selvinia.Iterators.Widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JRadioButton;

import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;
import selvinia.DataStructures.NPPMVOR;
import selvinia.DataStructures.Traces.Results.SimulationResults;
import selvinia.Iterators.IFaceIterable;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame;
import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame2D;
import selvinia.Iterators.Widgets.Plots.IterationPlotWrapper;
import selvinia.SELVINIAApp;

import org.jfree.chart.plot.PlotOrientation;

public class ButtonIteratorPlot extends JButton implements ActionListener{
    /**
     * Supplies the axis radio buttons and the iteration results that the 2D plots read.
     */
    FrameIteratorSelector fis;
    
    public ButtonIteratorPlot(FrameIteratorSelector fis){
        this.fis = fis;
        this.setText("Plot");
        // The button is its own listener, so each click runs actionPerformed.
        this.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        System.out.println("Searching for X");
        ArrayList<JRadioButton> xAxisList;
        ArrayList<JRadioButton> yAxisList;
        xAxisList = fis.getXAxisRadioButtons();
        yAxisList = fis.getYAxisRadioButtons();
        System.out.println("X AxisList Size" + xAxisList.size());
        IFaceIterable xItr = null;
        IFaceIterable yItr = null;
        IFaceIterable singleItr = null;
        // If more than one X button is selected, the last one in list order wins; every button is
        // cast to IterableRadioButton, so the lists must hold only that type.
        for(int i=0; i<xAxisList.size(); i++){
            if(xAxisList.get(i).isSelected()){
                System.out.println(((IterableRadioButton)xAxisList.get(i)).getIterable().getClass().toString());
                xItr = ((IterableRadioButton)xAxisList.get(i)).getIterable();
            }
        }
        // Let's search the Y Axis list
        for(int j=0; j<yAxisList.size(); j++){
            if(yAxisList.get(j).isSelected()){
                yItr = ((IterableRadioButton)yAxisList.get(j)).getIterable();
            }
        }
        
        boolean useSingle = false;
        //Can't do anything if neither exists.
        if(xItr==null && yItr==null){
            return;
        }
        // When exactly one axis is chosen, that iterator becomes the single iterator; for example,
        // selecting only Y gives a single plot of the Y iterator.
        if(xItr == null){
            useSingle = true;
            singleItr = yItr;
        }else if(yItr == null){
            useSingle = true;
            singleItr = xItr;
        }
         
        if(useSingle){
            this.makeSinglePlot(singleItr);
            
            
        }else{
        
            // With both axes chosen, localizer and glideslope models share one builder, VOR has
            // its own, and any other model only logs a message.
            if((SELVINIAApp.getSELVINIAView().navModel instanceof NPPMLocalizer) ||
               (SELVINIAApp.getSELVINIAView().navModel instanceof NPPMGlideslope)){
                this.createIterationPlot2DLocalizerOrGlideslope(xItr, yItr);
            }else if(SELVINIAApp.getSELVINIAView().navModel instanceof NPPMVOR){
                this.createIterationPlot2DVOR(xItr, yItr);
            }else{
                System.err.println("No plot for this NPPM type yet.");
            }    
        }
    
    }
        
    
    private void makeSinglePlot(IFaceIterable singleItr){
        
        // The single map is looked up by iterator and read as iterator value to simulation
        // results, and its size is logged before any frame is built.
        HashMap<Object, SimulationResults> m =(HashMap<Object, SimulationResults>) SELVINIAApp.getSELVINIAView().getIteratorMaps().getSingleMapRaw().get(singleItr);
        System.out.println("Spawning iteration chart with map of size: " + m.size());
        IterationPlotChartFrame myFrame = null;
        // Only a localizer model produces a frame; the other branches log a message and leave
        // myFrame null, which the check below uses to skip showing anything.
        if(SELVINIAApp.getSELVINIAView().navModel instanceof NPPMLocalizer){
            myFrame = IterationPlotWrapper.createIterationPlotChartFrameLocalizer("Iteration results", singleItr.getLabel().getText(), "Y Axis", m, PlotOrientation.VERTICAL, false, true, true);
        }else if(SELVINIAApp.getSELVINIAView().navModel instanceof NPPMGlideslope){
            System.err.println("No iteration plot frame for glideslopes yet");
        }else if(SELVINIAApp.getSELVINIAView().navModel instanceof NPPMVOR){
            System.err.println("No iteration plot frame for VOR yet");
        }else{
            System.err.println("No iteration plot frame for " + SELVINIAApp.getSELVINIAView().navModel.getClass().toString() +" yet");
        }
        
        if(myFrame != null){
            myFrame.pack();
            myFrame.setVisible(true);
        }
    
    }
    
    /**
     * Delegates straight to the unprocessed builder, so glideslope models also get the localizer
     * 2D frame.
     */
    private void createIterationPlot2DLocalizerOrGlideslope(IFaceIterable xItr, IFaceIterable yItr) {
        /**Create a 2D chart, then pop up a window with it on screen.
         */
        
        this.createIterationPlot2DLocalizerOrGlideslopeUnprocessed(xItr,yItr);
        
    }
    
    private void createIterationPlot2DLocalizerOrGlideslopeUnprocessed(IFaceIterable xItr, IFaceIterable yItr){
        /**Collects the results for each x value at the given y iterator and shows them in a 2D chart frame.
         */
        HashMap<Object, HashMap<Object, SimulationResults>> list = new HashMap<Object, HashMap<Object, SimulationResults>>();
        
        // The pair map nests X iterator, X value, Y iterator, Y value, then results, and the loop
        // drops both iterator levels; for example, X values 0 and 1, each holding a map for yItr,
        // give a list of two entries, each a Y value to results map.
        HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> map = fis.iterables.getResults().getPairMapRaw();
        HashMap<Object, HashMap<IFaceIterable,HashMap<Object, SimulationResults>>> m = map.get(xItr);
        for(Map.Entry<Object, HashMap<IFaceIterable,HashMap<Object, SimulationResults>>> entry:m.entrySet()){
            HashMap<Object, SimulationResults> inner = entry.getValue().get(yItr);
            list.put(entry.getKey(),inner);
        }
        
        System.out.println("2D size: " + list.size());
        IterationPlotChartFrame2D myFrame = null;
        myFrame = IterationPlotWrapper.createIterationPlotChartFrame2DLocalizer("Iteration results", xItr.getLabel().getText(), yItr.getLabel().getText(), list, PlotOrientation.VERTICAL, false, true, true);
        myFrame.pack();
        myFrame.setVisible(true);
    }

    /**
     * Reshapes the results the same way as the localizer builder; only the chart factory differs.
     */
    private void createIterationPlot2DVOR(IFaceIterable xItr, IFaceIterable yItr) {
        /**Collects the results for each x value at the given y iterator and shows them in a 2D VOR chart frame.
         */
        HashMap<Object, HashMap<Object, SimulationResults>> list = new HashMap<Object, HashMap<Object, SimulationResults>>();
        
        HashMap<IFaceIterable, HashMap<Object, HashMap<IFaceIterable, HashMap<Object, SimulationResults>>>> map = fis.iterables.getResults().getPairMapRaw();
        HashMap<Object, HashMap<IFaceIterable,HashMap<Object, SimulationResults>>> m = map.get(xItr);
        for(Map.Entry<Object, HashMap<IFaceIterable,HashMap<Object, SimulationResults>>> entry:m.entrySet()){
            HashMap<Object, SimulationResults> inner = entry.getValue().get(yItr);
            list.put(entry.getKey(),inner);
        }
       
        System.out.println("2D size: " + list.size());
        IterationPlotChartFrame2D myFrame = null;
        
        myFrame = IterationPlotWrapper.createIterationPlotChartFrame2DVOR("Iteration results", xItr.getLabel().getText(), yItr.getLabel().getText(),  list, PlotOrientation.VERTICAL, false, true, true);
        
        myFrame.pack();
        myFrame.setVisible(true);
        
    }
}
