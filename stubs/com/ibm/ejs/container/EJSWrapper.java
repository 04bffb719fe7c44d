package com.ibm.ejs.container;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;

/**
 * Stand-in for WebSphere's com.ibm.ejs.container.EJSWrapper, the base of the generated remote wrappers. It
 * holds the container and the EJBObject methods that the generated code leaves to its base, for a stateless
 * session bean.
 */
public class EJSWrapper implements Remote {
    protected EJSContainer container;

    public EJSWrapper() throws RemoteException {
        super();
    }

    public EJBHome getEJBHome() throws RemoteException {
        return (EJBHome) container.getHome(this).homeWrapper;
    }

    public Handle getHandle() throws RemoteException {
        return new EJSHome.HandleImpl((EJBObject) this);
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session object has no primary key");
    }

    // All the session objects of one stateless home are the same one: this wrapper, or a stub for it.
    public boolean isIdentical(EJBObject other) throws RemoteException {
        return other == this || other instanceof Stub && other.equals(PortableRemoteObject.toStub(this));
    }

    // A stateless session object holds no state: removing it only ends the client's use of it.
    public void remove() throws RemoteException, RemoveException {
        container.getHome(this).removed(this);
    }
}
