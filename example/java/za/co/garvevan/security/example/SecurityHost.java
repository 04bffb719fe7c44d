/*
 * Builds, once per JVM, everything the Security component later looks up by name, and returns the
 * EJSContainer that holds its deployed beans. start points JNDI at Jetty's InitialContextFactory,
 * starts the broker before binding connection factories that connect to it over the in-VM
 * transport, binds the H2 DataSource and a RolePlayerManager, and only then deploys the beans.
 * Every name bound here comes from SecurityComponentContext or a home's JNDI_NAME constant, and
 * the beans look up the same names on each call. Later calls return the same container without
 * binding anything again.
 */
package za.co.garvevan.security.example;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.eclipse.jetty.jndi.NamingUtil;
import org.h2.jdbcx.JdbcDataSource;

import com.ibm.ejs.container.EJSContainer;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.integration.common.*;
import za.co.garvevan.integration.context.MessageContext;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.security.bd.SecurityContextBPOFactoryImpl;
import za.co.garvevan.security.bpo.EJSRemoteStatelessSecurityContextBPOHome_9123607e;
import za.co.garvevan.security.bpo.EJSRemoteStatelessSecurityContextBPO_9123607e;
import za.co.garvevan.security.bpo.EJSStatelessSecurityContextBPOHomeBean_9123607e;
import za.co.garvevan.security.bpo.SecurityContextBPOBean;
import za.co.garvevan.security.config.SecurityComponentContext;
import za.co.garvevan.security.config.SecurityComponentHomeMetaDataFactory;
import za.co.garvevan.security.config.SecurityComponentMessageContextFactory;
import za.co.garvevan.security.config.SecurityComponentResourceFactory;

/**
 * The host's part of the example: what WebSphere would do for the Security component. It starts JNDI (Jetty's
 * in-memory naming), the embedded ActiveMQ broker with the connection factory and queues of the component's
 * message contexts, and an H2 DataSource; binds the Party stand-in on the example's users file; and deploys
 * SecurityContextBPO and the five messaging beans in the stand-in container, with their homes bound in JNDI.
 */
public class SecurityHost {
    /**
     * Relative path passed to the RolePlayerManager that is bound in JNDI below.
     */
    public static final String USERS_FILE = "example/users.properties";

    /**
     * Assigned only once every deployment has succeeded, so a start that throws leaves it null and
     * the next call runs the whole setup again.
     */
    private static EJSContainer container = null;

    /**
     * Synchronized together with the null check, so concurrent callers cannot run the setup twice;
     * the first caller does the work and the others receive its container.
     */
    public static synchronized EJSContainer start() throws Exception {
        if (container != null)
            return container;
        // Set before the first InitialContext is built, because new InitialContext() reads the
        // factory class from this system property; the beans' own new InitialContext() calls later
        // read it the same way.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.eclipse.jetty.jndi.InitialContextFactory");
        Context jndi = new InitialContext();
        ComponentContextI context = SecurityComponentContext.getContext();

        BrokerService broker = new BrokerService();
        broker.setBrokerName("security");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.start();
        // For each of the three message contexts, a connection factory and the queue are bound
        // under the names the context reports, and the JNDI name of each queue is also its
        // ActiveMQ queue name.
        for (String name : new String[] {SecurityComponentMessageContextFactory.COMMAND_MESSAGE,
                SecurityComponentMessageContextFactory.ASYNCHRONOUS_MESSAGE,
                SecurityComponentMessageContextFactory.SYNCHRONOUS_MESSAGE}) {
            MessageContext messageContext = context.getMessageContextFactory().getMessageContext(name);
            NamingUtil.bind(jndi, messageContext.getConnectionFactoryName(),
                    new ActiveMQConnectionFactory("vm://security?create=false"));
            NamingUtil.bind(jndi, messageContext.getQueueName(), new ActiveMQQueue(messageContext.getQueueName()));
            // A reply queue is bound only when the context names one; SynchronousMessengerBean
            // receives replies from the queue bound here.
            if (messageContext.getReplyQueueName() != null)
                NamingUtil.bind(jndi, messageContext.getReplyQueueName(),
                        new ActiveMQQueue(messageContext.getReplyQueueName()));
        }

        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database named security alive for as long as the
        // JVM runs, rather than dropping it when its last connection closes, so data written
        // through one connection is still there for the next.
        dataSource.setURL("jdbc:h2:mem:security;DB_CLOSE_DELAY=-1");
        // The JNDI name is not fixed here but read from the component's properties under the
        // COMMON_DATASOURCE_NAME key.
        NamingUtil.bind(jndi, context.getProperty(SecurityComponentResourceFactory.COMMON_DATASOURCE_NAME), dataSource);
        // The RolePlayerManager object itself is bound, not a home, under the JNDI name that the
        // home metadata gives for ROLE_PLAYER_MANAGER.
        NamingUtil.bind(jndi, context.getHomeMetaDataFactory().getJndiName(
                SecurityComponentHomeMetaDataFactory.ROLE_PLAYER_MANAGER), new RolePlayerManager(USERS_FILE));

        EJSContainer ejbContainer = new EJSContainer();
        // Each deployment takes the JNDI name of the home, then the home bean class, the home
        // wrapper class, the object wrapper class and the bean class, in that order.
        // SecurityContextBPO is the only bean deployed with remote wrappers, under the name that
        // SecurityContextBPOFactoryImpl looks up and narrows.
        ejbContainer.deployStatelessBean(
                context.getHomeMetaDataFactory().getJndiName(SecurityContextBPOFactoryImpl.SECURITY_CONTEXT_BPO),
                EJSStatelessSecurityContextBPOHomeBean_9123607e.class,
                EJSRemoteStatelessSecurityContextBPOHome_9123607e.class,
                EJSRemoteStatelessSecurityContextBPO_9123607e.class, SecurityContextBPOBean.class);
        ejbContainer.deployStatelessBean(BasicMessageConsumerLocalHome.JNDI_NAME,
                EJSStatelessBasicMessageConsumerHomeBean_98046c74.class,
                EJSLocalStatelessBasicMessageConsumerHome_98046c74.class,
                EJSLocalStatelessBasicMessageConsumer_98046c74.class, BasicMessageConsumerBean.class);
        ejbContainer.deployStatelessBean(BasicMessageProducerLocalHome.JNDI_NAME,
                EJSStatelessBasicMessageProducerHomeBean_6ae78701.class,
                EJSLocalStatelessBasicMessageProducerHome_6ae78701.class,
                EJSLocalStatelessBasicMessageProducer_6ae78701.class, BasicMessageProducerBean.class);
        ejbContainer.deployStatelessBean(BasicMessageProducerTransactionControlLocalHome.JNDI_NAME,
                EJSStatelessBasicMessageProducerTransactionCHomeBean_177d409d.class,
                EJSLocalStatelessBasicMessageProducerTransactionCHome_177d409d.class,
                EJSLocalStatelessBasicMessageProducerTransactionC_177d409d.class,
                BasicMessageProducerTransactionControlBean.class);
        // DatagramMessengerBean and SynchronousMessengerBean look up the producer and consumer
        // homes by their JNDI_NAME constants on every call, so all five messaging beans must be
        // deployed before either messenger is used.
        ejbContainer.deployStatelessBean(DatagramMessengerLocalHome.JNDI_NAME,
                EJSStatelessDatagramMessengerHomeBean_17bd290e.class,
                EJSLocalStatelessDatagramMessengerHome_17bd290e.class,
                EJSLocalStatelessDatagramMessenger_17bd290e.class, DatagramMessengerBean.class);
        ejbContainer.deployStatelessBean(SynchronousMessengerLocalHome.JNDI_NAME,
                EJSStatelessSynchronousMessengerHomeBean_dbf01e27.class,
                EJSLocalStatelessSynchronousMessengerHome_dbf01e27.class,
                EJSLocalStatelessSynchronousMessenger_dbf01e27.class, SynchronousMessengerBean.class);
        container = ejbContainer;
        return container;
    }
}
