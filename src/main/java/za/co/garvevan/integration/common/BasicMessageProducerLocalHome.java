/*
 * Declares the home bound at JNDI_NAME; both messenger beans look it up and call create before
 * each non-transacted send.
 */
package za.co.garvevan.integration.common;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the BasicMessageProducer stateless session bean.
 */
public interface BasicMessageProducerLocalHome extends EJBLocalHome {
    public static final String JNDI_NAME = "ejblocal/za/co/garvevan/integration/common/BasicMessageProducerLocalHome";

    public BasicMessageProducerLocal create() throws CreateException;
}
