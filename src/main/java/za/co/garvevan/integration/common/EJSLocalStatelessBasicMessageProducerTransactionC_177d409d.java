/*
 * Local business wrapper that sends a message through the transaction-controlled producer bean and
 * returns the String the bean gives back. Two send overloads, one taking any Serializable and one
 * taking a String, follow the same container sequence and differ only in the bean method they call
 * and the value passed to preInvoke and postInvoke: 0 for the Serializable form, 1 for the String
 * form.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.io.Serializable;
import java.rmi.RemoteException;

import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.integration.context.MessageContext;

public class EJSLocalStatelessBasicMessageProducerTransactionC_177d409d extends EJSLocalWrapper implements BasicMessageProducerTransactionControlLocal {

    /**
     * A call with a String argument resolves to the String overload below, not this one, because
     * String is the more specific type; only other Serializable values land here.
     */
    public String send(Serializable message, MessageContext ctx) throws MessengerException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] callbackArgs = null;
        String result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots, message then ctx, in parameter order; the array stays null unless
                // JACC needs the arguments.
                callbackArgs = new Object[2];
                callbackArgs[0] = message;
                callbackArgs[1] = ctx;
            }
            BasicMessageProducerTransactionControlBean beanRef = (BasicMessageProducerTransactionControlBean) container.preInvoke(this, 0, s, callbackArgs);
            result = beanRef.send(message, ctx);
        }
        catch (MessengerException e) {
            // MessengerException is the only checked failure passed through: it is recorded on s,
            // then rethrown.
            s.setCheckedException(e);
            throw e;
        }
        catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        }
        catch (Throwable e) {
            s.setUncheckedLocalException(e);
        }
        finally {
            try {
                container.postInvoke(this, 0, s);
            }
            catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null when an unchecked failure was recorded and not propagated.
        return result;
    }

    public String send(String message, MessageContext ctx) throws MessengerException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] callbackArgs = null;
        String result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callbackArgs = new Object[2];
                callbackArgs[0] = message;
                callbackArgs[1] = ctx;
            }
            // Passing 1 separates this overload from the Serializable one in both container calls.
            BasicMessageProducerTransactionControlBean beanRef = (BasicMessageProducerTransactionControlBean) container.preInvoke(this, 1, s, callbackArgs);
            result = beanRef.send(message, ctx);
        }
        catch (MessengerException e) {
            s.setCheckedException(e);
            throw e;
        }
        catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        }
        catch (Throwable e) {
            s.setUncheckedLocalException(e);
        }
        finally {
            try {
                container.postInvoke(this, 1, s);
            }
            catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            }
            finally {
                // Released after postInvoke, even if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public EJSLocalStatelessBasicMessageProducerTransactionC_177d409d() {
    }
}
