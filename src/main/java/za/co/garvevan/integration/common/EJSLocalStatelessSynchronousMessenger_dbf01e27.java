package za.co.garvevan.integration.common;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;

public class EJSLocalStatelessSynchronousMessenger_dbf01e27 extends EJSLocalWrapper
		implements SynchronousMessengerLocal {

	public String sendMessage(String arg0, String arg1, ComponentContextI arg2)
			throws MessengerException, SynchronousTimeoutException {

		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		String object = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					args = new Object[3];
					args[0] = arg0;
					args[1] = arg1;
					args[2] = arg2;
				}
				object = ((SynchronousMessengerBean) container.preInvoke(this,
						0, s, args)).sendMessage(
						arg0, arg1, arg2);
			} catch (SynchronousTimeoutException ex) {
				s.setCheckedException(ex);
				throw ex;
			} catch (MessengerException ex) {
				s.setCheckedException(ex);
				throw ex;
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
				container.putEJSDeployedSupport(s);
			}
		}
		return object;
	}

	public String sendMessage(String arg0, MessageContext arg1, ComponentContextI arg2)
			throws MessengerException, SynchronousTimeoutException {

		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		String object = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					args = new Object[3];
					args[0] = arg0;
					args[1] = arg1;
					args[2] = arg2;
				}
				object = ((SynchronousMessengerBean) container.preInvoke(this,
						1, s, args)).sendMessage(
						arg0, arg1, arg2);
			} catch (SynchronousTimeoutException ex) {
				s.setCheckedException(ex);
				throw ex;
			} catch (MessengerException ex) {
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
		return object;
	}
}
