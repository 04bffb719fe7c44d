package za.co.garvevan.common.factory.logging;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Stand-in for the common framework's logger metadata factory base: the class of a logger is the value of the
 * logger's name in the component's bundle.
 */
public abstract class AbstractLoggerMetaDataFactory implements LoggerMetaDataFactoryI {

    protected abstract ComponentContextI getComponentContext();

    public String getLoggerClassName(String loggerName) {
        return getComponentContext().getProperty(loggerName);
    }
}
