/*
 * Runs a request and its reply over two queues by chaining the producer and consumer beans. The
 * request is sent to the context's queue, its JMSMessageID becomes the correlation id of a reply
 * context built on the reply queue, and the consumer blocks until that reply arrives. When the
 * timeout runs out, the consumer's SynchronousTimeoutException reaches the caller unchanged.
 */
package za.co.garvevan.integration.common;

import javax.ejb.CreateException;
import javax.jms.JMSException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.ejb.AbstractStatelessSessionBean;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Stateless session bean that sends a request through the BasicMessageProducer, with JMSReplyTo set to the
 * context's reply queue, and returns the text of the reply whose JMSCorrelationID is the request's message id,
 * received through the BasicMessageConsumer within the context's timeout.
 */
public class SynchronousMessengerBean extends AbstractStatelessSessionBean {

    public String sendMessage(String message, String messageContext, ComponentContextI componentContext)
            throws MessengerException, SynchronousTimeoutException {
        MessageContext context = componentContext.getMessageContextFactory().getMessageContext(messageContext);
        return sendMessage(message, context, componentContext);
    }

    public String sendMessage(String message, MessageContext context, ComponentContextI componentContext)
            throws MessengerException, SynchronousTimeoutException {
        try {
            InitialContext jndi = new InitialContext();
            String messageId = ((BasicMessageProducerLocalHome) jndi.lookup(BasicMessageProducerLocalHome.JNDI_NAME))
                    .create().send(message, context);
            // The reply context copies only the connection factory, the reply queue and the
            // timeout. The correlation id ties the receive to this request, so replies to other
            // requests on the same queue are left alone; for example, a request sent with id
            // ID:abc is answered only by a message whose JMSCorrelationID is ID:abc.
            MessageContext replyContext = new MessageContext(context.getConnectionFactoryName(),
                    context.getReplyQueueName());
            replyContext.setCorrelationId(messageId);
            replyContext.setTimeout(context.getTimeout());
            return ((BasicMessageConsumerLocalHome) jndi.lookup(BasicMessageConsumerLocalHome.JNDI_NAME))
                    .create().receive(replyContext).getText();
        } catch (NamingException | CreateException | JMSException e) {
            // JMSException can come only from getText on the reply, because send and receive
            // failures already arrive as MessengerException.
            throw new MessengerException("Could not send the request to " + context.getQueueName(), e);
        }
    }
}
