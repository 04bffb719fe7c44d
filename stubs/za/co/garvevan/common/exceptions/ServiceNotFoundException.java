package za.co.garvevan.common.exceptions;

/**
 * Stand-in for the common framework's exception for a service or resource that cannot be found.
 */
public class ServiceNotFoundException extends Exception {

    public ServiceNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
