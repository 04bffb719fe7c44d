package za.co.garvevan.exceptions.integration;

/**
 * Stand-in for the maker's exception for a message that did not come within the message context's timeout.
 */
public class SynchronousTimeoutException extends MessengerException {

    public SynchronousTimeoutException(String message) {
        super(message, null);
    }
}
