package za.co.garvevan.common.logging;

import org.apache.log4j.Logger;

/**
 * Stand-in for the common framework's logger base: writes each event, after its header, to the log4j logger
 * of the logger's name.
 */
public abstract class AbstractLogger implements LoggerI {
    private Logger logger;

    public void setName(String name) {
        logger = Logger.getLogger(name);
    }

    public void info(HeaderVO header, Object message) {
        logger.info(header + " " + message);
    }

    public void error(HeaderVO header, Object message, Throwable throwable) {
        logger.error(header + " " + message, throwable);
    }
}
