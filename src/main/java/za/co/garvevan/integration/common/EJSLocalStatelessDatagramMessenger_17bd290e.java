/*
 * Local-interface wrapper that passes six sendMessage overloads through the EJB container to a
 * DatagramMessengerBean instance. The overloads differ in whether the message is a Serializable or
 * a String, and whether the context is a MessageContext or a String. They also differ in whether a
 * trailing boolean flag is given. Each overload has its own method index, 0 to 5 in declaration
 * order. Every call borrows an EJSDeployedSupport, builds a JACC argument array only when asked,
 * gets the bean from preInvoke and delegates to it. It records any failure on the support object,
 * then finishes with postInvoke and returns the support object.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.EJSLocalWrapper;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.exceptions.integration.MessengerException;
import za.co.garvevan.integration.context.MessageContext;

public class EJSLocalStatelessDatagramMessenger_17bd290e extends EJSLocalWrapper implements DatagramMessengerLocal
{
    public java.lang.String sendMessage(java.io.Serializable message, MessageContext context, ComponentContextI componentContext) throws MessengerException
    {
        // Taken before the try so that the finally block can hand it to postInvoke and
        // putEJSDeployedSupport.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.String result = null;
        java.lang.Object[] parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The array length equals the parameter count, here 3, with the arguments in
                // declaration order.
                parms = new java.lang.Object[3];
                parms[0] = message;
                parms[1] = context;
                parms[2] = componentContext;
            }
            // Index 0 marks this overload; the postInvoke below must pass the same 0 so the
            // container closes the call it opened.
            DatagramMessengerBean ejb = (DatagramMessengerBean) container.preInvoke(this, 0, s, parms);
            result = ejb.sendMessage(message, context, componentContext);
        }
        catch (MessengerException ex)
        {
            // Recorded as checked, then rethrown so the caller receives its MessengerException
            // unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            // Runtime exceptions and errors from preInvoke or the bean are recorded as unchecked
            // for postInvoke to handle.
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
                container.putEJSDeployedSupport(s);
            }

        }

        // Still null if the delegate call did not complete.
        return result;
    }

    public java.lang.String sendMessage(java.io.Serializable message, MessageContext context, ComponentContextI componentContext, boolean flag) throws MessengerException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.String result = null;
        java.lang.Object[] parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                parms = new java.lang.Object[4];
                parms[0] = message;
                parms[1] = context;
                parms[2] = componentContext;
                // The primitive flag is boxed because the array holds only objects; it fills slot
                // 3 after the three reference arguments.
                parms[3] = new java.lang.Boolean(flag);
            }
            // Index 1 is for the Serializable overload that takes a flag.
            DatagramMessengerBean ejb = (DatagramMessengerBean) container.preInvoke(this, 1, s, parms);
            result = ejb.sendMessage(message, context, componentContext, flag);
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
                // Same index 1 as in preInvoke.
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

    /**
     * Both message and context arrive as Strings here, so the bean's String/String overload is
     * called with matching static types.
     */
    public java.lang.String sendMessage(java.lang.String message, java.lang.String messageContext, ComponentContextI componentContext) throws MessengerException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.String result = null;
        java.lang.Object[] parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                parms = new java.lang.Object[3];
                parms[0] = message;
                // The String context fills slot 1, the same position a MessageContext takes in the
                // other overloads.
                parms[1] = messageContext;
                parms[2] = componentContext;
            }
            // Index 2 is for the String/String overload without a flag.
            DatagramMessengerBean ejb = (DatagramMessengerBean) container.preInvoke(this, 2, s, parms);
            result = ejb.sendMessage(message, messageContext, componentContext);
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
                container.postInvoke(this, 2, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                // A RemoteException from postInvoke is recorded rather than rethrown, and the
                // inner finally still returns the support object.
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }

        }

        return result;
    }

    public java.lang.String sendMessage(java.lang.String message, java.lang.String messageContext, ComponentContextI componentContext, boolean flag) throws MessengerException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.String result = null;
        java.lang.Object[] parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots for three arguments plus the boxed flag; for example, flag true puts
                // a Boolean holding true in parms[3].
                parms = new java.lang.Object[4];
                parms[0] = message;
                parms[1] = messageContext;
                parms[2] = componentContext;
                parms[3] = new java.lang.Boolean(flag);
            }
            // Index 3 is for the String/String overload with a flag.
            DatagramMessengerBean ejb = (DatagramMessengerBean) container.preInvoke(this, 3, s, parms);
            result = ejb.sendMessage(message, messageContext, componentContext, flag);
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
                container.postInvoke(this, 3, s);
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

    /**
     * A caller passing a String message with a MessageContext reaches this overload rather than
     * the index-0 Serializable one, because String is the more specific type.
     */
    public java.lang.String sendMessage(java.lang.String message, MessageContext context, ComponentContextI componentContext) throws MessengerException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.String result = null;
        java.lang.Object[] parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                parms = new java.lang.Object[3];
                parms[0] = message;
                parms[1] = context;
                parms[2] = componentContext;
            }
            // Index 4; it differs from index 0 only in the declared message type.
            DatagramMessengerBean ejb = (DatagramMessengerBean) container.preInvoke(this, 4, s, parms);
            result = ejb.sendMessage(message, context, componentContext);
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
                container.postInvoke(this, 4, s);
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

    public java.lang.String sendMessage(java.lang.String message, MessageContext context, ComponentContextI componentContext, boolean flag) throws MessengerException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.String result = null;
        java.lang.Object[] parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                parms = new java.lang.Object[4];
                parms[0] = message;
                parms[1] = context;
                parms[2] = componentContext;
                parms[3] = new java.lang.Boolean(flag);
            }
            // Index 5 is the last of the six; postInvoke below repeats it.
            DatagramMessengerBean ejb = (DatagramMessengerBean) container.preInvoke(this, 5, s, parms);
            result = ejb.sendMessage(message, context, componentContext, flag);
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
                container.postInvoke(this, 5, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // This runs even when postInvoke throws, so no support object is left unreturned.
                container.putEJSDeployedSupport(s);
            }

        }

        return result;
    }

}
