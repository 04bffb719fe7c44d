/*
 * Logger type whose only own code binds the inherited AbstractLogger behaviour to the shared
 * security component context singleton.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.AbstractLogger;
import za.co.garvevan.common.logging.LoggerI;

public class SecurityComponentAuditLogger extends AbstractLogger implements LoggerI 
{
 

    protected ComponentContextI getComponentContext()
    {
        return SecurityComponentContext.getContext();
    }

}
