package za.co.garvevan.party.exceptions;

/**
 * Stand-in for the Party component's exception for party that is not valid.
 */
public class InvalidPartyException extends Exception {

    public InvalidPartyException(String message) {
        super(message);
    }
}
