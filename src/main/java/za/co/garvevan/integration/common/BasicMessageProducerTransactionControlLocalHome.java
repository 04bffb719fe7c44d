/*
 * Declares the home bound at JNDI_NAME; DatagramMessengerBean looks it up when transactionControl
 * is true, to reach the producer that commits its own JMS session.
 */
package za.co.garvevan.integration.common;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the BasicMessageProducerTransactionControl stateless session bean.
 */
public interface BasicMessageProducerTransactionControlLocalHome extends EJBLocalHome {
    public static final String JNDI_NAME = "ejblocal/za/co/garvevan/integration/common/BasicMessageProducerTransactionControlLocalHome";

    public BasicMessageProducerTransactionControlLocal create() throws CreateException;
}
