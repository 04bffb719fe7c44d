/*
 * Local home wrapper for the transaction-controlled producer bean, exposing remove by primary key
 * and creation of its local interface. Both methods share one container protocol: acquire a
 * deployed-support object, call preInvoke to get the home bean, delegate, then in nested finally
 * blocks call postInvoke and release the support object. remove passes 0 and create passes 1 to
 * both preInvoke and postInvoke.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessBasicMessageProducerTransactionCHome_177d409d
    extends EJSLocalWrapper
    implements BasicMessageProducerTransactionControlLocalHome
{

    @Override
    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] callbackArgs = null;

        try 
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callbackArgs = new Object[1];
                // primaryKey is placed in a one-slot array only when the container reports that
                // JACC needs method arguments.
                callbackArgs[0] = primaryKey;
            }
            EJSStatelessBasicMessageProducerTransactionCHomeBean_177d409d beanRef = (EJSStatelessBasicMessageProducerTransactionCHomeBean_177d409d) container.preInvoke(this, 0, s, callbackArgs);
            beanRef.remove(primaryKey);
        } 
        catch (javax.ejb.RemoveException e) 
        {
            s.setCheckedException(e);
            // Rethrowing after recording it on s keeps the declared RemoveException visible to the
            // caller.
            throw e;
        }
        catch (EJBException e) 
        {
            s.setUncheckedLocalException(e);
        }
        catch (RemoteException e) 
        {
            s.setUncheckedLocalException(e);
        }
        catch (Throwable e) 
        {
            // Catch-all for any other throwable, including a ClassCastException from the bean cast
            // above; like the two catches before it, it records rather than rethrows.
            s.setUncheckedLocalException(e);
        }
        finally 
        {
            try 
            {
                container.postInvoke(this, 0, s);
            }
            catch (RemoteException e) 
            {
                s.setUncheckedLocalException(e);
            }
            finally 
            {
                // Nested so the release runs whether or not postInvoke succeeds.
                container.putEJSDeployedSupport(s);
            }
        }

    }


    @Override
    public BasicMessageProducerTransactionControlLocal create()
        throws javax.ejb.CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] callbackArgs = null;
        BasicMessageProducerTransactionControlLocal localObject = null;

        try 
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Zero-length array, since create takes no arguments.
                callbackArgs = new Object[0];
            }
            EJSStatelessBasicMessageProducerTransactionCHomeBean_177d409d beanRef = (EJSStatelessBasicMessageProducerTransactionCHomeBean_177d409d) container.preInvoke(this, 1, s, callbackArgs);
            localObject = beanRef.create_Local();
        } 
        catch (javax.ejb.CreateException e) 
        {
            s.setCheckedException(e);
            throw e;
        }
        catch (RemoteException e) 
        {
            s.setUncheckedLocalException(e);
        }
        catch (Throwable e) 
        {
            s.setUncheckedLocalException(e);
        }
        finally 
        {
            try 
            {
                container.postInvoke(this, 1, s);
            }
            catch (RemoteException e) 
            {
                s.setUncheckedLocalException(e);
            }
            finally 
            {
                container.putEJSDeployedSupport(s);
            }
        }

        // Null whenever create_Local was not reached or failed without an exception propagating.
        return localObject;
    }

    public EJSLocalStatelessBasicMessageProducerTransactionCHome_177d409d() 
    {
    }
}
