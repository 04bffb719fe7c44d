package za.co.garvevan.common.factory.logging;

/**
 * Stand-in for the common framework's logger metadata factory: the LoggerI class of each named logger.
 */
public interface LoggerMetaDataFactoryI {
    public String getLoggerClassName(String loggerName);
}
