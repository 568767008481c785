package selvinia.GUI.Frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.title.Title;

/**
 * Small frame that sets the sub-title of a chart: a line of text shown under
 * the chart's title. An empty text removes the sub-title.
 */
public class FrameSetSubtitle extends JFrame {

	/** the chart whose sub-title is set */
	private JFreeChart chart;

	private JLabel jLabelSubtitle;
	private JTextField jTextFieldSubtitle;
	private JButton jButtonSet;
	private JButton jButtonCancel;

	/**
	 * Creates the frame for the given chart, showing its current sub-title
	 * @param chart - the chart whose sub-title is set
	 */
	public FrameSetSubtitle(JFreeChart chart) {
		super("Set Sub-title");
		this.chart = chart;
		initComponents();
		TextTitle subtitle = getSubtitle(chart);
		if (subtitle != null) {
			jTextFieldSubtitle.setText(subtitle.getText());
		}
		jTextFieldSubtitle.selectAll();
	}

	/**
	 * The chart's first text sub-title (the legend is a sub-title too, but not
	 * a text one)
	 * @param chart - the chart
	 * @return the sub-title, or null if the chart has none
	 */
	public static TextTitle getSubtitle(JFreeChart chart) {
		for (int i = 0; i < chart.getSubtitleCount(); i++) {
			Title t = chart.getSubtitle(i);
			if (t instanceof TextTitle) {
				return (TextTitle) t;
			}
		}
		return null;
	}

	/**
	 * Sets the chart's sub-title to the given text, adding it under the title
	 * if the chart has none, removing it if the text is empty
	 * @param chart - the chart
	 * @param text - the new sub-title
	 */
	public static void setSubtitle(JFreeChart chart, String text) {
		TextTitle subtitle = getSubtitle(chart);
		if (text == null || text.trim().isEmpty()) {
			if (subtitle != null) {
				chart.removeSubtitle(subtitle);
			}
		} else if (subtitle != null) {
			subtitle.setText(text);
		} else {
			chart.addSubtitle(0, new TextTitle(text));
		}
	}

	/** Sets the typed sub-title on the chart and closes the frame */
	private void jButtonSetActionPerformed(ActionEvent evt) {
		setSubtitle(chart, jTextFieldSubtitle.getText());
		dispose();
	}

	private void jButtonCancelActionPerformed(ActionEvent evt) {
		dispose();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		jLabelSubtitle = new JLabel();
		jTextFieldSubtitle = new JTextField();
		jButtonSet = new JButton();
		jButtonCancel = new JButton();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setName("FrameSetSubtitle"); // NOI18N

		jLabelSubtitle.setText("Sub-title:");
		jLabelSubtitle.setName("jLabelSubtitle"); // NOI18N

		jTextFieldSubtitle.setColumns(30);
		jTextFieldSubtitle.setName("jTextFieldSubtitle"); // NOI18N

		jButtonSet.setText("Set");
		jButtonSet.setName("jButtonSet"); // NOI18N
		jButtonSet.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonSetActionPerformed(evt);
			}
		});

		jButtonCancel.setText("Cancel");
		jButtonCancel.setName("jButtonCancel"); // NOI18N
		jButtonCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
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
										.addComponent(jLabelSubtitle)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jTextFieldSubtitle, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE))
								.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
										.addGap(0, 0, Short.MAX_VALUE)
										.addComponent(jButtonSet)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jButtonCancel)))
						.addContainerGap())
				);
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {jButtonCancel, jButtonSet});
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(jLabelSubtitle)
								.addComponent(jTextFieldSubtitle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(jButtonSet)
								.addComponent(jButtonCancel))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		getRootPane().setDefaultButton(jButtonSet); // Enter in the field sets it
		pack();
	}
}
