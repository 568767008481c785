/*
 * Extends the file chooser with a memory of the last file name used for each extension, and asks
 * for confirmation before a save overwrites an existing file. Showing a dialog without a name
 * preselects the name remembered for the current filter's extension. approveSelection records the
 * chosen name when the file exists. Every method that reads the extension casts the current file
 * filter to FileFilterBase, so such a filter must be set first. The chooser and all of its leaf
 * components get it as key listener, and the listener only logs keys.
 */
package selvinia.GUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/** JFileChooser that remembers the most recently used file name for each
 * file filter extension and prompts before overwriting an existing file.
*/
public class SELVINIAFileChooser extends JFileChooser implements KeyListener {

	/**
	 * Keys are filter extensions and values are bare file names without directories. A later name
	 * for the same extension replaces the earlier one.
	 */
	HashMap<String, String> mapExtToRecentFileName;
	
	public SELVINIAFileChooser(String st) {
		super(st);
		mapExtToRecentFileName = new HashMap<String, String>();
		
		addKeyListener(this);
		
		// register as key listener on all leaf components of the chooser
		ArrayList<Component> components = new ArrayList<Component>();
		// Only components present at construction get the listener.
		for (int i = 0; i < getComponentCount(); i++)
			getComponentRec(getComponent(i), components);
			
		for (int i = 0; i < components.size(); i++)
			components.get(i).addKeyListener(this);
	}
	
	protected void getComponentRec(Component c, ArrayList<Component> components) {
		// Any component with no children is a leaf and is collected; containers are descended into
		// depth first.
		if (((Container)c).getComponentCount() == 0) {
			components.add(c);
			return;
		} else {
			Component[] children = ((Container)c).getComponents();
			for (int i = 0; i < children.length; i++)
				getComponentRec(children[i], components);
		}			
	}
	

	/** standard 1 argument JFileChooser show Open Dialog */
	public int showOpenDialog(Component parent) throws HeadlessException {
		return showOpenDialog(parent, null);
	}
	
	public int showOpenDialog(Component parent, String defaultFileName) {
		// When no name is given, the name remembered for the current extension is used, or an
		// empty name when none is stored.
		if (defaultFileName == null)
			defaultFileName = getRecentlyUsedFileGivenCurrentFileFilterExtension();
		
		setSelectedFile(new File(defaultFileName));
		System.out.println("Open Dialog Box file is '" + defaultFileName + "'...");
		
		int openDialog = super.showOpenDialog(parent);
		
		return openDialog;
	}

	/** standard 1 argument JFileChooser showSaveDialog */
	public int showSaveDialog(Component parent) throws HeadlessException {
		return showSaveDialog(parent, null);
	}
	
	/** shows save dialog */
	public int showSaveDialog(Component parent, String defaultFileName)  {
		if (defaultFileName == null)
			defaultFileName = getRecentlyUsedFileGivenCurrentFileFilterExtension();
		
		setSelectedFile(new File(defaultFileName));
		return super.showSaveDialog(parent);
	}
	
	
	/** Called when the 'open' or 'save' button is pressed */
	public void approveSelection()
	{
		File selectedFile = getSelectedFile();
		// Names are remembered only for files that already exist, so saving under a new name
		// leaves the memory unchanged. Otherwise the superclass approves the selection directly.
		if ((selectedFile != null) && selectedFile.exists()) {			
			FileFilterBase ff = (FileFilterBase)getFileFilter();
			String extension = ff.getExtension();
			String selectedFileName = selectedFile.getPath();
			
			selectedFile = new File(selectedFileName);
			setSelectedFile(selectedFile);
			
			if (getDialogType() == JFileChooser.SAVE_DIALOG) {
				// prompt before overwriting an existing file
				if (selectedFile.exists()) {
					System.out.println("SELVINIAFileChooser selected '" + selectedFile.getPath() + "'...");
					int overwritePrompt = 
						JOptionPane.showConfirmDialog(this, "File '" + selectedFile.getPath() + 
							"' already exists. Overwrite?", "Overwrite Existing File", JOptionPane.YES_NO_OPTION);
					// OK_OPTION has the same value as YES_OPTION, so only Yes proceeds. No, or
					// closing the prompt, returns without approving and leaves the dialog open.
					if (overwritePrompt != JOptionPane.OK_OPTION) {
						System.out.println("SELVINIAFileChooser not overwriting file...");
						return;
					}
					// else overwrite selection happens
					
					updateRecentlyUsedFileToExtension(selectedFile.getName());
				}
			}
			if (getDialogType() == JFileChooser.OPEN_DIALOG && selectedFile.exists()) {
				updateRecentlyUsedFileToExtension(selectedFile.getName());
			}
		}
		super.approveSelection();
	}
	
	
	public void setDefaultFileNameForDialog(File selectedFile) {
		updateRecentlyUsedFileToExtension(selectedFile.getName());
		// For a file that is not a directory, JFileChooser uses its parent as the current
		// directory.
		setCurrentDirectory(selectedFile);
	}
	
	protected void updateRecentlyUsedFileToExtension(String filename) {		
		String extension = ((FileFilterBase)getFileFilter()).getExtension();
		
		System.out.println("FF Tostring is '" + extension.toString());
		
		mapExtToRecentFileName.put(extension, filename);
	}
	
	protected String getRecentlyUsedFileGivenCurrentFileFilterExtension() {
		String extension = ((FileFilterBase)getFileFilter()).getExtension();
		
		String recentFileName = mapExtToRecentFileName.get(extension);
        if (recentFileName == null)
            return "";
		return recentFileName;
	}

	public void keyTyped(KeyEvent e) {
		System.out.println("typed " + e.getKeyChar());
	}

	public void keyPressed(KeyEvent e) {
		System.out.println("pressed " + e.getKeyChar());
		
	}

	public void keyReleased(KeyEvent e) {
		System.out.println("released " + e.getKeyChar());		
	}
	
}
