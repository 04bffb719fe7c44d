/*
 * Checks the security component's context after the host has started. The tests cover four things:
 * the JNDI names, loggers, message contexts and parameters its factories give; the lookup of the
 * default data source in JNDI, including the error when it is unbound; the exception helpers,
 * which keep their cause, mark it FATAL and log it; and the audit logger, which sends its events
 * to the asynchronous queue.
 */
package za.co.garvevan.security.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.jndi.NamingUtil;
import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.EjbCreateSystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.integration.common.BasicMessageConsumerLocalHome;
import za.co.garvevan.integration.context.MessageContext;
import za.co.garvevan.security.example.SecurityHost;
import za.co.garvevan.securityContext.util.SecurityContextExceptionUtils;

public class SecurityComponentContextTest {
    private static ComponentContextI context;

    @BeforeClass
    public static void startHost() throws Exception {
        SecurityHost.start();
        context = SecurityComponentContext.getContext();
    }

    @Test
    public void theFactoriesAnswerFromTheBundle() {
        assertEquals("ejb/za/co/garvevan/security/bpo/SecurityContextBPOHome",
                context.getHomeMetaDataFactory().getJndiName("SecurityContextBPO"));
        assertTrue(context.getLoggerFactory().getLogger(context.getDefaultLoggerName()) instanceof SecurityComponentLogger);
        assertTrue(context.getLoggerFactory().getLogger(
                SecurityComponentLoggerFactory.SECURITY_COMPONENT_AUDIT_LOGGER) instanceof SecurityComponentAuditLogger);
        MessageContext synchronous = context.getMessageContextFactory().getMessageContext(
                SecurityComponentMessageContextFactory.SYNCHRONOUS_MESSAGE);
        assertEquals("jms/SecurityRequestQueue", synchronous.getQueueName());
        assertEquals("jms/SecurityReplyQueue", synchronous.getReplyQueueName());
        assertEquals(5000L, synchronous.getTimeout());
        // The parameter value is the one configured for the component.
        assertEquals("paramValue", context.getParameterFactory().getParameter(SecurityComponentParameterFactory.PARAMETER_NAME));
    }

    @Test
    public void theDefaultDataSourceIsLookedUpInJndi() throws Exception {
        // try-with-resources closes the connection. isValid(1) waits at most one second for an
        // answer.
        try (Connection connection = SecurityComponentResourceFactory.getInstance().getDefaultDataSource().getConnection()) {
            assertTrue(connection.isValid(1));
        }
        Context jndi = new InitialContext();
        // The JNDI name is read from the component's properties, under the key that the resource
        // factory uses for its lookup.
        String jndiName = context.getProperty(SecurityComponentResourceFactory.COMMON_DATASOURCE_NAME);
        Object dataSource = jndi.lookup(jndiName);
        // With the name unbound, the expected exception shows that the factory looks the data
        // source up on each call and does not keep the first one it found.
        jndi.unbind(jndiName);
        try {
            SecurityComponentResourceFactory.getInstance().getDefaultDataSource();
            fail("no ServiceNotFoundException");
        } catch (ServiceNotFoundException e) {
            assertEquals("DataSource " + jndiName + " not found", e.getMessage());
        } finally {
            // Rebinding in finally leaves JNDI as the other tests expect it, even when an
            // assertion fails.
            NamingUtil.bind(jndi, jndiName, dataSource);
        }
    }

    @Test
    public void exceptionsAreChainedFatalAndLoggedToTheExceptionLogger() throws Exception {
        // System.nanoTime makes the message unique, so finding cause.toString() in the log shows
        // that this run wrote the line, not an earlier one.
        CreateException cause = new CreateException("no bean " + System.nanoTime());
        EjbCreateSystemException created = SecurityContextExceptionUtils.createAndLogEjbCreateException(
                "SomeHome", cause, new HeaderVO("test"));
        assertEquals(ExceptionUtils.FATAL, created.getSeverity());
        // == checks that the very cause object is kept.
        assertTrue(created.getCause() == cause);
        // The path is relative to the working directory, and the helper's log line must be in the
        // file by the time it returns.
        String log = new String(Files.readAllBytes(Paths.get("logs/security.log")), "UTF-8");
        assertTrue(log.contains("[test] Could not create a bean from SomeHome"));
        assertTrue(log.contains(cause.toString()));

        ServiceNotAvailableChainedException unavailable =
                SecurityContextExceptionUtils.getServiceNotAvailableChainedException("down", cause);
        assertEquals(ExceptionUtils.FATAL, unavailable.getSeverity());
        assertTrue(unavailable.getCause() == cause);
    }

    @Test
    public void theAuditLoggerSendsItsEventsToTheJmsQueue() throws Exception {
        // The unique event text keeps an older audit message on the queue from passing the
        // assertion.
        String event = "audit " + System.nanoTime();
        context.getLoggerFactory().getLogger(SecurityComponentLoggerFactory.SECURITY_COMPONENT_AUDIT_LOGGER)
                .info(new HeaderVO("test"), event);
        MessageContext asynchronous = context.getMessageContextFactory().getMessageContext(
                SecurityComponentMessageContextFactory.ASYNCHRONOUS_MESSAGE);
        String text = ((BasicMessageConsumerLocalHome) new InitialContext().lookup(BasicMessageConsumerLocalHome.JNDI_NAME))
                .create().receive(asynchronous).getText();
        // The queued text is the header name in brackets, a space, then the event: "[test] audit
        // 123" for event "audit 123".
        assertEquals("[test] " + event, text);
    }
}
