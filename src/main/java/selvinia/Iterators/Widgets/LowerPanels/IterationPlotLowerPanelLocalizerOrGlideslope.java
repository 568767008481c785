/*
 * Declares the widgets shared by lower panels derived from it: view buttons, structure and angle
 * display-mode buttons, category and zone boxes, labels and a subtitle field, all null until a
 * subclass builds them. Subclasses supply the zone refresh and the two rebuild methods that
 * recreate these widgets.
 */
package selvinia.Iterators.Widgets.LowerPanels;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public abstract class IterationPlotLowerPanelLocalizerOrGlideslope extends IterationPlotLowerPanel
{
    LowerPanelCategoryComboBox catBox = null;
    /**
     * Raw JComboBox; the localizer subclass fills it with strings such as "Zone 1".
     */
    JComboBox zoneBox = null;
    JRadioButton buttonStructure = null;
    JRadioButton buttonAngle = null;
    public JRadioButton buttonStructureAbsolute = null;
    public JRadioButton buttonStructurePercentage = null;
    public JRadioButton buttonStructureContour = null;

    public JRadioButton buttonAngleDegrees = null;
    public JRadioButton buttonAngleUAmps = null;
    public JRadioButton buttonAngleContour = null;
    public JRadioButton buttonAnglePercentageCharms = null;
    public JLabel lblLabel = null;
    public JLabel lblLabel2 = null;
    public JLabel lblSubtitle = null;
    public JTextField txtSubtitle = null;
    public JButton btnRepaint = null;
    public JCheckBox jCheckBoxShowAllLocations = null;


    abstract public void updateZoneBox(String categoryName);

    abstract public void reinitializeToAnglePlots();

    abstract public void reinitializeToStructurePlots();



}
