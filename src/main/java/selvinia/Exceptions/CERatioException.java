/*
 * Checked exception that carries only the message its caller supplies.
 */
package selvinia.Exceptions;

public class CERatioException  extends java.lang.Exception {
   
   public CERatioException(String s) {
      super(s);
   }
   
}
