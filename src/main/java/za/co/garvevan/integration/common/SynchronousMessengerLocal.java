package za.co.garvevan.integration.common;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Sends a request and returns the text of its reply. A String message context names one of the component's
 * message contexts.
 */
public interface SynchronousMessengerLocal extends EJBLocalObject {
    public String sendMessage(String message, String messageContext, ComponentContextI componentContext)
        throws MessengerException, SynchronousTimeoutException;

    public String sendMessage(String message, MessageContext context, ComponentContextI componentContext)
        throws MessengerException, SynchronousTimeoutException;
}
