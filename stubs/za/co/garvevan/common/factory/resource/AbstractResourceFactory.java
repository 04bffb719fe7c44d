package za.co.garvevan.common.factory.resource;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Stand-in for the common framework's resource factory base: a DataSource is looked up in JNDI under the name
 * that the key gives in the component's bundle.
 */
public abstract class AbstractResourceFactory implements ResourceFactoryI {

    protected abstract ComponentContextI getComponentContext();

    public DataSource getDataSource(String key) throws ServiceNotFoundException {
        String jndiName = getComponentContext().getProperty(key);
        try {
            return (DataSource) new InitialContext().lookup(jndiName);
        } catch (NamingException e) {
            throw new ServiceNotFoundException("DataSource " + jndiName + " not found", e);
        }
    }
}
