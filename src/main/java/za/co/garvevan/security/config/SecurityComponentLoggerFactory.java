/*
 * Logger factory for the security component, held as one eagerly created instance and tied to the
 * shared security context.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.logging.AbstractLoggerFactory;
import za.co.garvevan.common.factory.logging.LoggerFactoryI;

public class SecurityComponentLoggerFactory extends AbstractLoggerFactory implements LoggerFactoryI {

    public static String SECURITY_COMPONENT_LOGGER = "securityComponentLogger";
    public static String SECURITY_COMPONENT_AUDIT_LOGGER = "securityComponentAuditLogger";

    /**
     * Created during class initialisation, so getInstance never builds a new object; because the
     * field is public, callers can also read it directly.
     */
    public static SecurityComponentLoggerFactory instance = new SecurityComponentLoggerFactory();

    private SecurityComponentLoggerFactory() {
    }

    public static LoggerFactoryI getInstance() {
        return instance;
    }

    protected ComponentContextI getComponentContext() {
        return SecurityComponentContext.getContext();
    }

}
