/*
 * Message context factory for the security component, kept as one lazily created instance tied to
 * the shared security context; it also exposes three message-type name strings.
 */
package za.co.garvevan.security.config;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.factory.integration.AbstractMessageContextFactory;
import za.co.garvevan.common.factory.integration.MessageContextFactoryI;

public class SecurityComponentMessageContextFactory extends AbstractMessageContextFactory implements MessageContextFactoryI 
{
    
    /**
     * Plain string keys; the first is capitalised and the other two are not, so any code comparing
     * against them must match that case exactly.
     */
    public static String COMMAND_MESSAGE = "CommandMessage";
    public static String ASYNCHRONOUS_MESSAGE = "asynchronousMessage";
    public static String SYNCHRONOUS_MESSAGE = "synchronousMessage";

    private static SecurityComponentMessageContextFactory instance = null;
    
    private SecurityComponentMessageContextFactory(){}
    
    public static MessageContextFactoryI getInstance(){
        if(instance == null){
            instance = new SecurityComponentMessageContextFactory();
        }
        return instance;
    }

    protected ComponentContextI getComponentContext() 
    {
        return SecurityComponentContext.getContext();
    }

}
