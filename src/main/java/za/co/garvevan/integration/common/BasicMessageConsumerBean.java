/*
 * Performs one blocking receive per call. It looks up the connection factory and queue by the
 * names in the MessageContext, opens a new connection, and waits up to the context's timeout for a
 * message, filtered by correlation id when one is set. SynchronousMessengerBean uses it to collect
 * replies, and the connection is closed in finally through BasicMessageProducerBean.close.
 */
package za.co.garvevan.integration.common;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.common.ejb.AbstractStatelessSessionBean;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Stateless session bean that receives the text message on the queue of a message context, with the
 * context's correlation id where it has one, within the context's timeout.
 */
public class BasicMessageConsumerBean extends AbstractStatelessSessionBean {

    public TextMessage receive(MessageContext ctx) throws SynchronousTimeoutException, MessengerException {
        Connection connection = null;
        try {
            InitialContext jndi = new InitialContext();
            connection = ((ConnectionFactory) jndi.lookup(ctx.getConnectionFactoryName())).createConnection();
            // The connection must be started before receive, since a stopped connection delivers
            // nothing and the receive would just wait out the timeout.
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // With no correlation id there is no selector, and the first message on the queue is
            // taken; with one, for example ID:abc, the selector becomes JMSCorrelationID =
            // 'ID:abc'.
            String selector = ctx.getCorrelationId() == null ? null
                    : "JMSCorrelationID = '" + ctx.getCorrelationId() + "'";
            // Under JMS, receive(0) never times out, so a context timeout of zero blocks until a
            // message arrives.
            Message message = session.createConsumer((Queue) jndi.lookup(ctx.getQueueName()), selector)
                    .receive(ctx.getTimeout());
            if (message == null)
                throw new SynchronousTimeoutException("No message on " + ctx.getQueueName() + " within "
                        + ctx.getTimeout() + " ms");
            // A message that is not a TextMessage, such as an ObjectMessage, fails this cast with
            // a ClassCastException, which the catch below does not turn into a MessengerException.
            return (TextMessage) message;
        } catch (NamingException | JMSException e) {
            throw new MessengerException("Could not receive from " + ctx.getQueueName(), e);
        } finally {
            BasicMessageProducerBean.close(connection);
        }
    }
}
