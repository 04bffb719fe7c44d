/*
 * Remote business interface of the bean, through which clients obtain a UserSecurityProfile for
 * the caller. Failures are reported as SecurityException or RemoteException.
 */
package za.co.garvevan.security.bpo;

import javax.ejb.EJBObject;

import za.co.garvevan.security.UserSecurityProfile;
import za.co.garvevan.security.bd.SecurityContext;

public interface SecurityContextBPO extends EJBObject, SecurityContext {
	/**
	 * 
	 * @return UserSecurityProfile
	 * @throws za.co.garvevan.security.exceptions.SecurityException
	 */
	public UserSecurityProfile getUserSecurityProfile()
			throws za.co.garvevan.security.exceptions.SecurityException,
			java.rmi.RemoteException;
}
