/*
 * Holds the single shared context for the security component. It is built once when the class
 * loads, and it wires six factory singletons into the inherited ComponentContext. It also names
 * the resource bundle and the default logger. The other classes in this package reach it through
 * getContext.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContext;
import za.co.garvevan.common.context.ComponentContextI;

public class SecurityComponentContext extends ComponentContext implements ComponentContextI {

	/**
	 * Declared above context so that static initialisation sets it before the constructor of that
	 * instance runs.
	 */
	private static String bundleName = "SecurityComponentConfig";

	private static ComponentContextI context = new SecurityComponentContext();

	private SecurityComponentContext() {
		this.setHomeMetaDataFactory(SecurityComponentHomeMetaDataFactory.getInstance());
		this.setLoggerFactory(SecurityComponentLoggerFactory.getInstance());
		this.setMessageContextFactory(SecurityComponentMessageContextFactory.getInstance());
		this.setLoggerMetaDataFactory(SecurityComponentLoggerMetadataFactory.getInstance());
		this.setParameterFactory(SecurityComponentParameterFactory.getInstance());
		this.setResourceFactory(SecurityComponentResourceFactory.getInstance()); 
	}

	public static ComponentContextI getContext() {
		return context;
	}

	protected String getResourceBundleName() {
		return bundleName;
	}
 
	public String getDefaultLoggerName() {
		return "exceptionLogger";
	}
}
