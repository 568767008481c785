package selvinia.JCCBI;

import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * List model of the JCCBICrawler airport navaids: the AirportSelviniaRecords themselves,
 * shown through their toString().
 */
public class JCCBIAirportNavaidsListModel extends DefaultListModel {
	JList list = null;
	
	public JCCBIAirportNavaidsListModel( ArrayList<AirportSelviniaRecord> navaids, JList list ) {
		super();
		this.list = list;
		if( navaids != null )
			for( AirportSelviniaRecord r : navaids )
				addElement( r );
	}
}
