package selvinia;

import javax.swing.JTable;

// Interface for editors that provide access to a scatterer JTable
public interface SEditor {
    void clearTable();
    JTable getScattererTable();
}
