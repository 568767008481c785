/*
 * Represents a mutable complex number whose real and imaginary parts are public fields, built
 * directly or from polar form. multiply and divide return new objects and leave both operands
 * unchanged, while the polar setters overwrite this instance.
 */
package selvinia.EE;

import selvinia.Exceptions.ComplexArithmeticException;
import selvinia.DataStructures.SELVINIAUtil;

public class Complex {

	public double real;
	public double img;
	
	public Complex() {
		real = 0.0;
		img = 0.0;
	}
	
	public void from_polar_radians(Double magnitude, Double angle) {
		real = magnitude * Math.cos(angle);
		img  = magnitude * Math.sin(angle);	
	}
	public void from_polar_degrees(Double magnitude, Double angle) {
		final double DEG2RAD = SELVINIAUtil.DEGREES_TO_RADIANS;
		from_polar_radians(magnitude, angle * DEG2RAD);
	}
	
	public Complex multiply(Complex c) {
		Complex ret = new Complex();
		ret.real = this.real * c.real - this.img * c.img;
		ret.img = this.real * c.img + this.img * c.real;
		return ret;
	}
	
	public Complex divide(Complex c) throws ComplexArithmeticException {
		// Only an exact zero divisor is rejected here.
		if (c.real == 0.0 && c.img == 0.0) {
			throw new ComplexArithmeticException(this, c, "Division");
		}
		Complex ret = new Complex();
		// Multiplies by the conjugate of c and divides by its squared modulus, e.g. (1+2i)/(0+1i)
		// gives real (0+2)/1 = 2 and imaginary (0-1)/1 = -1.
		ret.real = (this.real * c.real + this.img * c.img) / (c.real * c.real + c.img * c.img);
		ret.img = (this.img * c.real - this.real * c.img) / (c.real * c.real + c.img * c.img);
		return ret;
	}
	
	public double magnitude() {
		return Math.sqrt(real*real + img*img);
	}
}
