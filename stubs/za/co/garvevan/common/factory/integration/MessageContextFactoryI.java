package za.co.garvevan.common.factory.integration;

import za.co.garvevan.integration.context.MessageContext;

/**
 * Stand-in for the common framework's message context factory.
 */
public interface MessageContextFactoryI {
    public MessageContext getMessageContext(String name);
}
