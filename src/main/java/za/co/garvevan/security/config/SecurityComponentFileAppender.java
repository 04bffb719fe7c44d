/*
 * Rolling file appender whose only own code points the inherited AbstractRollingFileAppender at
 * the shared security component context.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.appender.AbstractRollingFileAppender;

public class SecurityComponentFileAppender extends AbstractRollingFileAppender {

	public ComponentContextI getComponentContext() {
		return SecurityComponentContext.getContext();
	}
 
}
