/*
 * Checked exception that passes its caller's message unchanged to Exception.
 */
package selvinia.Exceptions;

public class UnimplementedException extends java.lang.Exception {
   
   public UnimplementedException(String error) {
      super(error);
   }
   
}
