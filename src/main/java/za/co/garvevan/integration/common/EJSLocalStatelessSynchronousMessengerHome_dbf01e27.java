/*
 * Local home wrapper for the synchronous messenger that runs each call through the same container
 * sequence: borrow an EJSDeployedSupport, build the JACC argument array if needed, call preInvoke
 * to get the home bean and delegate to it, then always call postInvoke and return the support
 * object. remove uses index 0 and create uses index 1, and each passes the same index to preInvoke
 * and postInvoke.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessSynchronousMessengerHome_dbf01e27 extends EJSLocalWrapper
		implements SynchronousMessengerLocalHome {

	public void remove(Object key) throws RemoveException, EJBException {

		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		try {
			try {
				// The argument array is only built when the container reports that JACC needs the
				// bean arguments; otherwise null goes to preInvoke.
				if (container.doesJaccNeedsEJBArguments(this)) {
					args = new Object[1];
					args[0] = key;
				}
				((EJSStatelessSynchronousMessengerHomeBean_dbf01e27) container.preInvoke(this,
						0, s, args)).remove(key);
			} catch (RemoveException ex) {
				// A RemoveException is recorded as a checked exception and rethrown unchanged.
				s.setCheckedException(ex);
				throw ex;
			} catch (EJBException ex) {
				// EJBException, RemoteException and every other Throwable are recorded on the
				// support object as unchecked local exceptions and are not rethrown by this
				// method.
				s.setUncheckedLocalException(ex);
			} catch (RemoteException ex) {
				s.setUncheckedLocalException(ex);
			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);
			}
		} finally {
			try {
				container.postInvoke(this, 0, s);
			} catch (RemoteException ex) {
				s.setUncheckedLocalException(ex);
			} finally {
				// Handing the support object back sits in the inner finally, so it happens even
				// when postInvoke throws.
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public SynchronousMessengerLocal create()
			throws CreateException {

		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		// Stays null unless create_Local returns, so a recorded unchecked failure leaves null to
		// be returned.
		SynchronousMessengerLocal localObject = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					args = new Object[0];
				}
				localObject = ((EJSStatelessSynchronousMessengerHomeBean_dbf01e27) container.preInvoke(this,
						1, s, args)).create_Local();
			} catch (CreateException ex) {
				s.setCheckedException(ex);
				throw ex;
			} catch (RemoteException ex) {
				s.setUncheckedLocalException(ex);
			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);
			}
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} catch (RemoteException ex) {
				s.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return localObject;
	}
}
