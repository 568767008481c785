/*
 * Checked exception whose message is the supplied text prefixed with "Invalid Category: ".
 */
package selvinia.Exceptions;

public class InvalidCategoryException extends java.lang.Exception {
   
   public InvalidCategoryException(String s) {
      super("Invalid Category: " + s);
   }
   
}
