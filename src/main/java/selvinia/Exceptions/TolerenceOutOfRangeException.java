/*
 * Checked exception for a tolerance outside a closed range. One constructor formats the value and
 * bounds: 5.0 with 0.0 and 1.0 gives "Tolerence 5.0, out of range: [0.0..1.0]". The other
 * constructor takes a ready message.
 */
package selvinia.Exceptions;

public class TolerenceOutOfRangeException extends java.lang.Exception {
   
   /**
    * All three Doubles must be non-null, because toString is called on each.
    */
   public TolerenceOutOfRangeException(java.lang.Double x, java.lang.Double start, java.lang.Double end) {
      super("Tolerence " + x.toString() + ", out of range: [" + start.toString() + ".." + end.toString() + "]");
   }
   
   public TolerenceOutOfRangeException(String error) {
      super(error);
   }
   
}
