package za.co.garvevan.security.exceptions;

public class SecurityException extends Exception {
	
	public SecurityException(){
		super();
	}
	
	public SecurityException(String s){
		super(s);
	}

}
