/*
 * Home bean that hands out local wrappers for the basic message consumer by asking the EJSHome
 * base class for one with a null primary key. Only a failed create reaches createFailure.
 * CreateException and RemoteException pass through unchanged, and any other Throwable is wrapped
 * in CreateFailureException.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessBasicMessageConsumerHomeBean_98046c74 extends EJSHome {

	static final long serialVersionUID = 61L;

	public EJSStatelessBasicMessageConsumerHomeBean_98046c74()
			throws RemoteException {
		super();
	}

	public BasicMessageConsumerLocal create_Local() throws CreateException,
			RemoteException {

		BeanO beanO = null;
		Object primaryKey = null;
		boolean createFailed = false;

		try {
			return (BasicMessageConsumerLocal) super.createWrapper_Local(primaryKey);
		} catch (CreateException ex) {
			createFailed = true;
			throw ex;
		} catch (RemoteException ex) {
			createFailed = true;
			throw ex;
		} catch (Throwable ex) {
			createFailed = true;
			throw new CreateFailureException(ex);
		} finally {
			if (createFailed) {
				super.createFailure(beanO);
			}
		}
	}
}
