package za.co.garvevan.common.logging;

/**
 * Stand-in for the common framework's logger.
 */
public interface LoggerI {
    public void info(HeaderVO header, Object message);

    public void error(HeaderVO header, Object message, Throwable throwable);
}
