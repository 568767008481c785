/*
 * Checked exception whose message is only the operation text; the two Complex operands are
 * accepted but not kept.
 */
package selvinia.Exceptions;

import selvinia.EE.Complex;

public class ComplexArithmeticException extends java.lang.Exception {
   
   public ComplexArithmeticException(Complex l, Complex r, String op) {
      super(op);
   }
   
}
