/*
 * Defines the contract for one parsed JCCBI record: an ident, parsing from HTML rows or saved
 * text, search matching and required equality.
 */
package selvinia.JCCBI;

public abstract class JCCBIRecord {
	
	public abstract String getIdent();
	
	
	public abstract boolean fromHTML( String htmlTableEntryFromSelviniaHttpGet );
	
	public abstract String toStringToFile();
	
	public abstract boolean fromStringFromFile( String toStringToFileText );
	
	public abstract boolean matchesSearchString( String searchString );
	

	/* Subclasses must override equals. */
	@Override
	public abstract boolean equals( Object o );
}
