/*
 * Declares lookup of DataSources, by key or default.
 */
package za.co.garvevan.common.factory.resource;

import javax.sql.DataSource;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;

/**
 * Stand-in for the common framework's resource factory.
 */
public interface ResourceFactoryI {
    public DataSource getDataSource(String key) throws ServiceNotFoundException;

    public DataSource getDefaultDataSource() throws ServiceNotFoundException;
}
