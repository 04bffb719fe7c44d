package za.co.garvevan.common.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stand-in for the common framework's base of stateless session beans. A stateless bean has nothing to set up
 * on create or to release on remove, and is never activated or passivated.
 */
public abstract class AbstractStatelessSessionBean implements SessionBean {
    private SessionContext sessionContext;

    public void setSessionContext(SessionContext sessionContext) {
        this.sessionContext = sessionContext;
    }

    public SessionContext getSessionContext() {
        return sessionContext;
    }

    public void ejbCreate() {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
