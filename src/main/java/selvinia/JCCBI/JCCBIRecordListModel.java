package selvinia.JCCBI;

import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * List model of the JCCBICrawler quick search results: the AirportRecords and
 * SelviniaRecords themselves, shown through their toString().
 */
public class JCCBIRecordListModel extends DefaultListModel {
	JList list = null;
	
	public JCCBIRecordListModel( ArrayList<JCCBIRecord> records, JList list ) {
		super();
		this.list = list;
		if( records != null )
			for( JCCBIRecord r : records )
				addElement( r );
	}
}
