/*
 * Local-interface wrapper that routes the two send overloads through the EJB container to a
 * BasicMessageProducerBean instance. Each call borrows an EJSDeployedSupport from the container.
 * It packs the arguments only if JACC asks for them, gets the bean from preInvoke and delegates to
 * it. It then runs postInvoke and hands the support object back. The numeric index given to
 * preInvoke must match the one given to postInvoke: 0 for the Serializable overload and 1 for the
 * String one.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.EJSLocalWrapper;

import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.integration.context.MessageContext;

public class EJSLocalStatelessBasicMessageProducer_6ae78701 extends EJSLocalWrapper implements BasicMessageProducerLocal
{
    public java.lang.String send(java.io.Serializable message, MessageContext context) throws MessengerException
    {
        // Taken before the try so that the finally block can pass it to postInvoke and then return
        // it to the container.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.String result = null;
        java.lang.Object[] parms = null;

        try
        {
            // The argument array is built only when the container's JACC check asks for it;
            // otherwise parms stays null when handed to preInvoke.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                parms = new java.lang.Object[2];
                parms[0] = message;
                parms[1] = context;
            }
            BasicMessageProducerBean ejb = (BasicMessageProducerBean) container.preInvoke(this, 0, s, parms);
            result = ejb.send(message, context);
        }
        catch (MessengerException ex)
        {
            // MessengerException is caught ahead of Throwable, recorded as checked and rethrown,
            // so the caller sees it unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            // Runtime exceptions and errors are recorded as unchecked for postInvoke to act on.
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The nested finally returns the support object even if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }

        }

        return result;
    }

    public java.lang.String send(java.lang.String message, MessageContext context) throws MessengerException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.String result = null;
        java.lang.Object[] parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                parms = new java.lang.Object[2];
                parms[0] = message;
                parms[1] = context;
            }
            BasicMessageProducerBean ejb = (BasicMessageProducerBean) container.preInvoke(this, 1, s, parms);
            // A String argument would also fit the Serializable overload, but Java picks this one
            // because String is the more specific type.
            result = ejb.send(message, context);
        }
        catch (MessengerException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }

        return result;
    }

}
