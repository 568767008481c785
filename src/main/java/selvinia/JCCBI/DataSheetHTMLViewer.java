/*
 * Shows one datasheet's stored HTML in a read-only window. Its toolbar applies the record, closes
 * the window, or opens the record's web page in the system browser. displayDatasheet must run
 * first: it creates the frame that the accept and decline handlers dispose. Through
 * createAndAddToolbar it also sets websiteURL, which browseToUrl opens. Applying is handed to the
 * application view on the Swing event thread.
 */
package selvinia.JCCBI;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

import selvinia.SELVINIAApp;

public class DataSheetHTMLViewer 
{	
	JCCBIDataSheet datasheet = null;
	JFrame frame = null;
	/**
	 * This is empty until createAndAddToolbar joins the fixed host to datasheet.getURL().
	 */
	String websiteURL = "";
	
	public DataSheetHTMLViewer(JCCBIDataSheet ds)
	{
		this.datasheet = ds;
	}
	
	public void displayDatasheet(String ident)
	{
	    JEditorPane jEditorPane = new JEditorPane();
	    jEditorPane.setEditable(false);
	    JScrollPane scrollPane = new JScrollPane(jEditorPane); 
	    HTMLEditorKit kit = new HTMLEditorKit();
	    jEditorPane.setEditorKit(kit);

	    // create a document, set it on the jeditorpane, then add the html
	    Document doc = kit.createDefaultDocument();
	    jEditorPane.setDocument(doc);
	    // setText replaces the document contents and parses the HTML with the kit installed above.
	    jEditorPane.setText(datasheet.getOrigHTML().trim());

	    this.frame = new JFrame("SELVINIA Viewer - '" + ident +"'");
	    createAndAddToolbar(frame);
	    frame.getContentPane().add(scrollPane, BorderLayout.CENTER);
	    frame.setSize(new Dimension(950,800));
	    frame.setLocationRelativeTo(null); // center it on screen
	    frame.setVisible(true);
	    
	    // This scrolls the view back to the top of the page once the frame is showing.
	    jEditorPane.setCaretPosition(0);
	    return;
	}
	
	
	protected void createAndAddToolbar(JFrame targetFrame)
	{
		JToolBar toolBar = new JToolBar();
	    toolBar.setFloatable(false);
	    {
	    	System.out.println(getClass().getResource("./"));
	    	
    		// Icon paths are resolved against the process working directory. ImageIcon does not
    		// throw for a missing file, so the button then shows no image.
    		String filePath = "./build/classes/selvinia/resources/apply.png";
    		ImageIcon acceptIcon  = new ImageIcon(filePath);
    		JButton accept = new JButton(acceptIcon);
    		accept.setToolTipText("Apply this record");
    		accept.addActionListener(new ActionListener() 
    		{
    	          public void actionPerformed(ActionEvent e) 
    	          {
    	        	  onAcceptButton(e);
    	          }
    	    });
    		toolBar.add(accept);
	    }
	    
	    {
    		String filePath = "./build/classes/selvinia/resources/decline32x32.png";
    		ImageIcon declineIcon  = new ImageIcon(filePath);
    		JButton decline = new JButton(declineIcon);
    		decline.setToolTipText("Do not apply this record");
    		decline.addActionListener(new ActionListener() 
    		{
    	          public void actionPerformed(ActionEvent e) 
    	          {
    	        	  onDeclineButton(e);
    	          }
    	    });
    		toolBar.add(decline);
	    }
	    
	    {
    		String filePath = "./build/classes/selvinia/resources/globe32x32.png";
    		ImageIcon browseToIcon  = new ImageIcon(filePath);
    		JButton browseToUrl = new JButton(browseToIcon);
    		browseToUrl.setToolTipText("Browse to JCCBI Record in browser");
    		browseToUrl.addActionListener(new ActionListener() 
    		{
    	          public void actionPerformed(ActionEvent e) 
    	          {
    	        	  browseToUrl(e);
    	          }
    	    });
    		toolBar.add(browseToUrl);
	    }
	    
	    {

    		// The URL is kept in websiteURL for browseToUrl. The read-only field lets the user
    		// copy it when the browser cannot be launched.
    		this.websiteURL = "http://avnwww.jccbi.gov" + datasheet.getURL();
    		JTextField jtxt = new JTextField(this.websiteURL);
    		jtxt.setEditable(false);
    		toolBar.add(jtxt);
	    }
	    
	    targetFrame.getContentPane().add(toolBar,BorderLayout.NORTH);
	}
	
	
	public void onAcceptButton(ActionEvent e)
	{
		System.out.println("ACCEPT THIS RECORD!");
		
		// The datasheet is copied to a final local so the anonymous Runnable can capture it.
		final JCCBIDataSheet ds = this.datasheet;
		// invokeLater queues the apply step behind this click event, so the frame is already
		// disposed when the view receives the datasheet.
		SwingUtilities.invokeLater(new Runnable() 
		{
			final public void run() 
			{
				SELVINIAApp.getSELVINIAView().onRequestApplySELVINIADataSheetToModel(ds);
			}
		});
		
		this.frame.dispose();
	}

	public void onDeclineButton(ActionEvent e)
	{
		System.out.println("DECLINE THIS RECORD!");
		
		this.frame.dispose();
	}

	public void browseToUrl(ActionEvent e)
	{
		if (Desktop.isDesktopSupported()) 
		{
	        try { 
	            // The URI constructor throws on a malformed address, and browse throws when no
	            // browser starts. Both cases show the same message as having no desktop support.
	            Desktop.getDesktop().browse(new URI(this.websiteURL));
	        } 
	        catch (Exception ex) 
	        {
	        	JOptionPane.showMessageDialog(null, "Failed to launch Brower. Please copy / paste the URL into a browser manually.");
	        } 
	    }
		else
		{
        	JOptionPane.showMessageDialog(null, "Failed to launch Brower. Please copy / paste the URL into a browser manually.");
	    }
	}	
}
