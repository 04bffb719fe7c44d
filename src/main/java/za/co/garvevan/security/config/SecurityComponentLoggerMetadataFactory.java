/*
 * Logger metadata factory for the security component, created lazily as one instance and tied to
 * the shared security context.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.logging.AbstractLoggerMetaDataFactory;
import za.co.garvevan.common.factory.logging.LoggerMetaDataFactoryI;

public class SecurityComponentLoggerMetadataFactory extends AbstractLoggerMetaDataFactory {

    private static SecurityComponentLoggerMetadataFactory instance = null;

    private SecurityComponentLoggerMetadataFactory() {
    }

    /**
     * Builds the instance on the first call, which comes while SecurityComponentContext is being
     * constructed, and returns that same object afterwards.
     */
    public static LoggerMetaDataFactoryI getInstance() {
        if (instance == null) {
            instance = new SecurityComponentLoggerMetadataFactory();
        }
        return instance;
    }

    protected ComponentContextI getComponentContext() {
        return SecurityComponentContext.getContext();
    }

}
