/*
 * Local home wrapper whose remove and create calls pass through the EJB container to an
 * EJSStatelessDatagramMessengerHomeBean_17bd290e instance obtained from preInvoke. Each call
 * borrows an EJSDeployedSupport and builds a JACC argument array only if the container requires
 * one. It then delegates and runs postInvoke with the same method index, 0 for remove and 1 for
 * create, before returning the support object.
 */
package za.co.garvevan.integration.common;

import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessDatagramMessengerHome_17bd290e extends EJSLocalWrapper implements DatagramMessengerLocalHome
{
    public void remove(Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] parms = null;

        try
        {
            // Only the primary key is packed; parms stays null when the JACC check does not need
            // arguments.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                parms = new java.lang.Object[1];
                parms[0] = primaryKey;
            }
            EJSStatelessDatagramMessengerHomeBean_17bd290e ejb = (EJSStatelessDatagramMessengerHomeBean_17bd290e) container.preInvoke(this, 0, s, parms);
            ejb.remove(primaryKey);
        }
        catch (javax.ejb.RemoveException ex)
        {
            // RemoveException is recorded as checked and then rethrown directly to the caller.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (javax.ejb.EJBException ex)
        {
            // EJBException appears in the throws clause, yet it is not rethrown here; like other
            // unchecked failures it is recorded with setUncheckedLocalException.
            s.setUncheckedLocalException(ex);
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
                container.postInvoke(this, 0, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // This runs after postInvoke whether or not that call threw, so the support object
                // goes back to the container.
                container.putEJSDeployedSupport(s);
            }

        }
    }

    public DatagramMessengerLocal create() throws javax.ejb.CreateException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        za.co.garvevan.integration.common.DatagramMessengerLocal result = null;
        java.lang.Object[] parms = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // create takes no parameters, so when JACC needs arguments it gets an empty array
                // rather than null.
                parms = new java.lang.Object[0];
            }
            EJSStatelessDatagramMessengerHomeBean_17bd290e ejb = (EJSStatelessDatagramMessengerHomeBean_17bd290e) container.preInvoke(this, 1, s, parms);
            // create_Local on the home bean supplies the DatagramMessengerLocal reference returned
            // to the caller; result stays null if this line does not complete.
            result = ejb.create_Local();
        }
        catch (javax.ejb.CreateException ex)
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
