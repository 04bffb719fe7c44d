package za.co.garvevan.integration.common;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the DatagramMessenger stateless session bean.
 */
public interface DatagramMessengerLocalHome extends EJBLocalHome {
    public static final String JNDI_NAME = "ejblocal/za/co/garvevan/integration/common/DatagramMessengerLocalHome";

    public DatagramMessengerLocal create() throws CreateException;
}
