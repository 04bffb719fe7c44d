/*
 * JMS queue appender whose only own code points the inherited JMSQueueAppender at the shared
 * security component context.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.integration.logging.appender.JMSQueueAppender;

public class SecurityComponentJMSAppender extends JMSQueueAppender {

	public ComponentContextI getComponentContext() {
		return SecurityComponentContext.getContext();
	}
 
}
