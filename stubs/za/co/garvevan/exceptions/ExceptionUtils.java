package za.co.garvevan.exceptions;

/**
 * Stand-in for the maker's exception utilities: the severities of its exceptions.
 */
public class ExceptionUtils {
    public static final int FATAL = 4;
}
