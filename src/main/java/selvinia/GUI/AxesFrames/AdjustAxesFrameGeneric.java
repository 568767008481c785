/*
 * Builds the axis-adjustment dialog for a plot whose axes are described by descriptor strings,
 * using SELVINIAUtil to look up units, verifiers and listeners for each descriptor.
 * assignVerifiers first fills the x, primary and secondary unit combo boxes and picks the plot's
 * current units. It then creates verifiers for the six bound fields, seeded with those units and
 * the chart's current axis bounds. The update*LabelsForNewUnit methods convert the stored bounds
 * to a new unit, relabel the axis and reapply min and max. The primary axis maps to the first
 * descriptor key and range axis 0, the secondary to the second key and range axis 1.
 */
package selvinia.GUI.AxesFrames;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Listeners.ActionListenerAdjustXUnitsLength;
import selvinia.DataStructures.GraphPTS.Plots.XYPlotSELVINIA;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxesLength;
import selvinia.DataStructures.SELVINIAUtil;

import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

public class AdjustAxesFrameGeneric extends AdjustAxesFrame
{
	public AdjustAxesFrameGeneric(ChartFrameSELVINIA cfn, Plot plot)
	{
		super(cfn,plot);
	}
	
	/**
	 * Combo boxes come first because each returns the unit that the matching verifiers then record
	 * as their last valid unit.
	 */
	protected void assignVerifiers()
	{
		String xUnit = assignDomainComboBox();
		String yUnit = assignPrimaryRangeComboBox();
		String secondaryUnit = assignSecondaryRangeComboBox();
		assignDomainVerifiers(xUnit);
		assignPrimaryRangeVerifiers(yUnit);
		assignSecondaryRangeVerifiers(secondaryUnit);
	}

	/**
	 * Selects the first unit in the descriptor's list that the plot's current x unit string
	 * contains. If none matches, the plot's unit is returned and the combo keeps the model's
	 * default selection. The listener is added after the selection, so setSelectedIndex here does
	 * not fire it.
	 */
	private String assignDomainComboBox()
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		String descriptor = plot.getCurrentXAxisDescriptor();
		String[] s = SELVINIAUtil.getAllUnitsForThisDescriptor(descriptor);
		String xUnit = plot.getCurrentXAxisUnit();
		jComboBoxXAxisUnits.setModel( new DefaultComboBoxModel(s));
		for(int i=0;i<s.length;i++)
		{
			if(((XYPlotSELVINIA)this.plot).getCurrentXAxisUnit().contains(s[i]))
			{
				jComboBoxXAxisUnits.setSelectedIndex(i);
				xUnit = s[i];
				break;
			}
		}
		jComboBoxXAxisUnits.addActionListener(new ActionListenerAdjustXUnitsLength(plot, jComboBoxXAxisUnits,this));
		return xUnit;
	}

	/**
	 * The primary descriptor is the first key in the map's iteration order, and an empty map makes
	 * get(0) throw IndexOutOfBoundsException. Units are compared after alias resolution, so two
	 * spellings of one unit still select that entry. The listener is bound to axis index 0.
	 */
	private String assignPrimaryRangeComboBox()
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		Map<String,List<Integer>> descriptors = plot.getCurrentYAxisDescriptors();
		ArrayList<String> descriptorList = new ArrayList<String>(descriptors.keySet());
		String[] s = SELVINIAUtil.getAllUnitsForThisDescriptor(descriptorList.get(0));
		String yUnit = plot.getCurrentYAxisUnit().get(0);
		jComboBoxYAxisUnit.setModel( new DefaultComboBoxModel(s));
		for(int i=0;i<s.length;i++)
		{
			List<String> a = plot.getCurrentYAxisUnit();
			for(int j=0;j<a.size();j++)
			{
				if(SELVINIAUtil.resolveAllAliases(a.get(0)).equals(SELVINIAUtil.resolveAllAliases(s[i])))
				{
					jComboBoxYAxisUnit.setSelectedIndex(i);
					yUnit = s[i];
					break;
				}
			}
		}
		jComboBoxYAxisUnit.addActionListener(SELVINIAUtil.getActionListenerAdjustYAxisForThisDescriptor(descriptorList.get(0),plot,jComboBoxYAxisUnit,this,0));
		return yUnit;
	}
	
	/**
	 * With fewer than two descriptor keys, the secondary combo box gets no model or listener, and
	 * the literal "No Secondary Axis" becomes the unit given to the secondary verifiers. Otherwise
	 * the second key and unit index 1 are used, and the listener is bound to axis index 1.
	 */
	private String assignSecondaryRangeComboBox()
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		Map<String,List<Integer>> descriptors = plot.getCurrentYAxisDescriptors();
		ArrayList<String> descriptorList = new ArrayList<String>(descriptors.keySet());
		if(descriptorList.size()<2)
		{
			return "No Secondary Axis";
		} else
		{
			String[] s = SELVINIAUtil.getAllUnitsForThisDescriptor(descriptorList.get(1));
			String yUnit = plot.getCurrentYAxisUnit().get(1);
			jComboBoxSecondaryUnit.setModel( new DefaultComboBoxModel(s));
			List<String> a = plot.getCurrentYAxisUnit();
			for(int i=0;i<s.length;i++)
			{			
				for(int j=0;j<a.size();j++)
				{
					if(SELVINIAUtil.resolveAllAliases(a.get(1)).equals(SELVINIAUtil.resolveAllAliases(s[i])))
					{
						jComboBoxSecondaryUnit.setSelectedIndex(i);
						yUnit = s[i];
						break;
					}
				}
			}
			jComboBoxSecondaryUnit.addActionListener(SELVINIAUtil.getActionListenerAdjustYAxisForThisDescriptor(descriptorList.get(1),plot,jComboBoxSecondaryUnit,this,1));
			return yUnit;
		}
	}
	
	/**
	 * Each helper replaces a verifier field, so this must run before any update*LabelsForNewUnit
	 * call reads that field.
	 */
	private void assignDomainVerifiers(String unit)
	{
		assignDomainMinVerifiers(unit);
		assignDomainMaxVerifiers(unit);
	}

	private void assignPrimaryRangeVerifiers(String unit)
	{
		assignPrimaryRangeMinVerifiers(unit);
		assignPrimaryRangeMaxVerifiers(unit);
	}

	private void assignSecondaryRangeVerifiers(String unit)
	{
		assignSecondaryRangeMinVerifiers(unit);
		assignSecondaryRangeMaxVerifiers(unit);
	}
	
	/**
	 * Bounds are read from the chart panel's plot, not from this.plot. The value and unit are set
	 * before the verifier is installed and restored, so the text field shows the axis's current
	 * lower bound.
	 */
	private void assignDomainMinVerifiers(String unit)
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		xAxisMinVerifier = SELVINIAUtil.getInputVerifierForDescriptor(plot.getCurrentXAxisDescriptor(),jTextFieldXAxisMin);
		xAxisMinVerifier.setLastValidUnit(unit);
		xAxisMinVerifier.setLastValidValue(((XYPlot)parent.getChartPanel().getChart().getPlot()).getDomainAxis().getRange().getLowerBound());
		jTextFieldXAxisMin.setInputVerifier(xAxisMinVerifier);
		xAxisMinVerifier.restoreInputToLastValidValue();
	}
	
	/**
	 * Same sequence as the min helper, using the domain range's upper bound.
	 */
	private void assignDomainMaxVerifiers(String unit)
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		xAxisMaxVerifier = SELVINIAUtil.getInputVerifierForDescriptor(plot.getCurrentXAxisDescriptor(),jTextFieldXAxisMax);
		xAxisMaxVerifier.setLastValidUnit(unit);
		xAxisMaxVerifier.setLastValidValue(((XYPlot)parent.getChartPanel().getChart().getPlot()).getDomainAxis().getRange().getUpperBound());
		jTextFieldXAxisMax.setInputVerifier(xAxisMaxVerifier);
		xAxisMaxVerifier.restoreInputToLastValidValue();
	}
	
	/**
	 * Verifier type comes from the first descriptor key, and the seed value is range axis 0's
	 * lower bound.
	 */
	private void assignPrimaryRangeMinVerifiers(String unit)
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		ArrayList<String> l = new ArrayList<String>(plot.getCurrentYAxisDescriptors().keySet());
		yAxisMinVerifier = SELVINIAUtil.getInputVerifierForDescriptor(l.get(0),jTextFieldYAxisMin);
		yAxisMinVerifier.setLastValidUnit(unit);
		yAxisMinVerifier.setLastValidValue(((XYPlot)parent.getChartPanel().getChart().getPlot()).getRangeAxis(0).getRange().getLowerBound());
		jTextFieldYAxisMin.setInputVerifier(yAxisMinVerifier);
		yAxisMinVerifier.restoreInputToLastValidValue();
	}
	
	private void assignPrimaryRangeMaxVerifiers(String unit)
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		ArrayList<String> l = new ArrayList<String>(plot.getCurrentYAxisDescriptors().keySet());
		yAxisMaxVerifier = SELVINIAUtil.getInputVerifierForDescriptor(l.get(0),jTextFieldYAxisMax);
		yAxisMaxVerifier.setLastValidUnit(unit);
		yAxisMaxVerifier.setLastValidValue(((XYPlot)parent.getChartPanel().getChart().getPlot()).getRangeAxis(0).getRange().getUpperBound());
		jTextFieldYAxisMax.setInputVerifier(yAxisMaxVerifier);
		yAxisMaxVerifier.restoreInputToLastValidValue();
	}

	/**
	 * With only one descriptor the field still gets an InputVerifierAxesLength, so it is never
	 * left without a verifier. When the chart has a single range axis, no value is set, and the
	 * verifier keeps whatever last valid value it already held.
	 */
	private void assignSecondaryRangeMinVerifiers(String unit)
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		ArrayList<String> l = new ArrayList<String>(plot.getCurrentYAxisDescriptors().keySet());
		if(l.size()>1)
		{
			secondaryAxisMinVerifier = SELVINIAUtil.getInputVerifierForDescriptor(l.get(1),jTextFieldSecondaryMin);
		} else
		{
			secondaryAxisMinVerifier = new InputVerifierAxesLength(jTextFieldSecondaryMin);
		}
		secondaryAxisMinVerifier.setLastValidUnit(unit);
		if(((XYPlot)parent.getChartPanel().getChart().getPlot()).getRangeAxisCount()>1)
		{
			secondaryAxisMinVerifier.setLastValidValue(((XYPlot)parent.getChartPanel().getChart().getPlot()).getRangeAxis(1).getRange().getLowerBound());
		}
		jTextFieldSecondaryMin.setInputVerifier(secondaryAxisMinVerifier);
		secondaryAxisMinVerifier.restoreInputToLastValidValue();
	}

	/**
	 * Mirrors the min helper, using range axis 1's upper bound when that axis exists.
	 */
	private void assignSecondaryRangeMaxVerifiers(String unit)
	{
		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		ArrayList<String> l = new ArrayList<String>(plot.getCurrentYAxisDescriptors().keySet());
		if(l.size()>1)
		{
			secondaryAxisMaxVerifier = SELVINIAUtil.getInputVerifierForDescriptor(l.get(1),jTextFieldSecondaryMax);
		} else
		{
			secondaryAxisMaxVerifier = new InputVerifierAxesLength(jTextFieldSecondaryMax);
		}
		secondaryAxisMaxVerifier.setLastValidUnit(unit);
		if(((XYPlot)parent.getChartPanel().getChart().getPlot()).getRangeAxisCount()>1)
		{
			secondaryAxisMaxVerifier.setLastValidValue(((XYPlot)parent.getChartPanel().getChart().getPlot()).getRangeAxis(1).getRange().getUpperBound());
		}
		jTextFieldSecondaryMax.setInputVerifier(secondaryAxisMaxVerifier);
		secondaryAxisMaxVerifier.restoreInputToLastValidValue();
	}
	
	/**
	 * Both bounds are converted while getLastValidUnit still returns the old unit. Setting the
	 * unit first would convert from the new unit to itself. The label has no space before the
	 * bracket: descriptor "Time" with unit "s" gives "Time(s)".
	 */
	public void updateXLabelsForNewUnit(String unit)
	{
		xAxisMinVerifier.setLastValidValue(SELVINIAUtil.convert(xAxisMinVerifier.getLastValidValue(),xAxisMinVerifier.getLastValidUnit(),unit));
		xAxisMaxVerifier.setLastValidValue(SELVINIAUtil.convert(xAxisMaxVerifier.getLastValidValue(),xAxisMaxVerifier.getLastValidUnit(),unit));
		xAxisMinVerifier.setLastValidUnit(unit);
		xAxisMaxVerifier.setLastValidUnit(unit);

		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		String l = plot.getCurrentXAxisDescriptor();
		String xLabel = l+"("+unit+")";
		((XYPlot)this.plot).getDomainAxis().setLabel(xLabel);
		updateXAxisMinAndMax();
	}

	/**
	 * Same steps as the x version, applied to range axis 0 and labelled with the first descriptor
	 * key.
	 */
	public void updateYLabelsForNewUnit(String unit)
	{
		yAxisMinVerifier.setLastValidValue(SELVINIAUtil.convert(yAxisMinVerifier.getLastValidValue(),yAxisMinVerifier.getLastValidUnit(),unit));
		yAxisMaxVerifier.setLastValidValue(SELVINIAUtil.convert(yAxisMaxVerifier.getLastValidValue(),yAxisMaxVerifier.getLastValidUnit(),unit));
		yAxisMinVerifier.setLastValidUnit(unit);
		yAxisMaxVerifier.setLastValidUnit(unit);

		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		ArrayList<String> l = new ArrayList<String>(plot.getCurrentYAxisDescriptors().keySet());
		String xLabel = l.get(0)+"("+unit+")";
		((XYPlot)this.plot).getRangeAxis(0).setLabel(xLabel);
		updateYAxisMinAndMax();
	}
	
	/**
	 * Requires at least two descriptor keys: with one, l.get(1) throws IndexOutOfBoundsException
	 * after the verifiers have already been converted.
	 */
	public void updateSecondaryLabelsForNewUnit(String unit)
	{
		secondaryAxisMinVerifier.setLastValidValue(SELVINIAUtil.convert(secondaryAxisMinVerifier.getLastValidValue(),secondaryAxisMinVerifier.getLastValidUnit(),unit));
		secondaryAxisMaxVerifier.setLastValidValue(SELVINIAUtil.convert(secondaryAxisMaxVerifier.getLastValidValue(),secondaryAxisMaxVerifier.getLastValidUnit(),unit));
		secondaryAxisMinVerifier.setLastValidUnit(unit);
		secondaryAxisMaxVerifier.setLastValidUnit(unit);

		XYPlotSELVINIA plot = (XYPlotSELVINIA) this.plot;
		ArrayList<String> l = new ArrayList<String>(plot.getCurrentYAxisDescriptors().keySet());
		String xLabel = l.get(1)+"("+unit+")";
		((XYPlot)this.plot).getRangeAxis(1).setLabel(xLabel);
		updateSecondaryAxisMinAndMax();
	}
}
