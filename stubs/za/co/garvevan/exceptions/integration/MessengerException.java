package za.co.garvevan.exceptions.integration;

/**
 * Stand-in for the maker's messaging exception: a message could not be sent or received.
 */
public class MessengerException extends Exception {

    public MessengerException(String message, Throwable cause) {
        super(message, cause);
    }
}
