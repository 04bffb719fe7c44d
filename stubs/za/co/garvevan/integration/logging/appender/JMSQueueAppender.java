/*
 * Sends each log event's text, laid out when a layout is set, to a JMS queue, opening and closing
 * a new connection for every event; failures to send or close go to log4j's error handler.
 */
package za.co.garvevan.integration.logging.appender;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.InitialContext;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.LoggingEvent;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.integration.context.MessageContext;

/**
 * Stand-in for the maker's JMS log appender: a log4j appender that sends the text of each event to the queue
 * of its component's message context named by the MessageContextName option.
 */
public abstract class JMSQueueAppender extends AppenderSkeleton {
    private String messageContextName;

    public abstract ComponentContextI getComponentContext();

    public void setMessageContextName(String messageContextName) {
        this.messageContextName = messageContextName;
    }

    protected void append(LoggingEvent event) {
        MessageContext context = getComponentContext().getMessageContextFactory().getMessageContext(messageContextName);
        Connection connection = null;
        try {
            InitialContext jndi = new InitialContext();
            connection = ((ConnectionFactory) jndi.lookup(context.getConnectionFactoryName())).createConnection();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            String text = layout != null ? layout.format(event) : event.getRenderedMessage();
            session.createProducer((Queue) jndi.lookup(context.getQueueName())).send(session.createTextMessage(text));
        } catch (Exception e) {
            errorHandler.error("Could not send the event to " + context.getQueueName(), e, ErrorCode.WRITE_FAILURE);
        } finally {
            try {
                if (connection != null)
                    connection.close();
            } catch (JMSException e) {
                errorHandler.error("Could not close the connection", e, ErrorCode.CLOSE_FAILURE);
            }
        }
    }

    public boolean requiresLayout() {
        return false;
    }

    public void close() {
        closed = true;
    }
}
