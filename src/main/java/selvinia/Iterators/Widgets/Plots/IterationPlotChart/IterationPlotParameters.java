/*
 * Lets the user edit the title, the sub-title, and each axis's label and range on the chart shown
 * in the parent frame's chart panel. The constructor builds the widgets and then fills them from
 * the chart. OK runs applyToChart, which checks both typed ranges before it changes anything, then
 * sets the titles and axes. On success it records that the chart was applied and hides the dialog.
 * Errors appear in a red status line and leave the dialog open. The sub-title text is also kept in
 * the parent's strSubTitle, which seeds the field when the chart has no text sub-title.
 */
package selvinia.Iterators.Widgets.Plots.IterationPlotChart;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import selvinia.Iterators.Widgets.Plots.ChartFrames.IterationPlotChartFrame2D;
import selvinia.SELVINIAApp;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.title.Title;

/**
 * Dialog that sets the parameters of a 2D iteration plot: the chart's title and
 * sub-title, and the label and range of each axis. It is opened from the plot's
 * pop-up menu ("Plot Parameters"); the frame redraws the chart once it closes.
 * 
 * The dialog changes the chart only when the user confirms. The ranges are typed
 * as a minimum and a maximum: the iteration points are painted over the plot by a
 * PlotChartRenderer and are not in the plot's dataset, so an automatic range could
 * not fit them.
 */
public class IterationPlotParameters extends javax.swing.JDialog
{
	/**
	 * The frame whose chart panel supplies the chart. Its strSubTitle is read by loadFromChart and
	 * written by applyToChart.
	 */
	IterationPlotChartFrame2D parent;

	/**
	 * True once the user has confirmed and the chart has been changed.
	 */
	boolean applied = false;

	/**
	 * The order matters: initComponents creates the text fields that loadFromChart writes, and it
	 * ends with pack(). So the dialog already has its size when setLocationRelativeTo centres it
	 * on the frame.
	 */
	public IterationPlotParameters(IterationPlotChartFrame2D parent, boolean modal)
	{
		super(parent, modal);
		this.parent = parent;
		initComponents();
		loadFromChart();
		setLocationRelativeTo(parent);
	}

	/**
	 * @return true if the user confirmed and the chart was changed
	 */
	public boolean isApplied()
	{
		return applied;
	}

	/**
	 * @return the chart shown by the frame, or null
	 */
	JFreeChart getChart()
	{
		// A missing frame or chart panel yields null. Every caller checks for that before touching
		// the chart.
		if(parent == null || parent.getChartPanel() == null)
			return null;
		return parent.getChartPanel().getChart();
	}

	XYPlot getXYPlot()
	{
		JFreeChart chart = getChart();
		// instanceof is false for a null plot, so this single test also covers a chart without a
		// plot.
		if(chart == null || !(chart.getPlot() instanceof XYPlot))
			return null;
		return (XYPlot) chart.getPlot();
	}

	/**
	 * The chart's first text sub-title (the legend is a sub-title too, but not a text one).
	 */
	static TextTitle getTextSubtitle(JFreeChart chart)
	{
		// Returns null when there is no text sub-title. applyToChart then adds one at index 0,
		// ahead of the other sub-titles.
		for(int i = 0; i < chart.getSubtitleCount(); i++)
		{
			Title t = chart.getSubtitle(i);
			if(t instanceof TextTitle)
				return (TextTitle) t;
		}
		return null;
	}

	/**
	 * Fills the fields from the chart.
	 */
	void loadFromChart()
	{
		JFreeChart chart = getChart();
		if(chart == null)
			return;

		// The title can be null, because applyToChart removes it when the typed title is blank.
		if(chart.getTitle() != null)
			jTxtTitle.setText(chart.getTitle().getText());

		TextTitle subtitle = getTextSubtitle(chart);
		// With no text sub-title on the chart, the field falls back to the text kept in the frame.
		// After a blank sub-title was applied, that text is "".
		if(subtitle != null)
			jTxtSubtitle.setText(subtitle.getText());
		else if(parent.strSubTitle != null)
			jTxtSubtitle.setText(parent.strSubTitle);

		XYPlot plot = getXYPlot();
		// If the plot is not an XYPlot, the title fields are still filled but the axis fields stay
		// empty.
		if(plot == null)
			return;
		loadAxis(plot.getDomainAxis(), jTxtXLabel, jTxtXMin, jTxtXMax);
		loadAxis(plot.getRangeAxis(), jTxtYLabel, jTxtYMin, jTxtYMax);
	}

	void loadAxis(ValueAxis axis, javax.swing.JTextField label, javax.swing.JTextField min,
			javax.swing.JTextField max)
	{
		if(axis == null)
			return;
		label.setText(axis.getLabel());
		// Double.toString can give forms like "1.0E-4" for small bounds. Double.parseDouble in
		// readBound accepts them, so unchanged fields read back as the same values.
		min.setText(Double.toString(axis.getLowerBound()));
		max.setText(Double.toString(axis.getUpperBound()));
	}

	/**
	 * Reads a bound typed by the user.
	 * @return the value, or null (and a message in the status line) if it is not a number
	 */
	Double readBound(javax.swing.JTextField field, String what)
	{
		try
		{
			// A decimal comma is turned into a point, so "3,5" reads as 3.5. A thousands
			// separator, as in "1,000.5", becomes "1.000.5" and is rejected.
			double d = Double.parseDouble(field.getText().trim().replace(",", "."));
			// parseDouble accepts the words "NaN" and "Infinity". They are sent through the same
			// not-a-number message as any other bad text.
			if(Double.isNaN(d) || Double.isInfinite(d))
				throw new NumberFormatException();
			return d;
		}
		catch(NumberFormatException e)
		{
			// The message quotes the field's text as typed, untrimmed.
			jLabelStatus.setText(what + " is not a number: '" + field.getText() + "'");
			// Moves the caret to the bad field so the user can correct it at once.
			field.requestFocusInWindow();
			return null;
		}
	}

	/**
	 * Checks the typed ranges and sets everything on the chart.
	 * @return false, with a message in the status line, if a range is not valid
	 */
	boolean applyToChart()
	{
		JFreeChart chart = getChart();
		XYPlot plot = getXYPlot();
		if(chart == null || plot == null)
		{
			jLabelStatus.setText("There is no chart to change.");
			return false;
		}

		// Both ranges are read before anything on the chart changes, so a bad y bound leaves the
		// title and axes untouched. A bad x bound stops here, before y is read, so only one
		// message is shown at a time.
		double[] x = readRange(jTxtXMin, jTxtXMax, "X axis");
		if(x == null)
			return false;
		double[] y = readRange(jTxtYMin, jTxtYMax, "Y axis");
		if(y == null)
			return false;

		String title = jTxtTitle.getText();
		// A blank title removes the chart's title. The cast picks the setTitle(TextTitle)
		// overload, because a bare null would match both setTitle(String) and setTitle(TextTitle).
		if(title == null || title.trim().isEmpty())
			chart.setTitle((TextTitle) null);
		else
			chart.setTitle(title);

		String sub = jTxtSubtitle.getText();
		// The frame keeps the sub-title as typed, blanks included. A null text is stored as "".
		parent.strSubTitle = (sub == null) ? "" : sub;
		TextTitle subtitle = getTextSubtitle(chart);
		// A blank sub-title removes the existing text sub-title. Otherwise an existing one gets
		// the new text, or a new one is added at index 0, before other sub-titles such as the
		// legend.
		if(sub == null || sub.trim().isEmpty())
		{
			if(subtitle != null)
				chart.removeSubtitle(subtitle);
		}
		else if(subtitle != null)
			subtitle.setText(sub);
		else
			chart.addSubtitle(0, new TextTitle(sub));

		// Labels are set as typed; an empty label is accepted.
		applyAxis(plot.getDomainAxis(), jTxtXLabel, x);
		applyAxis(plot.getRangeAxis(), jTxtYLabel, y);
		return true;
	}

	double[] readRange(javax.swing.JTextField minField, javax.swing.JTextField maxField, String what)
	{
		Double min = readBound(minField, what + " minimum");
		if(min == null)
			return null;
		Double max = readBound(maxField, what + " maximum");
		if(max == null)
			return null;
		// The test rejects equal bounds as well as reversed ones. For example, min 5 and max 5, or
		// min 10 and max 2, both show the message and put focus on the minimum field.
		if(!(min < max))
		{
			jLabelStatus.setText(what + ": the minimum must be less than the maximum.");
			minField.requestFocusInWindow();
			return null;
		}
		// applyAxis reads this pair as range[0] for the lower bound and range[1] for the upper
		// bound.
		return new double[] {min, max};
	}

	/**
	 * Sets an axis's label and range.
	 */
	void applyAxis(ValueAxis axis, javax.swing.JTextField label, double[] range)
	{
		if(axis == null)
			return;
		axis.setLabel(label.getText());
		// ValueAxis.setRange(lower, upper) turns off the axis's auto range, so the typed bounds
		// stay in force. readRange has already ensured that lower is less than upper.
		axis.setRange(range[0], range[1]);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
	private void initComponents()
	{
		jLabelTitle = new javax.swing.JLabel();
		jTxtTitle = new javax.swing.JTextField();
		jLabelSubtitle = new javax.swing.JLabel();
		jTxtSubtitle = new javax.swing.JTextField();
		jLabelAxisLabel = new javax.swing.JLabel();
		jLabelMin = new javax.swing.JLabel();
		jLabelMax = new javax.swing.JLabel();
		jLabelXAxis = new javax.swing.JLabel();
		jTxtXLabel = new javax.swing.JTextField();
		jTxtXMin = new javax.swing.JTextField();
		jTxtXMax = new javax.swing.JTextField();
		jLabelYAxis = new javax.swing.JLabel();
		jTxtYLabel = new javax.swing.JTextField();
		jTxtYMin = new javax.swing.JTextField();
		jTxtYMax = new javax.swing.JTextField();
		jLabelStatus = new javax.swing.JLabel();
		jButOK = new javax.swing.JButton();
		jButCancel = new javax.swing.JButton();

		// Closing from the title bar disposes the dialog and leaves applied false. Cancel only
		// hides it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setName("Form"); // NOI18N

		// All visible texts come from this class's resource map in the application context.
		ResourceMap resourceMap = Application.getInstance(SELVINIAApp.class).getContext().getResourceMap(IterationPlotParameters.class);
		setTitle(resourceMap.getString("Form.title")); // NOI18N

		jLabelTitle.setText(resourceMap.getString("jLabelTitle.text")); // NOI18N
		jLabelTitle.setName("jLabelTitle"); // NOI18N

		jTxtTitle.setColumns(30);
		jTxtTitle.setName("jTxtTitle"); // NOI18N

		jLabelSubtitle.setText(resourceMap.getString("jLabelSubtitle.text")); // NOI18N
		jLabelSubtitle.setName("jLabelSubtitle"); // NOI18N

		jTxtSubtitle.setColumns(30);
		jTxtSubtitle.setName("jTxtSubtitle"); // NOI18N

		jLabelAxisLabel.setText(resourceMap.getString("jLabelAxisLabel.text")); // NOI18N
		jLabelAxisLabel.setName("jLabelAxisLabel"); // NOI18N

		jLabelMin.setText(resourceMap.getString("jLabelMin.text")); // NOI18N
		jLabelMin.setName("jLabelMin"); // NOI18N

		jLabelMax.setText(resourceMap.getString("jLabelMax.text")); // NOI18N
		jLabelMax.setName("jLabelMax"); // NOI18N


		jLabelXAxis.setText(resourceMap.getString("jLabelXAxis.text")); // NOI18N
		jLabelXAxis.setName("jLabelXAxis"); // NOI18N

		jTxtXLabel.setColumns(16);
		jTxtXLabel.setName("jTxtXLabel"); // NOI18N

		jTxtXMin.setColumns(8);
		jTxtXMin.setName("jTxtXMin"); // NOI18N

		jTxtXMax.setColumns(8);
		jTxtXMax.setName("jTxtXMax"); // NOI18N


		jLabelYAxis.setText(resourceMap.getString("jLabelYAxis.text")); // NOI18N
		jLabelYAxis.setName("jLabelYAxis"); // NOI18N

		jTxtYLabel.setColumns(16);
		jTxtYLabel.setName("jTxtYLabel"); // NOI18N

		jTxtYMin.setColumns(8);
		jTxtYMin.setName("jTxtYMin"); // NOI18N

		jTxtYMax.setColumns(8);
		jTxtYMax.setName("jTxtYMax"); // NOI18N


		// The status line is empty until an error is reported, so the dialog is packed again when
		// a message appears.
		jLabelStatus.setForeground(Color.red);
		jLabelStatus.setName("jLabelStatus"); // NOI18N

		jButOK.setText(resourceMap.getString("jButOK.text")); // NOI18N
		jButOK.setName("jButOK"); // NOI18N
		jButOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButOKActionPerformed(evt);
			}
		});

		jButCancel.setText(resourceMap.getString("jButCancel.text")); // NOI18N
		jButCancel.setName("jButCancel"); // NOI18N
		jButCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButCancelActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(jLabelTitle)
							.addComponent(jLabelSubtitle)
							.addComponent(jLabelXAxis)
							.addComponent(jLabelYAxis))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(jTxtTitle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(jTxtSubtitle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addGroup(layout.createSequentialGroup()
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(jLabelAxisLabel)
									.addComponent(jTxtXLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.addComponent(jTxtYLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(jLabelMin)
									.addComponent(jTxtXMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(jTxtYMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(jLabelMax)
									.addComponent(jTxtXMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
									.addComponent(jTxtYMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
					.addComponent(jLabelStatus)
					.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addComponent(jButOK)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jButCancel)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelTitle)
					.addComponent(jTxtTitle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelSubtitle)
					.addComponent(jTxtSubtitle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelAxisLabel)
					.addComponent(jLabelMin)
					.addComponent(jLabelMax))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelXAxis)
					.addComponent(jTxtXLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jTxtXMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jTxtXMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jLabelYAxis)
					.addComponent(jTxtYLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jTxtYMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(jTxtYMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(jLabelStatus)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(jButOK)
					.addComponent(jButCancel))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		getRootPane().setDefaultButton(jButOK); // Enter in a field confirms
		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void jButOKActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButOKActionPerformed
		if(!applyToChart())
		{
			// Packs again so the dialog grows to fit the new status message.
			pack();
			return;
		}
		// Set only after every change has reached the chart.
		applied = true;
		// Clears any earlier error, so a dialog shown again does not open with a stale message.
		jLabelStatus.setText("");
		setVisible(false);
	}//GEN-LAST:event_jButOKActionPerformed

	private void jButCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButCancelActionPerformed
		// Cancel leaves the chart and applied as they are. The typed text stays in the fields if
		// the dialog is shown again, because loadFromChart runs only in the constructor.
		setVisible(false);
	}//GEN-LAST:event_jButCancelActionPerformed

	// Variables declaration - do not modify//GEN-BEGIN:variables
	protected javax.swing.JButton jButCancel;
	protected javax.swing.JButton jButOK;
	protected javax.swing.JLabel jLabelAxisLabel;
	protected javax.swing.JLabel jLabelMax;
	protected javax.swing.JLabel jLabelMin;
	protected javax.swing.JLabel jLabelStatus;
	protected javax.swing.JLabel jLabelSubtitle;
	protected javax.swing.JLabel jLabelTitle;
	protected javax.swing.JLabel jLabelXAxis;
	protected javax.swing.JLabel jLabelYAxis;
	protected javax.swing.JTextField jTxtSubtitle;
	protected javax.swing.JTextField jTxtTitle;
	protected javax.swing.JTextField jTxtXLabel;
	protected javax.swing.JTextField jTxtXMax;
	protected javax.swing.JTextField jTxtXMin;
	protected javax.swing.JTextField jTxtYLabel;
	protected javax.swing.JTextField jTxtYMax;
	protected javax.swing.JTextField jTxtYMin;
	// End of variables declaration//GEN-END:variables
}
