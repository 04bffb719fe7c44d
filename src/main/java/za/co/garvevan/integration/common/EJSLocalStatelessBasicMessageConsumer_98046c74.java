/*
 * Local business wrapper that routes a receive call for a message context through the container to
 * the consumer bean and returns the bean's TextMessage. preInvoke and postInvoke bracket the bean
 * call, and the deployed-support object is handed back to the container afterwards on every path.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.jms.TextMessage;

import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.exceptions.integration.SynchronousTimeoutException;
import za.co.garvevan.integration.context.MessageContext;

public class EJSLocalStatelessBasicMessageConsumer_98046c74 extends EJSLocalWrapper implements BasicMessageConsumerLocal {

    public TextMessage receive(MessageContext ctx) throws SynchronousTimeoutException, MessengerException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] callbackArgs = null;
        TextMessage result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callbackArgs = new Object[1];
                // Only when JACC needs arguments is ctx exposed to the container; otherwise
                // preInvoke sees null.
                callbackArgs[0] = ctx;
            }
            BasicMessageConsumerBean beanRef = (BasicMessageConsumerBean) container.preInvoke(this, 0, s, callbackArgs);
            result = beanRef.receive(ctx);
        }
        catch (SynchronousTimeoutException e) {
            // Both declared exceptions are marked as checked on s and rethrown unchanged, so
            // callers can tell a timeout from a general messaging failure.
            s.setCheckedException(e);
            throw e;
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
                container.postInvoke(this, 0, s);
            }
            catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null if an unchecked failure was recorded and did not propagate.
        return result;
    }

    public EJSLocalStatelessBasicMessageConsumer_98046c74() {
    }
}
