/*
 * Declares the one-way messenger as pairs of sendMessage overloads that differ by message type and
 * by how the queue is named, with one member of each pair taking a transactionControl flag. Each
 * returns the JMS message id of the message that was sent.
 */
package za.co.garvevan.integration.common;

import java.io.Serializable;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Sends a one-way message. A String message context names one of the component's message contexts; with
 * transactionControl, the message goes through the TransactionControl producer.
 */
public interface DatagramMessengerLocal extends EJBLocalObject {
    public String sendMessage(Serializable message, MessageContext context, ComponentContextI componentContext)
        throws MessengerException;

    /**
     * transactionControl selects the producer that sends in a transacted session and commits it
     * before returning.
     */
    public String sendMessage(Serializable message, MessageContext context, ComponentContextI componentContext,
        boolean transactionControl) throws MessengerException;

    /**
     * A context given by name is looked up among the component's message contexts; Serializable
     * messages have no such overload and need a MessageContext that is already resolved.
     */
    public String sendMessage(String message, String messageContext, ComponentContextI componentContext)
        throws MessengerException;

    public String sendMessage(String message, String messageContext, ComponentContextI componentContext,
        boolean transactionControl) throws MessengerException;

    public String sendMessage(String message, MessageContext context, ComponentContextI componentContext)
        throws MessengerException;

    public String sendMessage(String message, MessageContext context, ComponentContextI componentContext,
        boolean transactionControl) throws MessengerException;
}
