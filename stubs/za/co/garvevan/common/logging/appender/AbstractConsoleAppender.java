package za.co.garvevan.common.logging.appender;

import org.apache.log4j.ConsoleAppender;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Stand-in for the common framework's console appender base: log4j's ConsoleAppender for a component.
 */
public abstract class AbstractConsoleAppender extends ConsoleAppender {

    public abstract ComponentContextI getComponentContext();
}
