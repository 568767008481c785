package selvinia.GUI.AxesFrames;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import selvinia.DataStructures.GraphPTS.Frames.ChartFrameSELVINIA;
import selvinia.DataStructures.GraphPTS.Listeners.ActionListenerUpdateXAxis;
import selvinia.DataStructures.GraphPTS.Listeners.ActionListenerUpdateYAxis;
import selvinia.DataStructures.GraphPTS.Listeners.CLAdjustAxes;
import selvinia.DataStructures.GraphPTS.Verifiers.InputVerifierAxes;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

/**
 * Frame that adjusts the axes of a chart: the minimum, maximum and unit of the
 * X axis, the (primary) Y axis and, where the plot has one, the secondary Y
 * axis.
 * 
 * Each min/max text field is checked by an InputVerifierAxes that the
 * subclass assigns in assignVerifiers(), together with the unit combo boxes
 * and their listeners. The verifier keeps the field's last valid value in the
 * unit the plot currently shows, which is the value an axis bound is set to.
 * Pressing enter in a field (or leaving it) applies all the fields (see
 * CLAdjustAxes); each row's Apply button applies that row.
 * 
 * The plot's data is converted when a unit changes (ActionListenerAdjust*Units),
 * and the subclass converts the verifiers; the update*LabelsForNewUnit methods
 * here then put the axis back on the converted bounds.
 */
public abstract class AdjustAxesFrame extends JFrame
{
	/** the chart frame whose axes are adjusted */
	protected ChartFrameSELVINIA parent;
	/** the plot of that chart frame */
	protected Plot plot;

	protected InputVerifierAxes xAxisMinVerifier;
	protected InputVerifierAxes xAxisMaxVerifier;
	protected InputVerifierAxes yAxisMinVerifier;
	protected InputVerifierAxes yAxisMaxVerifier;
	/** null where the frame does not handle a secondary axis */
	protected InputVerifierAxes secondaryAxisMinVerifier;
	protected InputVerifierAxes secondaryAxisMaxVerifier;

	/**
	 * Creates the frame for the given chart frame and plot
	 * @param cfn - the chart frame whose axes are adjusted
	 * @param plot - the plot of that chart frame
	 */
	public AdjustAxesFrame(ChartFrameSELVINIA cfn, Plot plot)
	{
		super("Adjust Axes");
		this.parent = cfn;
		this.plot = plot;
		initComponents();
		assignVerifiers();
		assignControllers();
		setSecondaryAxisEnabled(hasSecondaryAxis());
		pack();
		setLocationRelativeTo(cfn);
	}

	/**
	 * Fills the unit combo boxes, adds their unit listeners, and assigns the
	 * verifiers of the min/max fields, starting from the plot's current bounds
	 */
	protected abstract void assignVerifiers();

	/**
	 * Applies the fields when enter is pressed in one, or when it loses focus
	 */
	private void assignControllers()
	{
		addController(jTextFieldXAxisMin, xAxisMinVerifier);
		addController(jTextFieldXAxisMax, xAxisMaxVerifier);
		addController(jTextFieldYAxisMin, yAxisMinVerifier);
		addController(jTextFieldYAxisMax, yAxisMaxVerifier);
		addController(jTextFieldSecondaryMin, secondaryAxisMinVerifier);
		addController(jTextFieldSecondaryMax, secondaryAxisMaxVerifier);
	}

	private void addController(JTextField field, InputVerifierAxes verifier)
	{
		if(verifier != null)
		{
			field.addActionListener(new CLAdjustAxes(this, field));
		}
	}

	/**
	 * @return true if the plot has a secondary Y axis and this frame has
	 * verifiers for it
	 */
	protected boolean hasSecondaryAxis()
	{
		return getAxis(Axis.SECONDARY) != null
				&& secondaryAxisMinVerifier != null
				&& secondaryAxisMaxVerifier != null;
	}

	private void setSecondaryAxisEnabled(boolean enabled)
	{
		jLabelSecondaryAxis.setEnabled(enabled);
		jTextFieldSecondaryMin.setEnabled(enabled);
		jTextFieldSecondaryMax.setEnabled(enabled);
		jComboBoxSecondaryUnit.setEnabled(enabled);
		jButtonUpdateSecondaryAxis.setEnabled(enabled);
		if(!enabled)
		{
			jTextFieldSecondaryMin.setText("");
			jTextFieldSecondaryMax.setText("");
		}
	}

	/** the axes this frame adjusts */
	private enum Axis { X, Y, SECONDARY }

	/**
	 * @return the plot's axis of the given kind, or null if it has none
	 */
	private ValueAxis getAxis(Axis which)
	{
		if(!(plot instanceof XYPlot))
		{
			return null;
		}
		XYPlot xyPlot = (XYPlot) plot;
		switch(which)
		{
			case X:
				return xyPlot.getDomainAxis();
			case Y:
				return xyPlot.getRangeAxis(0);
			default:
				return (xyPlot.getRangeAxisCount() > 1) ? xyPlot.getRangeAxis(1) : null;
		}
	}

	/*
	 * Setting the axis bounds from the fields
	 */

	public void UpdateXAxisMax()
	{
		updateBound(Axis.X, jTextFieldXAxisMax, xAxisMaxVerifier, true);
	}

	public void updateXAxisMin()
	{
		updateBound(Axis.X, jTextFieldXAxisMin, xAxisMinVerifier, false);
	}

	public void UpdateYAxisMax()
	{
		updateBound(Axis.Y, jTextFieldYAxisMax, yAxisMaxVerifier, true);
	}

	public void UpdateYAxisMin()
	{
		updateBound(Axis.Y, jTextFieldYAxisMin, yAxisMinVerifier, false);
	}

	public void UpdateSecondaryAxisMax()
	{
		updateBound(Axis.SECONDARY, jTextFieldSecondaryMax, secondaryAxisMaxVerifier, true);
	}

	public void UpdateSecondaryAxisMin()
	{
		updateBound(Axis.SECONDARY, jTextFieldSecondaryMin, secondaryAxisMinVerifier, false);
	}

	/**
	 * Takes the value typed in a min or max field and sets the axis to the
	 * range between the min and max fields. A range whose min is not below its
	 * max is refused: the field goes back to the axis' bound.
	 */
	private void updateBound(Axis which, JTextField field, InputVerifierAxes verifier, boolean upper)
	{
		ValueAxis axis = getAxis(which);
		InputVerifierAxes minVerifier = getVerifier(which, false);
		InputVerifierAxes maxVerifier = getVerifier(which, true);
		if(axis == null || minVerifier == null || maxVerifier == null)
		{
			return;
		}
		commit(field, verifier);
		double min = minVerifier.getLastValidValue();
		double max = maxVerifier.getLastValidValue();
		if(min < max)
		{
			if(min != axis.getLowerBound() || max != axis.getUpperBound())
			{
				axis.setRange(min, max);
			}
		}
		else
		{
			Toolkit.getDefaultToolkit().beep();
			verifier.setLastValidValue(upper ? axis.getUpperBound() : axis.getLowerBound());
			verifier.restoreInputToLastValidValue();
		}
	}

	private InputVerifierAxes getVerifier(Axis which, boolean upper)
	{
		switch(which)
		{
			case X:
				return upper ? xAxisMaxVerifier : xAxisMinVerifier;
			case Y:
				return upper ? yAxisMaxVerifier : yAxisMinVerifier;
			default:
				return upper ? secondaryAxisMaxVerifier : secondaryAxisMinVerifier;
		}
	}

	/**
	 * Makes the verifier take the field's text if it is valid, or puts the
	 * last valid value back in the field if it is not
	 */
	private void commit(JTextField field, InputVerifierAxes verifier)
	{
		if(verifier.verify(field))
		{
			verifier.shouldYieldFocus(field);
		}
		else
		{
			verifier.restoreInputToLastValidValue();
		}
	}

	/*
	 * Unit changes: the plot's data and the verifiers are already converted,
	 * the axis follows them
	 */

	public void updateXAxisMinAndMax()
	{
		updateMinAndMax(Axis.X);
	}

	public void updateYAxisMinAndMax()
	{
		updateMinAndMax(Axis.Y);
	}

	public void updateSecondaryAxisMinAndMax()
	{
		updateMinAndMax(Axis.SECONDARY);
	}

	/**
	 * Shows the verifiers' values in their fields and sets the axis to them
	 */
	private void updateMinAndMax(Axis which)
	{
		ValueAxis axis = getAxis(which);
		InputVerifierAxes minVerifier = getVerifier(which, false);
		InputVerifierAxes maxVerifier = getVerifier(which, true);
		if(axis == null || minVerifier == null || maxVerifier == null)
		{
			return;
		}
		minVerifier.restoreInputToLastValidValue();
		maxVerifier.restoreInputToLastValidValue();
		double min = minVerifier.getLastValidValue();
		double max = maxVerifier.getLastValidValue();
		if(min < max)
		{
			axis.setRange(min, max);
		}
	}

	/**
	 * Called by the X unit listener once the plot's data is in the new unit;
	 * subclasses convert their verifiers and set the label first
	 * @param unit - the new unit
	 */
	public void updateXLabelsForNewUnit(String unit)
	{
		updateXAxisMinAndMax();
	}

	/**
	 * Called by the Y unit listener once the plot's data is in the new unit;
	 * subclasses convert their verifiers and set the label first
	 * @param unit - the new unit
	 */
	public void updateYLabelsForNewUnit(String unit)
	{
		updateYAxisMinAndMax();
	}

	/**
	 * Called by the secondary Y unit listener once the plot's data is in the
	 * new unit; subclasses convert their verifiers and set the label first
	 * @param unit - the new unit
	 */
	public void updateSecondaryLabelsForNewUnit(String unit)
	{
		updateSecondaryAxisMinAndMax();
	}

	private void jButtonUpdateSecondaryAxisActionPerformed(ActionEvent evt)
	{
		UpdateSecondaryAxisMax();
		UpdateSecondaryAxisMin();
	}

	private void jButtonCloseActionPerformed(ActionEvent evt)
	{
		dispose();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents()
	{
		jLabelMin = new JLabel();
		jLabelMax = new JLabel();
		jLabelUnits = new JLabel();
		jLabelXAxis = new JLabel();
		jLabelYAxis = new JLabel();
		jLabelSecondaryAxis = new JLabel();
		jTextFieldXAxisMin = new JTextField();
		jTextFieldXAxisMax = new JTextField();
		jTextFieldYAxisMin = new JTextField();
		jTextFieldYAxisMax = new JTextField();
		jTextFieldSecondaryMin = new JTextField();
		jTextFieldSecondaryMax = new JTextField();
		jComboBoxXAxisUnits = new JComboBox<>();
		jComboBoxYAxisUnit = new JComboBox<>();
		jComboBoxSecondaryUnit = new JComboBox<>();
		jButtonUpdateXAxis = new JButton();
		jButtonUpdateYAxis = new JButton();
		jButtonUpdateSecondaryAxis = new JButton();
		jButtonClose = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setName("AdjustAxesFrame"); // NOI18N

		jLabelMin.setText("Minimum");
		jLabelMin.setName("jLabelMin"); // NOI18N

		jLabelMax.setText("Maximum");
		jLabelMax.setName("jLabelMax"); // NOI18N

		jLabelUnits.setText("Units");
		jLabelUnits.setName("jLabelUnits"); // NOI18N

		jLabelXAxis.setText("X Axis");
		jLabelXAxis.setName("jLabelXAxis"); // NOI18N

		jLabelYAxis.setText("Y Axis");
		jLabelYAxis.setName("jLabelYAxis"); // NOI18N

		jLabelSecondaryAxis.setText("Secondary Y Axis");
		jLabelSecondaryAxis.setName("jLabelSecondaryAxis"); // NOI18N

		jTextFieldXAxisMin.setColumns(10);
		jTextFieldXAxisMin.setName("jTextFieldXAxisMin"); // NOI18N

		jTextFieldXAxisMax.setColumns(10);
		jTextFieldXAxisMax.setName("jTextFieldXAxisMax"); // NOI18N

		jTextFieldYAxisMin.setColumns(10);
		jTextFieldYAxisMin.setName("jTextFieldYAxisMin"); // NOI18N

		jTextFieldYAxisMax.setColumns(10);
		jTextFieldYAxisMax.setName("jTextFieldYAxisMax"); // NOI18N

		jTextFieldSecondaryMin.setColumns(10);
		jTextFieldSecondaryMin.setName("jTextFieldSecondaryMin"); // NOI18N

		jTextFieldSecondaryMax.setColumns(10);
		jTextFieldSecondaryMax.setName("jTextFieldSecondaryMax"); // NOI18N

		jComboBoxXAxisUnits.setName("jComboBoxXAxisUnits"); // NOI18N
		jComboBoxYAxisUnit.setName("jComboBoxYAxisUnit"); // NOI18N
		jComboBoxSecondaryUnit.setName("jComboBoxSecondaryUnit"); // NOI18N

		jButtonUpdateXAxis.setText("Apply");
		jButtonUpdateXAxis.setName("jButtonUpdateXAxis"); // NOI18N
		jButtonUpdateXAxis.addActionListener(new ActionListenerUpdateXAxis(this));

		jButtonUpdateYAxis.setText("Apply");
		jButtonUpdateYAxis.setName("jButtonUpdateYAxis"); // NOI18N
		jButtonUpdateYAxis.addActionListener(new ActionListenerUpdateYAxis(this));

		jButtonUpdateSecondaryAxis.setText("Apply");
		jButtonUpdateSecondaryAxis.setName("jButtonUpdateSecondaryAxis"); // NOI18N
		jButtonUpdateSecondaryAxis.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonUpdateSecondaryAxisActionPerformed(evt);
			}
		});

		jButtonClose.setText("Close");
		jButtonClose.setName("jButtonClose"); // NOI18N
		jButtonClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCloseActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabelXAxis)
								.addComponent(jLabelYAxis)
								.addComponent(jLabelSecondaryAxis))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabelMin)
								.addComponent(jTextFieldXAxisMin, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
								.addComponent(jTextFieldYAxisMin, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
								.addComponent(jTextFieldSecondaryMin, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabelMax)
								.addComponent(jTextFieldXAxisMax, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
								.addComponent(jTextFieldYAxisMax, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
								.addComponent(jTextFieldSecondaryMax, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabelUnits)
								.addComponent(jComboBoxXAxisUnits, 0, 130, Short.MAX_VALUE)
								.addComponent(jComboBoxYAxisUnit, 0, 130, Short.MAX_VALUE)
								.addComponent(jComboBoxSecondaryUnit, 0, 130, Short.MAX_VALUE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jButtonUpdateXAxis)
								.addComponent(jButtonUpdateYAxis)
								.addComponent(jButtonUpdateSecondaryAxis)
								.addComponent(jButtonClose))
						.addContainerGap())
				);
		layout.linkSize(SwingConstants.HORIZONTAL, new java.awt.Component[] {jButtonClose, jButtonUpdateSecondaryAxis, jButtonUpdateXAxis, jButtonUpdateYAxis});
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(jLabelMin)
								.addComponent(jLabelMax)
								.addComponent(jLabelUnits))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(jLabelXAxis)
								.addComponent(jTextFieldXAxisMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jTextFieldXAxisMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jComboBoxXAxisUnits, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jButtonUpdateXAxis))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(jLabelYAxis)
								.addComponent(jTextFieldYAxisMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jTextFieldYAxisMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jComboBoxYAxisUnit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jButtonUpdateYAxis))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(jLabelSecondaryAxis)
								.addComponent(jTextFieldSecondaryMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jTextFieldSecondaryMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jComboBoxSecondaryUnit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jButtonUpdateSecondaryAxis))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jButtonClose)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		pack();
	}

	// Variables declaration
	protected JLabel jLabelMin;
	protected JLabel jLabelMax;
	protected JLabel jLabelUnits;
	protected JLabel jLabelXAxis;
	protected JLabel jLabelYAxis;
	protected JLabel jLabelSecondaryAxis;
	protected JTextField jTextFieldXAxisMin;
	protected JTextField jTextFieldXAxisMax;
	protected JTextField jTextFieldYAxisMin;
	protected JTextField jTextFieldYAxisMax;
	protected JTextField jTextFieldSecondaryMin;
	protected JTextField jTextFieldSecondaryMax;
	protected JComboBox<String> jComboBoxXAxisUnits;
	protected JComboBox<String> jComboBoxYAxisUnit;
	protected JComboBox<String> jComboBoxSecondaryUnit;
	protected JButton jButtonUpdateXAxis;
	protected JButton jButtonUpdateYAxis;
	protected JButton jButtonUpdateSecondaryAxis;
	protected JButton jButtonClose;
	// End of variables declaration
}
