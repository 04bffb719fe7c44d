/*
 * Declares the home bound at JNDI_NAME, through which callers obtain the request-and-reply
 * messenger.
 */
package za.co.garvevan.integration.common;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the SynchronousMessenger stateless session bean.
 */
public interface SynchronousMessengerLocalHome extends EJBLocalHome {
    public static final String JNDI_NAME = "ejblocal/za/co/garvevan/integration/common/SynchronousMessengerLocalHome";

    public SynchronousMessengerLocal create() throws CreateException;
}
