package za.co.garvevan.exceptions.system;

/**
 * Stand-in for the maker's exception for an EJB home whose create() failed.
 */
public class EjbCreateSystemException extends ServiceNotAvailableChainedException {

    public EjbCreateSystemException(String homeClassName, int code, int severity, Throwable cause) {
        super("Could not create a bean from " + homeClassName, code, severity, cause);
    }
}
