package selvinia.DataStructures.GraphPTS.Editors;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.editor.ChartEditor;
import org.jfree.chart.editor.ChartEditorManager;

/**
 * Chart properties panel shown by ChartPanelSELVINIA's "Properties..." item.
 * 
 * JFreeChart's own editor (title, plot, axes, appearance tabs) is
 * package-private; this panel holds the one that ChartEditorManager makes for
 * the chart and hands the update on to it, so that it can be shown in a
 * dialog and used as an org.jfree.chart.editor.ChartEditor.
 */
public class ChartEditorSELVINIA extends JPanel implements ChartEditor {

	/** the JFreeChart editor this panel shows and hands updates to */
	private final ChartEditor editor;

	/**
	 * Creates an editor for the given chart
	 * @param chart - the chart whose properties are edited
	 */
	public ChartEditorSELVINIA(JFreeChart chart) {
		super(new BorderLayout());
		setName("chartEditorSELVINIA"); // NOI18N
		editor = ChartEditorManager.getChartEditor(chart);
		if (editor instanceof Component) {
			add((Component) editor, BorderLayout.CENTER);
		}
	}

	/**
	 * Accessor for the JFreeChart editor shown in this panel
	 * @return the editor
	 */
	public ChartEditor getEditor() {
		return editor;
	}

	/**
	 * Applies the edited properties to the chart
	 * @param chart - the chart to update
	 */
	@Override
	public void updateChart(JFreeChart chart) {
		editor.updateChart(chart);
	}
}
