/*
 * Resource factory for the security component, created lazily as one serializable instance;
 * besides binding to the shared security context, it adds a shortcut for the component's default
 * data source.
 */
package za.co.garvevan.security.config;

import java.io.Serializable;

import javax.sql.DataSource;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.resource.AbstractResourceFactory;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;

public class SecurityComponentResourceFactory extends AbstractResourceFactory implements ResourceFactoryI, Serializable 
{
	public static String COMMON_DATASOURCE_NAME = "securityComponentDataSourceJndiName";

    private static SecurityComponentResourceFactory instance = null;
    
    private SecurityComponentResourceFactory(){}
    
    public static ResourceFactoryI getInstance(){
        if(instance == null){
            instance = new SecurityComponentResourceFactory();
        }
        return instance;
    }

    protected ComponentContextI getComponentContext() 
    {
        return SecurityComponentContext.getContext();
    }
    
    /**
     * Looks up the data source under the fixed key COMMON_DATASOURCE_NAME through the inherited
     * getDataSource; a ServiceNotFoundException from that lookup passes straight to the caller.
     */
    public DataSource getDefaultDataSource()throws ServiceNotFoundException{
        return getDataSource(COMMON_DATASOURCE_NAME);
    }
}
