/*
 * Forwards the remote getUserSecurityProfile call to SecurityContextBPOBean through the
 * container's preInvoke/postInvoke bracket. It uses the same support-object handling and exception
 * mapping as the home wrapper.
 */
package za.co.garvevan.security.bpo;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

/**
 * Remote wrapper for Enterprise Bean: SecurityContextBPO
 */
public class EJSRemoteStatelessSecurityContextBPO_9123607e extends EJSWrapper implements SecurityContextBPO {

    /**
     * getUserSecurityProfile method
     */
    public za.co.garvevan.security.UserSecurityProfile getUserSecurityProfile()
                    throws za.co.garvevan.security.exceptions.SecurityException, java.rmi.RemoteException {

        //
        // The Security Collaborator preInvoke code may need to reference the
        // total EJB argument list, in order to make a JACC access decision.
        //
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);
        za.co.garvevan.security.UserSecurityProfile result = null;
        Object[] methodArguments = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                methodArguments = new Object[0];
            }
            // preInvoke returns the bean instance to call; index 0 is repeated in postInvoke so
            // both calls refer to this method.
            SecurityContextBPOBean beanRef = (SecurityContextBPOBean) container.preInvoke(this, 0, _EJS_s, methodArguments);

            result = beanRef.getUserSecurityProfile();
        } catch (za.co.garvevan.security.exceptions.SecurityException ex) {
            // The bean's SecurityException is a declared application exception, so it is marked
            // checked and reaches the client unwrapped.
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            // Any undeclared failure, such as a runtime exception while the profile is built, is
            // wrapped in RemoteException with the original as its cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 0, _EJS_s);
            } finally {
                // Returned to the container even if postInvoke throws.
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return result;
    }

    /**
     * Constructor for an EJSRemoteStatelessSecurityContextBPO_9123607e.
     */
    public EJSRemoteStatelessSecurityContextBPO_9123607e()
                    throws java.rmi.RemoteException {
        super();
    }
}
