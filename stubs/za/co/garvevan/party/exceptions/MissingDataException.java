package za.co.garvevan.party.exceptions;

/**
 * Stand-in for the Party component's exception for party whose data is incomplete.
 */
public class MissingDataException extends Exception {

    public MissingDataException(String message) {
        super(message);
    }
}
