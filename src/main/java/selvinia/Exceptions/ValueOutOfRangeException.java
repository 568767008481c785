/*
 * Checked exception for a position outside a closed range. One constructor builds, for example,
 * "Position 3.0, out of range: [0.0..2.0]", and the other takes a ready message.
 */
package selvinia.Exceptions;

public class ValueOutOfRangeException extends java.lang.Exception {
   
   /**
    * All three Doubles must be non-null, because toString is called on each.
    */
   public ValueOutOfRangeException(java.lang.Double x, java.lang.Double start, java.lang.Double end) {
      super("Position " + x.toString() + ", out of range: [" + start.toString() + ".." + end.toString() + "]");
   }
   
   public ValueOutOfRangeException(String error) {
      super(error);
   }
}
