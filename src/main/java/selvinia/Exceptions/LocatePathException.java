/*
 * Checked exception that passes its caller's message unchanged to Exception.
 */
package selvinia.Exceptions;

public class LocatePathException extends java.lang.Exception {
   
   public LocatePathException(String s) {
      super(s);
   }
}
