package za.co.garvevan.common.logging.appender;

import org.apache.log4j.RollingFileAppender;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Stand-in for the common framework's rolling file appender base: log4j's RollingFileAppender for a component.
 */
public abstract class AbstractRollingFileAppender extends RollingFileAppender {

    public abstract ComponentContextI getComponentContext();
}
