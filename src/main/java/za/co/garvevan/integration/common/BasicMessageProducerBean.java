/*
 * Sends one message per call over a connection opened for that call and closed in finally. Both
 * public send overloads go through sendMessage, which returns the JMSMessageID so that callers can
 * correlate replies. isTransacted is the only hook: a subclass returning true makes the session
 * transacted, and the send is committed before the method returns. The static close is shared with
 * BasicMessageConsumerBean.
 */
package za.co.garvevan.integration.common;

import java.io.Serializable;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.common.ejb.AbstractStatelessSessionBean;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Stateless session bean that sends a String as a TextMessage, or a Serializable as an ObjectMessage, to the
 * queue of a message context, with JMSReplyTo set to the context's reply queue where it has one.
 */
public class BasicMessageProducerBean extends AbstractStatelessSessionBean {
    private static Logger logger = Logger.getLogger(BasicMessageProducerBean.class);

    public String send(Serializable message, MessageContext context) throws MessengerException {
        return sendMessage(message, context);
    }

    public String send(String message, MessageContext context) throws MessengerException {
        return sendMessage(message, context);
    }

    /**
     * Whether the message is sent in a transacted session that this bean commits itself.
     */
    protected boolean isTransacted() {
        return false;
    }

    private String sendMessage(Serializable message, MessageContext context) throws MessengerException {
        Connection connection = null;
        try {
            InitialContext jndi = new InitialContext();
            connection = ((ConnectionFactory) jndi.lookup(context.getConnectionFactoryName())).createConnection();
            // isTransacted is read here and again after the send, so an override has to return the
            // same value each time for the commit to match the session type.
            Session session = connection.createSession(isTransacted(), Session.AUTO_ACKNOWLEDGE);
            // The JMS type is chosen from the run-time class, so a String passed through the
            // Serializable overload still becomes a TextMessage.
            Message jmsMessage = message instanceof String ? session.createTextMessage((String) message)
                    : session.createObjectMessage(message);
            // A context without a reply queue sends the message with no JMSReplyTo.
            if (context.getReplyQueueName() != null)
                jmsMessage.setJMSReplyTo((Queue) jndi.lookup(context.getReplyQueueName()));
            session.createProducer((Queue) jndi.lookup(context.getQueueName())).send(jmsMessage);
            // In a transacted session nothing is delivered until commit, and closing the
            // connection without it would discard the message.
            if (isTransacted())
                session.commit();
            // The provider sets JMSMessageID during send, so it is read only after the producer
            // has sent.
            return jmsMessage.getJMSMessageID();
        } catch (NamingException | JMSException e) {
            throw new MessengerException("Could not send to " + context.getQueueName(), e);
        } finally {
            close(connection);
        }
    }

    /**
     * A null connection means it was never created; a failed close is logged as a warning and
     * swallowed, so it cannot replace the result or the exception of the operation in progress.
     */
    static void close(Connection connection) {
        try {
            if (connection != null)
                connection.close();
        } catch (JMSException e) {
            logger.warn("Could not close the JMS connection", e);
        }
    }
}
