package za.co.garvevan.party.exceptions;

/**
 * Stand-in for the Party component's exception for data of a party that is not valid.
 */
public class InvalidDataException extends Exception {

    public InvalidDataException(String message) {
        super(message);
    }
}
