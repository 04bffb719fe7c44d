/*
 * Creates remote SecurityContextBPO objects for the home wrapper by asking EJSHome for a wrapper.
 * Any failure is handed back to EJSHome through createFailure.
 */
package za.co.garvevan.security.bpo;

import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

/**
 * Home bean for Enterprise Bean: SecurityContextBPO
 */
public class EJSStatelessSecurityContextBPOHomeBean_9123607e extends EJSHome {
    static final long serialVersionUID = 61L;

    /**
     * Constructor for an EJSStatelessSecurityContextBPOHomeBean_9123607e.
     */
    public EJSStatelessSecurityContextBPOHomeBean_9123607e()
                    throws java.rmi.RemoteException {
        super();
    }

    /**
     * create method
     */
    public za.co.garvevan.security.bpo.SecurityContextBPO create()
                    throws javax.ejb.CreateException, java.rmi.RemoteException {

        // Stays null: the same null reference is given to createWrapper and, on failure, to
        // createFailure.
        com.ibm.ejs.container.BeanO beanO = null;
        Object result = null;
        // Set on every failure path, so the finally block calls createFailure only when creation
        // did not succeed.
        boolean createFailed = false;

        try {
            result = super.createWrapper(beanO);
        } catch (javax.ejb.CreateException ex) {
            createFailed = true;
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            createFailed = true;
            throw ex;
        } catch (Throwable ex) {
            createFailed = true;
            // Undeclared throwables become CreateFailureException; CreateException and
            // RemoteException are rethrown as they are.
            throw new CreateFailureException(ex);
        } finally {
            // let the container clean up after a failed create
            if (createFailed)
                super.createFailure(beanO);
        }

        return (za.co.garvevan.security.bpo.SecurityContextBPO) result;
    }
}
