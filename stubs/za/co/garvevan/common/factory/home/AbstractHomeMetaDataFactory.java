package za.co.garvevan.common.factory.home;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Stand-in for the common framework's home metadata factory base: the JNDI name of a service is the value of
 * the service's name in the component's bundle.
 */
public abstract class AbstractHomeMetaDataFactory implements HomeMetaDataFactoryI {

    protected abstract ComponentContextI getComponentContext();

    public String getJndiName(String serviceName) {
        return getComponentContext().getProperty(serviceName);
    }
}
