/*
 * Chart panel for ILS localizer and glideslope plots that lets the user pick the tolerance
 * category with the 1, 2 and 3 keys. On each key press it reads the model's flight parameters and
 * facility info to decide which category fits: front or back course; aligned, offset or LDA
 * localizer; or localizer only. It then sets that category on the chart, writes a matching
 * secondary title and fires a chart change so the panel refreshes. The casts assume an
 * XYLineChartSELVINIA chart with a DoubleTitle, FPILS3Approach flight parameters and, for a
 * localizer, an FILocalizer with an AALocalizer antenna array.
 */
package selvinia.DataStructures.GraphPTS.Panels.ILS;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import selvinia.DataStructures.FacilityInfo.AntennaArray.AALocalizer;
import selvinia.DataStructures.FacilityInfo.FILocalizer;
import selvinia.DataStructures.FlightParameters.FPILS3Approach;
import selvinia.DataStructures.GraphPTS.Charts.DoubleTitle;
import selvinia.DataStructures.GraphPTS.Charts.XYLineChartSELVINIA;
import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Panels.ChartPanelSELVINIA;
import selvinia.DataStructures.GraphPTS.ZoneRangeCalculator;
import selvinia.DataStructures.NPPM;
import selvinia.DataStructures.NPPMGlideslope;
import selvinia.DataStructures.NPPMLocalizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.event.ChartChangeEvent;

public class ChartPanelNAVAIDILS3 
            extends ChartPanelSELVINIA
            implements KeyListener
{
    
    public ChartPanelNAVAIDILS3(ChartFrameSELVINIA parentFrame,
            JFreeChart           chart,
            NPPM nppm)
    {
        super(  parentFrame,
                chart,
                nppm);
        this.nppm = nppm;
        
        // Focus is needed before Swing delivers the key presses that drive category switching in
        // keyPressed.
        this.setFocusable(true);
        this.addKeyListener(this);
        
        System.out.println("Panel info");
        System.out.println(this.getComponents().length);
        for(int i = 0; i < this.getComponents().length;i++)
            System.out.println(this.getComponents()[i].getClass().toString());
        
    }
    
    @Override
    public void keyPressed(KeyEvent k)
    {
        System.out.println("ChartPanelNAVAIDILS3::KeyPressed");
        // Starts empty with CATI as the default category; for a localizer the prefix is added
        // first so key 1 can append the variant, e.g. "Localizer - " + "Offset Localizer".
        String title = "";
        ZoneRangeCalculator.Category category = ZoneRangeCalculator.Category.CATI;
        if(this.nppm instanceof NPPMLocalizer)
            title += "Localizer - ";
        
        // VK_1 to VK_3 are the main-row digit keys, not the keypad. Any other key leaves the title
        // empty or at the bare prefix, so no title is set, but the change event below still fires.
        switch(k.getKeyCode())
        {
            case KeyEvent.VK_1:
                if(this.nppm instanceof NPPMLocalizer)
                {
                    // Back course is handled only for the localizer. The array checks run aligned,
                    // offset, then LDA, so the first one that returns true wins.
                    if(((FPILS3Approach)this.nppm.getFlightParameters()).isApproachTypeFrontCourse())
                    {
                        if(((AALocalizer)((FILocalizer)this.nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer())
                        {
                            if(!((FILocalizer)this.nppm.getFacilityInfo()).isLocalizerOnly())
                            {
                                title += "Category I";
                                category = ZoneRangeCalculator.Category.CATI;
                            }
                            else
                            {
                                title += "Localizer Only";
                                category = ZoneRangeCalculator.Category.LOCALIZER_ONLY;
                            }
                        }
                        else if(((AALocalizer)((FILocalizer)this.nppm.getFacilityInfo()).getAntennaArray()).isOffsetLocalizer())
                        {
                            title += "Offset Localizer";
                            category = ZoneRangeCalculator.Category.OFFSET;
                        }
                        else if(((AALocalizer)((FILocalizer)this.nppm.getFacilityInfo()).getAntennaArray()).isLDALocalizer())
                        {
                            title += "LDA";
                            category = ZoneRangeCalculator.Category.LDA;
                        }
                        else
                        {
                            // On no match the category stays at the CATI default and the title
                            // stays "Localizer - ". Both are still applied just below, which
                            // bypasses the guard at the end of the method.
                            System.out.println("Warning: No Category Match Found for this Facility");
                        }
                    }
                    else
                    {
                        title += "Back Course";
                        category = ZoneRangeCalculator.Category.BACK_COURSE;
                    }
                    ((XYLineChartSELVINIA)this.getChart()).setCategory(category);
                    ((DoubleTitle)((XYLineChartSELVINIA)this.getChart()).getTitle()).setSecondaryTitle(title);
                }
                else if(this.nppm instanceof NPPMGlideslope)
                {
                    // A glideslope on a back course approach gets no change, whichever key is
                    // pressed.
                    if(((FPILS3Approach)this.nppm.getFlightParameters()).isApproachTypeFrontCourse())
                    {
                        ((XYLineChartSELVINIA)this.getChart()).setCategory(ZoneRangeCalculator.Category.CATI);
                        title = "Glideslope - Category I";
                    }
                }
                break;
                
            case KeyEvent.VK_2:
                if(this.nppm instanceof NPPMLocalizer)
                {
                    // Category II and III are offered only for an aligned front-course localizer.
                    // For offset, LDA and back course the title stays at the bare prefix, so the
                    // final guard skips it and the category is left unchanged.
                    if(((FPILS3Approach)this.nppm.getFlightParameters()).isApproachTypeFrontCourse() &&
                        ((AALocalizer)((FILocalizer)this.nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer())
                    {
                        ((XYLineChartSELVINIA)this.getChart()).setCategory(ZoneRangeCalculator.Category.CATII);
                        // Plain assignment replaces the "Localizer - " prefix with the full title.
                        title = "Localizer - Category II";
                    }
                }
                else if(this.nppm instanceof NPPMGlideslope)
                {
                    if(((FPILS3Approach)this.nppm.getFlightParameters()).isApproachTypeFrontCourse())
                    {
                        ((XYLineChartSELVINIA)this.getChart()).setCategory(ZoneRangeCalculator.Category.CATII);
                        title = "Glideslope - Category II";
                    }
                }
                break;
            case KeyEvent.VK_3:
                if(this.nppm instanceof NPPMLocalizer)
                {
                    if(((FPILS3Approach)this.nppm.getFlightParameters()).isApproachTypeFrontCourse() &&
                        ((AALocalizer)((FILocalizer)this.nppm.getFacilityInfo()).getAntennaArray()).isAlignedLocalizer())
                    {
                        ((XYLineChartSELVINIA)this.getChart()).setCategory(ZoneRangeCalculator.Category.CATIII);
                        title = "Localizer - Category III";
                    }
                }
                else if(this.nppm instanceof NPPMGlideslope)
                {
                    if(((FPILS3Approach)this.nppm.getFlightParameters()).isApproachTypeFrontCourse())
                    {
                        ((XYLineChartSELVINIA)this.getChart()).setCategory(ZoneRangeCalculator.Category.CATIII);
                        title = "Glideslope - Category III";
                    }
                }
                break;
        }
        
        // Skips the title update when no branch chose one, i.e. an unhandled key or a localizer
        // case that left only the prefix.
        if(!title.isEmpty() && !title.equals("Localizer - "))
            ((DoubleTitle)((XYLineChartSELVINIA)this.getChart()).getTitle()).setSecondaryTitle(title);
        // Calls chartChanged with this panel as source; in JFreeChart's ChartPanel this triggers a
        // repaint, so a new category shows even when the title is unchanged.
        chartChanged(new ChartChangeEvent(this));
    }
    
    @Override
    public void keyReleased(KeyEvent k)
    {
        
    }
    
    @Override
    public void keyTyped(KeyEvent k)
    {
        
    }
    
    @Override
    public void mouseReleased(MouseEvent e)
    {
        super.mouseReleased(e);
    }
}
