package za.co.garvevan.integration.common;

import javax.ejb.EJBLocalObject;
import javax.jms.TextMessage;

import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Receives a text message from the queue of a message context.
 */
public interface BasicMessageConsumerLocal extends EJBLocalObject {
    public TextMessage receive(MessageContext ctx) throws SynchronousTimeoutException, MessengerException;
}
