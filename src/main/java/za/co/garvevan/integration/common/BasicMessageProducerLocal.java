package za.co.garvevan.integration.common;

import java.io.Serializable;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Sends a message to the queue of a message context and returns its JMS message id.
 */
public interface BasicMessageProducerLocal extends EJBLocalObject {
    public String send(Serializable message, MessageContext context) throws MessengerException;

    public String send(String message, MessageContext context) throws MessengerException;
}
