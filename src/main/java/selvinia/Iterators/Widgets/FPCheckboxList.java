/*
 * Shows a list whose elements are JCheckBox objects and lets a mouse press toggle both the box and
 * the matching flight's active state in the current VOR flight parameters. The renderer returns
 * each element as its own cell. A single mouse listener carries the values it forwards and is
 * rebuilt whenever the flight path or type changes.
 */
package selvinia.Iterators.Widgets;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import selvinia.DataStructures.FlightParameters.FPVOR;

public class FPCheckboxList extends JList {

    protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
    FPVOR fpvor = null;
    String currentType = "";
    MouseListener currentMouseListener = null;

    public FPCheckboxList() {
        setCellRenderer(new FPCheckboxCellRenderer());
        currentMouseListener = new FPCheckboxMouseListener(fpvor, "");
            this.addMouseListener(currentMouseListener);

    }

    /**
     * The listener copies fpvor and the type when built, so each setter removes the old one and
     * adds a fresh one; otherwise clicks would use stale values or fire twice.
     */
    public void setCurrentFlightPath(FPVOR fpvor) {
        this.fpvor = fpvor;
        this.removeMouseListener(currentMouseListener);
        currentMouseListener = new FPCheckboxMouseListener(fpvor, currentType);
        this.addMouseListener(currentMouseListener);
    }

    public String getCurrentType() {
        return (currentType);
    }

    public void setCurrentType(String type) {
        currentType = type;
        this.removeMouseListener(currentMouseListener);
        currentMouseListener = new FPCheckboxMouseListener(fpvor, type);
        this.addMouseListener(currentMouseListener);
    }

    protected class FPCheckboxMouseListener extends MouseAdapter {

        FPVOR fpvor = null;
        String currentType = "";

        public FPCheckboxMouseListener(FPVOR fpvor, String currentType) {
            this.fpvor = fpvor;
            this.currentType = currentType;
        }

        public void mousePressed(MouseEvent e) {
            // locationToIndex gives -1 when no cell is found; the index is also passed as the
            // flight index, so list order must match the flight order for the type.
            int index = locationToIndex(e.getPoint());
            if (index != -1) {
                JCheckBox checkbox = (JCheckBox) getModel().getElementAt(index);
                checkbox.setSelected(!checkbox.isSelected());
                System.out.println("Toggling index:" + index);
                fpvor.toggleActiveStateForFlightOfTypeAndIndex(currentType, index);
                repaint();
            }
        }
    };

    protected class FPCheckboxCellRenderer implements ListCellRenderer {

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            JCheckBox checkbox = (JCheckBox) value;
            return checkbox;
        }
    };
}
