package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

/**
 * Stand-in for WebSphere's com.ibm.ejs.container.EJSDeployedSupport: the state of one call from a generated
 * wrapper through the container. It records how the call ended. An unchecked exception is thrown on as a
 * RemoteException (remote view) or an EJBException (local view), as WebSphere does.
 */
public class EJSDeployedSupport {
    Object bean;
    Throwable exception;
    boolean discardBean;

    public void setCheckedException(Exception ex) {
        exception = ex;
    }

    public void setUncheckedException(Throwable ex) throws RemoteException {
        exception = ex;
        discardBean = true;
        throw ex instanceof RemoteException ? (RemoteException) ex
                : new RemoteException("bean method raised unchecked exception", ex);
    }

    public void setUncheckedLocalException(Throwable ex) {
        exception = ex;
        discardBean = true;
        throw ex instanceof EJBException ? (EJBException) ex
                : new EJBException(ex instanceof Exception ? (Exception) ex : new Exception(ex));
    }
}
