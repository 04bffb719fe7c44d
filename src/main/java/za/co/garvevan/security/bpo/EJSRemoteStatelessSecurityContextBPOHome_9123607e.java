/*
 * Exposes the remote home operations of the SecurityContextBPO bean and forwards each call to the
 * container's home bean inside a fixed invocation bracket. Every method takes a per-call
 * EJSDeployedSupport from the container and, when asked, packs its arguments for a JACC check. It
 * then gets the home bean back from preInvoke and delegates to it. postInvoke and
 * putEJSDeployedSupport run in nested finally blocks, so the support object is handed back even
 * when postInvoke throws. Declared application exceptions are recorded as checked and rethrown
 * unchanged, while other Throwables are recorded as unchecked and wrapped in a RemoteException.
 */
package za.co.garvevan.security.bpo;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

/**
 * Remote home wrapper for Enterprise Bean: SecurityContextBPO
 */
public class EJSRemoteStatelessSecurityContextBPOHome_9123607e extends EJSWrapper implements SecurityContextBPOHome {

    /**
     * getEJBMetaData method
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
                    throws java.rmi.RemoteException {

        //
        // The Security Collaborator preInvoke code may need to reference the
        // total EJB argument list, in order to make a JACC access decision.
        //
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);
        // Stays null unless the delegated call completes; it is the value returned after the
        // finally block has run.
        javax.ejb.EJBMetaData result = null;
        Object[] methodArguments = null;

        try {
            // The argument array is built only when the container asks for it; otherwise null goes
            // to preInvoke. With no parameters the array is empty rather than null, so the check
            // still sees a complete, zero-length argument list.
            if (container.doesJaccNeedsEJBArguments(this)) {
                methodArguments = new Object[0];
            }
            // Index 0 identifies this method to the container, and the same index is passed to
            // postInvoke below so both calls refer to the same method. preInvoke hands back the
            // home bean that performs the call.
            EJSStatelessSecurityContextBPOHomeBean_9123607e beanRef = (EJSStatelessSecurityContextBPOHomeBean_9123607e) container.preInvoke(this, 0, _EJS_s, methodArguments);

            result = beanRef.getEJBMetaData();
        } catch (java.rmi.RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            // A throwable outside the declared exceptions, such as a runtime error from the bean,
            // leaves as a RemoteException that carries the original as its cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Runs on success and on every exception path; the inner finally still returns the
                // support object if postInvoke throws.
                container.postInvoke(this, 0, _EJS_s);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return result;
    }

    /**
     * getHomeHandle method
     */
    public javax.ejb.HomeHandle getHomeHandle()
                    throws java.rmi.RemoteException {

        //
        // The Security Collaborator preInvoke code may need to reference the
        // total EJB argument list, in order to make a JACC access decision.
        //
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);
        javax.ejb.HomeHandle result = null;
        Object[] methodArguments = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                methodArguments = new Object[0];
            }
            // Index 1 pairs this call with postInvoke for getHomeHandle; each method here uses its
            // own fixed index from 0 to 4.
            EJSStatelessSecurityContextBPOHomeBean_9123607e beanRef = (EJSStatelessSecurityContextBPOHomeBean_9123607e) container.preInvoke(this, 1, _EJS_s, methodArguments);

            result = beanRef.getHomeHandle();
        } catch (java.rmi.RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, _EJS_s);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return result;
    }

    /**
     * remove method
     */
    public void remove(Object key)
                    throws java.rmi.RemoteException, javax.ejb.RemoveException {

        //
        // The Security Collaborator preInvoke code may need to reference the
        // total EJB argument list, in order to make a JACC access decision.
        //
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] methodArguments = null;

        try {
            // The key is placed in a one-element array so the access check sees the exact argument
            // the bean will receive.
            if (container.doesJaccNeedsEJBArguments(this)) {
                methodArguments = new Object[1];
                methodArguments[0] = key;
            }
            // Index 2 marks remove by key and the Handle overload uses 3, so the container can
            // tell the two overloads apart.
            EJSStatelessSecurityContextBPOHomeBean_9123607e beanRef = (EJSStatelessSecurityContextBPOHomeBean_9123607e) container.preInvoke(this, 2, _EJS_s, methodArguments);

            beanRef.remove(key);
        } catch (java.rmi.RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is a declared application exception, so it is recorded as checked
            // and reaches the caller unwrapped.
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, _EJS_s);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * remove method
     */
    public void remove(javax.ejb.Handle handle)
                    throws java.rmi.RemoteException, javax.ejb.RemoveException {

        //
        // The Security Collaborator preInvoke code may need to reference the
        // total EJB argument list, in order to make a JACC access decision.
        //
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);

        Object[] methodArguments = null;

        try {
            // Same packing as remove by key, with the handle as the single argument.
            if (container.doesJaccNeedsEJBArguments(this)) {
                methodArguments = new Object[1];
                methodArguments[0] = handle;
            }
            EJSStatelessSecurityContextBPOHomeBean_9123607e beanRef = (EJSStatelessSecurityContextBPOHomeBean_9123607e) container.preInvoke(this, 3, _EJS_s, methodArguments);

            beanRef.remove(handle);
        } catch (java.rmi.RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, _EJS_s);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
    }

    /**
     * create method
     */
    public za.co.garvevan.security.bpo.SecurityContextBPO create()
                    throws javax.ejb.CreateException, java.rmi.RemoteException {

        //
        // The Security Collaborator preInvoke code may need to reference the
        // total EJB argument list, in order to make a JACC access decision.
        //
        EJSDeployedSupport _EJS_s = container.getEJSDeployedSupport(this);
        za.co.garvevan.security.bpo.SecurityContextBPO result = null;
        Object[] methodArguments = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                methodArguments = new Object[0];
            }
            // Index 4 marks create; the returned remote object comes from the home bean's create.
            EJSStatelessSecurityContextBPOHomeBean_9123607e beanRef = (EJSStatelessSecurityContextBPOHomeBean_9123607e) container.preInvoke(this, 4, _EJS_s, methodArguments);

            result = beanRef.create();
        } catch (javax.ejb.CreateException ex) {
            // Caught before the generic handler so CreateException reaches the client as itself
            // rather than inside a RemoteException.
            _EJS_s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            _EJS_s.setUncheckedException(ex);
        } catch (Throwable ex) {
            _EJS_s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, _EJS_s);
            } finally {
                container.putEJSDeployedSupport(_EJS_s);
            }
        }
        return result;
    }

    /**
     * Constructor for an EJSRemoteStatelessSecurityContextBPOHome_9123607e.
     */
    public EJSRemoteStatelessSecurityContextBPOHome_9123607e()
                    throws java.rmi.RemoteException {
        // The container field that every method uses is inherited from EJSWrapper.
        super();
    }
}
