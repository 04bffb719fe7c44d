/*
 * Declares the home bound at JNDI_NAME; SynchronousMessengerBean looks it up by this constant and
 * calls create on each request.
 */
package za.co.garvevan.integration.common;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the BasicMessageConsumer stateless session bean.
 */
public interface BasicMessageConsumerLocalHome extends EJBLocalHome {
    public static final String JNDI_NAME = "ejblocal/za/co/garvevan/integration/common/BasicMessageConsumerLocalHome";

    public BasicMessageConsumerLocal create() throws CreateException;
}
