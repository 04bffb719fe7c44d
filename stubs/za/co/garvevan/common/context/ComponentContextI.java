package za.co.garvevan.common.context;

import za.co.garvevan.common.factory.home.HomeMetaDataFactoryI;
import za.co.garvevan.common.factory.integration.MessageContextFactoryI;
import za.co.garvevan.common.factory.logging.LoggerFactoryI;
import za.co.garvevan.common.factory.logging.LoggerMetaDataFactoryI;
import za.co.garvevan.common.factory.parameter.ParameterFactoryI;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;

/**
 * Stand-in for the common framework's component context: a component's factories and its configuration.
 */
public interface ComponentContextI {
    public HomeMetaDataFactoryI getHomeMetaDataFactory();
    public LoggerFactoryI getLoggerFactory();
    public MessageContextFactoryI getMessageContextFactory();
    public LoggerMetaDataFactoryI getLoggerMetaDataFactory();
    public ParameterFactoryI getParameterFactory();
    public ResourceFactoryI getResourceFactory();

    /** The value of the key in the component's configuration bundle, or null where it has none. */
    public String getProperty(String key);

    public String getDefaultLoggerName();
}
