package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Stand-in for WebSphere's com.ibm.ejs.container.EJSLocalWrapper, the base of the generated local wrappers.
 * It holds the container and the EJBLocalObject methods that the generated code leaves to its base, for a
 * stateless session bean.
 */
public class EJSLocalWrapper {
    protected EJSContainer container;

    public EJBLocalHome getEJBLocalHome() {
        return (EJBLocalHome) container.getHome(this).homeWrapper;
    }

    public Object getPrimaryKey() {
        throw new EJBException("A session object has no primary key");
    }

    public boolean isIdentical(EJBLocalObject other) {
        return other == this;
    }

    // A stateless session object holds no state: removing it only ends the client's use of it.
    public void remove() {
        container.getHome(this).removed(this);
    }
}
