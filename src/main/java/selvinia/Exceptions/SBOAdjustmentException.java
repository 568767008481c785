/*
 * Checked exception that passes its caller's message unchanged to Exception.
 */
package selvinia.Exceptions;

public class SBOAdjustmentException extends java.lang.Exception {
   
   public SBOAdjustmentException(String msg) {
      super(msg);
   }
   
}
