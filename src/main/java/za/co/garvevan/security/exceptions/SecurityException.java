/*
 * Checked exception for security failures, distinct from java.lang.SecurityException despite the
 * shared simple name.
 */
package za.co.garvevan.security.exceptions;

public class SecurityException extends Exception {
	
	public SecurityException(){
		super();
	}
	
	public SecurityException(String message){
		super(message);
	}

}
