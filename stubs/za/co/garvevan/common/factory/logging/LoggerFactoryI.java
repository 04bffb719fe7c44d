package za.co.garvevan.common.factory.logging;

import za.co.garvevan.common.logging.LoggerI;

/**
 * Stand-in for the common framework's logger factory.
 */
public interface LoggerFactoryI {
    public LoggerI getLogger(String name);
}
