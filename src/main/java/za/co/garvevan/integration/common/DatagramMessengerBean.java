/*
 * Every overload ends in one of two four-argument methods, which send through a producer bean and
 * return its JMSMessageID. Overloads without transactionControl pass false. Overloads taking a
 * message context name first resolve it through the given component context's
 * MessageContextFactory. getProducer picks one of the two producer homes by the flag and wraps any
 * lookup or create failure in a MessengerException.
 */
package za.co.garvevan.integration.common;

import java.io.Serializable;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.ejb.AbstractStatelessSessionBean;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Stateless session bean that sends one-way messages through the BasicMessageProducer, or under
 * transaction control through the BasicMessageProducerTransactionControl, and returns the message id.
 */
public class DatagramMessengerBean extends AbstractStatelessSessionBean {

    public String sendMessage(Serializable message, MessageContext context, ComponentContextI componentContext)
            throws MessengerException {
        return sendMessage(message, context, componentContext, false);
    }

    public String sendMessage(Serializable message, MessageContext context, ComponentContextI componentContext,
            boolean transactionControl) throws MessengerException {
        return getProducer(transactionControl).send(message, context);
    }

    public String sendMessage(String message, String messageContext, ComponentContextI componentContext)
            throws MessengerException {
        return sendMessage(message, messageContext, componentContext, false);
    }

    public String sendMessage(String message, String messageContext, ComponentContextI componentContext,
            boolean transactionControl) throws MessengerException {
        // The name is resolved through the caller's component context, not a fixed one.
        MessageContext context = componentContext.getMessageContextFactory().getMessageContext(messageContext);
        // With a String message and a resolved MessageContext, this call goes to the String,
        // MessageContext overload rather than the Serializable one.
        return sendMessage(message, context, componentContext, transactionControl);
    }

    public String sendMessage(String message, MessageContext context, ComponentContextI componentContext)
            throws MessengerException {
        return sendMessage(message, context, componentContext, false);
    }

    public String sendMessage(String message, MessageContext context, ComponentContextI componentContext,
            boolean transactionControl) throws MessengerException {
        return getProducer(transactionControl).send(message, context);
    }

    /**
     * A new home lookup and create happen on every send; nothing is cached between calls.
     */
    private BasicMessageProducerLocal getProducer(boolean transactionControl) throws MessengerException {
        try {
            InitialContext jndi = new InitialContext();
            // True selects the producer whose isTransacted returns true, so the send is committed
            // inside that call; false gives a non-transacted session.
            if (transactionControl)
                return ((BasicMessageProducerTransactionControlLocalHome) jndi
                        .lookup(BasicMessageProducerTransactionControlLocalHome.JNDI_NAME)).create();
            return ((BasicMessageProducerLocalHome) jndi.lookup(BasicMessageProducerLocalHome.JNDI_NAME)).create();
        } catch (NamingException | CreateException e) {
            throw new MessengerException("The message producer is not available", e);
        }
    }
}
