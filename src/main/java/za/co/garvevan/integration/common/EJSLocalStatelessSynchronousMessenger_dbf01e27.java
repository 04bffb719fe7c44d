/*
 * Local business wrapper for the synchronous messenger with two sendMessage overloads: one takes
 * the message context as a String and the other as a MessageContext. Both call preInvoke to get
 * the SynchronousMessengerBean and delegate to it, then call postInvoke and hand the borrowed
 * EJSDeployedSupport back in nested finally blocks. The String overload uses index 0 and the
 * MessageContext overload uses index 1, with the same index passed to preInvoke and postInvoke.
 */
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

	public String sendMessage(String message, String messageContext, ComponentContextI componentContext)
			throws MessengerException, SynchronousTimeoutException {

		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		String result = null;

		try {
			try {
				// The three arguments are packed in parameter order only when the container says
				// JACC authorization needs them.
				if (container.doesJaccNeedsEJBArguments(this)) {
					args = new Object[3];
					args[0] = message;
					args[1] = messageContext;
					args[2] = componentContext;
				}
				result = ((SynchronousMessengerBean) container.preInvoke(this,
						0, s, args)).sendMessage(
						message, messageContext, componentContext);
			} catch (SynchronousTimeoutException ex) {
				// Timeout and messenger exceptions are recorded as checked exceptions and rethrown
				// unchanged; any other failure is only recorded as unchecked, which leaves result
				// at null.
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
				// The inner finally returns the support object to the container even if postInvoke
				// fails.
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	public String sendMessage(String message, MessageContext context, ComponentContextI componentContext)
			throws MessengerException, SynchronousTimeoutException {

		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		String result = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					args = new Object[3];
					args[0] = message;
					// The MessageContext object itself goes into slot 1, where the other overload
					// places the String context.
					args[1] = context;
					args[2] = componentContext;
				}
				result = ((SynchronousMessengerBean) container.preInvoke(this,
						1, s, args)).sendMessage(
						message, context, componentContext);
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
				// Index 1 has to match the index given to preInvoke for this overload.
				container.postInvoke(this, 1, s);
			} catch (RemoteException ex) {
				s.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}
}
