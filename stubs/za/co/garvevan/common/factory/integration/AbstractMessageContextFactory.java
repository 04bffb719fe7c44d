package za.co.garvevan.common.factory.integration;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Stand-in for the common framework's message context factory base: the message context NAME is read from the
 * keys NAME.connectionFactory, NAME.queue, and where present NAME.replyQueue and NAME.timeout (milliseconds) of
 * the component's bundle.
 */
public abstract class AbstractMessageContextFactory implements MessageContextFactoryI {

    protected abstract ComponentContextI getComponentContext();

    public MessageContext getMessageContext(String name) {
        ComponentContextI context = getComponentContext();
        MessageContext messageContext = new MessageContext(context.getProperty(name + ".connectionFactory"),
                context.getProperty(name + ".queue"));
        messageContext.setReplyQueueName(context.getProperty(name + ".replyQueue"));
        String timeout = context.getProperty(name + ".timeout");
        if (timeout != null)
            messageContext.setTimeout(Long.parseLong(timeout));
        return messageContext;
    }
}
