/*
 * Home interface that clients use to obtain a SecurityContextBPO through create.
 */
package za.co.garvevan.security.bpo;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SecurityContextBPOHome extends EJBHome {
	public SecurityContextBPO create() throws CreateException, RemoteException;

}
