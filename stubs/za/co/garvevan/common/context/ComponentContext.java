/*
 * Holds a component's six factories in plain fields that its setters fill, and answers getProperty
 * by loading the subclass's named resource bundle on each call, giving null for a key that the
 * bundle lacks.
 */
package za.co.garvevan.common.context;

import java.util.ResourceBundle;

import za.co.garvevan.common.factory.home.HomeMetaDataFactoryI;
import za.co.garvevan.common.factory.integration.MessageContextFactoryI;
import za.co.garvevan.common.factory.logging.LoggerFactoryI;
import za.co.garvevan.common.factory.logging.LoggerMetaDataFactoryI;
import za.co.garvevan.common.factory.parameter.ParameterFactoryI;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;

/**
 * Stand-in for the common framework's base component context. A component sets its factories and names its
 * configuration bundle.
 */
public abstract class ComponentContext implements ComponentContextI {
    private HomeMetaDataFactoryI homeMetaDataFactory;
    private LoggerFactoryI loggerFactory;
    private MessageContextFactoryI messageContextFactory;
    private LoggerMetaDataFactoryI loggerMetaDataFactory;
    private ParameterFactoryI parameterFactory;
    private ResourceFactoryI resourceFactory;

    protected abstract String getResourceBundleName();

    public String getProperty(String key) {
        ResourceBundle bundle = ResourceBundle.getBundle(getResourceBundleName());
        return bundle.containsKey(key) ? bundle.getString(key) : null;
    }

    public HomeMetaDataFactoryI getHomeMetaDataFactory() { return homeMetaDataFactory; }
    public void setHomeMetaDataFactory(HomeMetaDataFactoryI factory) { homeMetaDataFactory = factory; }
    public LoggerFactoryI getLoggerFactory() { return loggerFactory; }
    public void setLoggerFactory(LoggerFactoryI factory) { loggerFactory = factory; }
    public MessageContextFactoryI getMessageContextFactory() { return messageContextFactory; }
    public void setMessageContextFactory(MessageContextFactoryI factory) { messageContextFactory = factory; }
    public LoggerMetaDataFactoryI getLoggerMetaDataFactory() { return loggerMetaDataFactory; }
    public void setLoggerMetaDataFactory(LoggerMetaDataFactoryI factory) { loggerMetaDataFactory = factory; }
    public ParameterFactoryI getParameterFactory() { return parameterFactory; }
    public void setParameterFactory(ParameterFactoryI factory) { parameterFactory = factory; }
    public ResourceFactoryI getResourceFactory() { return resourceFactory; }
    public void setResourceFactory(ResourceFactoryI factory) { resourceFactory = factory; }
}
