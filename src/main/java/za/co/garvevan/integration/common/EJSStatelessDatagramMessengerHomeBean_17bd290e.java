/*
 * Home bean that returns DatagramMessengerLocal wrappers built by the EJSHome base class from a
 * null primary key.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessDatagramMessengerHomeBean_17bd290e extends EJSHome {

	static final long serialVersionUID = 61L;

	public EJSStatelessDatagramMessengerHomeBean_17bd290e()
			throws RemoteException {
		super();
	}

	public DatagramMessengerLocal create_Local() throws CreateException,
			RemoteException {

		BeanO beanO = null;
		Object primaryKey = null;
		// Any caught failure sets this flag, so the finally block reports createFailure to the
		// base class before the exception leaves the method.
		boolean createFailed = false;

		try {
			return (DatagramMessengerLocal) super.createWrapper_Local(primaryKey);
		} catch (CreateException ex) {
			createFailed = true;
			throw ex;
		} catch (RemoteException ex) {
			createFailed = true;
			throw ex;
		} catch (Throwable ex) {
			createFailed = true;
			// Unchecked and undeclared failures are wrapped in CreateFailureException, so
			// create_Local throws only its declared types.
			throw new CreateFailureException(ex);
		} finally {
			if (createFailed) {
				super.createFailure(beanO);
			}
		}
	}
}
