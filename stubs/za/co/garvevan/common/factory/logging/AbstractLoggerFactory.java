package za.co.garvevan.common.factory.logging;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.AbstractLogger;
import za.co.garvevan.common.logging.LoggerI;

/**
 * Stand-in for the common framework's logger factory base: makes the named logger, of the class that the
 * component's logger metadata gives for it.
 */
public abstract class AbstractLoggerFactory implements LoggerFactoryI {

    protected abstract ComponentContextI getComponentContext();

    public LoggerI getLogger(String name) {
        String className = getComponentContext().getLoggerMetaDataFactory().getLoggerClassName(name);
        try {
            AbstractLogger logger = (AbstractLogger) Class.forName(className).getDeclaredConstructor().newInstance();
            logger.setName(name);
            return logger;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No logger class " + className + " for " + name, e);
        }
    }
}
