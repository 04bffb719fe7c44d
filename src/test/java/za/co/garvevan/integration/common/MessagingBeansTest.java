/*
 * Exercises the messaging session beans against the queues of the security component's message
 * contexts, with the host started once for the whole class. startHost looks up the asynchronous
 * context's connection factory and opens one connection and session. The tests use that session to
 * read or answer queues directly, beside the beans, and closeConnection closes the connection
 * after all tests. Each bean is reached by looking up its local home in JNDI and calling create,
 * either through the consumer and producer helpers or inline.
 */
package za.co.garvevan.integration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.ejb.EJBException;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;
import za.co.garvevan.security.config.SecurityComponentContext;
import za.co.garvevan.security.config.SecurityComponentMessageContextFactory;
import za.co.garvevan.security.example.SecurityHost;

public class MessagingBeansTest {
    private static final String COMMAND = SecurityComponentMessageContextFactory.COMMAND_MESSAGE;
    private static final String ASYNCHRONOUS = SecurityComponentMessageContextFactory.ASYNCHRONOUS_MESSAGE;
    private static final String SYNCHRONOUS = SecurityComponentMessageContextFactory.SYNCHRONOUS_MESSAGE;
    private static ComponentContextI context;
    private static InitialContext jndi;
    private static Connection connection;
    private static Session session;

    @BeforeClass
    public static void startHost() throws Exception {
        SecurityHost.start();
        context = SecurityComponentContext.getContext();
        jndi = new InitialContext();
        connection = ((ConnectionFactory) jndi.lookup(context(ASYNCHRONOUS).getConnectionFactoryName())).createConnection();
        // A JMS connection delivers nothing to its consumers until it is started. Sending works
        // without it.
        connection.start();
        // No JMS transaction, and each message is acknowledged as soon as receive returns it or a
        // listener finishes with it.
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    }

    @AfterClass
    public static void closeConnection() throws Exception {
        connection.close();
    }

    /**
     * Resolves one of the SecurityComponentMessageContextFactory names to its MessageContext. The
     * tests read its queue name and connection factory name, and set its timeout.
     */
    private static MessageContext context(String name) {
        return context.getMessageContextFactory().getMessageContext(name);
    }

    private static Object home(String jndiName) throws Exception {
        return jndi.lookup(jndiName);
    }

    private static BasicMessageConsumerLocal consumer() throws Exception {
        return ((BasicMessageConsumerLocalHome) home(BasicMessageConsumerLocalHome.JNDI_NAME)).create();
    }

    private static BasicMessageProducerLocal producer() throws Exception {
        return ((BasicMessageProducerLocalHome) home(BasicMessageProducerLocalHome.JNDI_NAME)).create();
    }

    @Test
    public void theProducersSendAndTheConsumerReceives() throws Exception {
        MessageContext asynchronous = context(ASYNCHRONOUS);
        // The producer returns the JMS message id it sent. Comparing it with the received id shows
        // that the consumer read this very message and not one left by an earlier run.
        String messageId = producer().send("hello", asynchronous);
        TextMessage received = consumer().receive(asynchronous);
        assertEquals("hello", received.getText());
        assertEquals(messageId, received.getJMSMessageID());

        ((BasicMessageProducerTransactionControlLocalHome) home(BasicMessageProducerTransactionControlLocalHome.JNDI_NAME))
                .create().send("committed", asynchronous);
        // The transaction-control producer commits its own JMS session, and only a committed
        // message can be received here.
        assertEquals("committed", consumer().receive(asynchronous).getText());

        MessageContext command = context(COMMAND);
        // A Long takes the Serializable overload and arrives as an ObjectMessage. The command
        // queue is therefore read with the raw session, since the consumer bean returns
        // TextMessage.
        producer().send(Long.valueOf(42), command);
        MessageConsumer commandConsumer = session.createConsumer((Queue) jndi.lookup(command.getQueueName()));
        // Waits at most 5000 ms. On timeout, receive returns null and the cast below fails the
        // test.
        Message message = commandConsumer.receive(5000);
        // Closing the consumer stops it from taking later messages off the command queue.
        commandConsumer.close();
        assertEquals(42L, ((ObjectMessage) message).getObject());
    }

    @Test
    public void theConsumerFailsWhenNoTextMessageComes() throws Exception {
        MessageContext command = context(COMMAND);
        // A 200 ms timeout keeps the empty wait short. The exception text names the queue that was
        // waited on.
        command.setTimeout(200);
        try {
            consumer().receive(command);
            fail("no SynchronousTimeoutException");
        } catch (SynchronousTimeoutException e) {
            assertTrue(e.getMessage().startsWith("No message on jms/SecurityCommandQueue"));
        }
        // A non-text message reaches the consumer bean's TextMessage cast. The ClassCastException
        // comes back as the cause of an EJBException, not as a SynchronousTimeoutException.
        producer().send(Long.valueOf(42), command);
        try {
            consumer().receive(command);
            fail("no EJBException");
        } catch (EJBException e) {
            assertTrue(e.getCause() instanceof ClassCastException);
        }
    }

    @Test
    public void theDatagramMessengerSendsToTheNamedMessageContext() throws Exception {
        DatagramMessengerLocal messenger = ((DatagramMessengerLocalHome) home(DatagramMessengerLocalHome.JNDI_NAME)).create();
        // This overload takes the name of a message context, which is resolved through the
        // component context.
        messenger.sendMessage("datagram", ASYNCHRONOUS, context);
        assertEquals("datagram", consumer().receive(context(ASYNCHRONOUS)).getText());
        // The overload with a trailing true must deliver the text to the same queue.
        messenger.sendMessage("controlled datagram", ASYNCHRONOUS, context, true);
        assertEquals("controlled datagram", consumer().receive(context(ASYNCHRONOUS)).getText());
    }

    @Test
    public void theSynchronousMessengerReturnsTheReply() throws Exception {
        SynchronousMessengerLocal messenger = ((SynchronousMessengerLocalHome) home(SynchronousMessengerLocalHome.JNDI_NAME)).create();
        MessageContext synchronous = context(SYNCHRONOUS);
        // 300 ms bounds the wait while nothing answers yet. The timeout message names the reply
        // queue, where the messenger waits, and not the request queue.
        synchronous.setTimeout(300);
        try {
            messenger.sendMessage("unanswered", synchronous, context);
            fail("no SynchronousTimeoutException");
        } catch (SynchronousTimeoutException e) {
            assertTrue(e.getMessage().startsWith("No message on jms/SecurityReplyQueue"));
        }

        // The responder gets a session of its own, because a JMS session that runs a message
        // listener must not be used by other threads at the same time.
        Session responderSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        // The producer has no destination of its own, so each send names one: here, the request's
        // JMSReplyTo.
        MessageProducer replies = responderSession.createProducer(null);
        responderSession.createConsumer((Queue) jndi.lookup(synchronous.getQueueName())).setMessageListener(request -> {
            try {
                TextMessage reply = responderSession.createTextMessage("reply to " + ((TextMessage) request).getText());
                // The reply's correlation id is set to the request's message id, which is how
                // request-reply pairs are matched in JMS.
                reply.setJMSCorrelationID(request.getJMSMessageID());
                replies.send(request.getJMSReplyTo(), reply);
            } catch (Exception e) {
                // A MessageListener cannot throw checked exceptions, so failures are rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
        // This call uses the String context name, covering the other overload. "reply to ping" can
        // only have come from the listener above.
        assertEquals("reply to ping", messenger.sendMessage("ping", SYNCHRONOUS, context));
        // Closing the session also stops its listener, so it answers no later requests.
        responderSession.close();
    }
}
