/*
 * Parameter factory for the security component, created lazily as one serializable instance and
 * tied to the shared security context.
 */
package za.co.garvevan.security.config;

import java.io.Serializable;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.parameter.AbstractParameterFactory;
import za.co.garvevan.common.factory.parameter.ParameterFactoryI;

public class SecurityComponentParameterFactory extends AbstractParameterFactory implements ParameterFactoryI, Serializable 
{
    public static String PARAMETER_NAME = "paramName";

	private static SecurityComponentParameterFactory instance = null;
	
	private SecurityComponentParameterFactory(){}
	
	/**
	 * Returns the cached instance, building it on the first call; every caller in this package
	 * shares that one object.
	 */
	public static ParameterFactoryI getInstance(){
		if(instance == null){
			instance = new SecurityComponentParameterFactory();
		}
		return instance;
	}
		
	protected ComponentContextI getComponentContext() 
	{
		return SecurityComponentContext.getContext();
	}
}
