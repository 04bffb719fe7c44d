/*
 * Home metadata factory for the security component, kept as one lazily created instance and tied
 * to the shared security context.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.home.AbstractHomeMetaDataFactory;
import za.co.garvevan.common.factory.home.HomeMetaDataFactoryI;

public class SecurityComponentHomeMetaDataFactory extends AbstractHomeMetaDataFactory implements HomeMetaDataFactoryI {

    public final static String ROLE_PLAYER_MANAGER = "RolePlayerManager";
	private static SecurityComponentHomeMetaDataFactory instance = null;
	
	private SecurityComponentHomeMetaDataFactory(){}
	
	/**
	 * Creates the instance on the first call and returns that same object on each later call;
	 * SecurityComponentContext makes that first call while it is being constructed.
	 */
	public static HomeMetaDataFactoryI getInstance(){
		if(instance == null){
			instance = new SecurityComponentHomeMetaDataFactory();
		}
		return instance;
	}
		
	protected ComponentContextI getComponentContext() 
	{
		return SecurityComponentContext.getContext();
	}
}
