/*
 * Console appender whose only own code points the inherited AbstractConsoleAppender at the shared
 * security component context.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.appender.AbstractConsoleAppender;

public class SecurityComponentConsoleAppender extends AbstractConsoleAppender {

	public ComponentContextI getComponentContext() {
		return SecurityComponentContext.getContext();
	}
 
}
