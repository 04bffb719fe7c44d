package com.ibm.ejs.container;

import java.rmi.RemoteException;
import java.security.Principal;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.naming.InitialContext;

import org.apache.log4j.Logger;
import org.eclipse.jetty.jndi.NamingUtil;

/**
 * Stand-in for WebSphere's EJB container, com.ibm.ejs.container.EJSContainer. It is not WebSphere: it is just
 * enough of a container for the deployed code that WebSphere generated (the EJS* wrappers and home beans) to
 * run outside the application server, on Jetty's in-memory JNDI. The host part deploys each stateless session
 * bean with deployStatelessBean, which binds its home in JNDI, and sets the caller of each request with
 * setCallerPrincipal, as WebSphere's security collaborator does. There are no transactions, no JACC and no
 * security checks.
 */
public class EJSContainer {
    private static final Logger logger = Logger.getLogger(EJSContainer.class);
    private static final ThreadLocal<Principal> callerPrincipal = new ThreadLocal<Principal>();

    private final Map<Class<?>, EJSHome> homes = new ConcurrentHashMap<Class<?>, EJSHome>();
    private final Queue<EJSDeployedSupport> supports = new ConcurrentLinkedQueue<EJSDeployedSupport>();

    public static void setCallerPrincipal(Principal principal) {
        callerPrincipal.set(principal);
    }

    static Principal getCallerPrincipal() {
        return callerPrincipal.get();
    }

    /**
     * Deploys a stateless session bean from its generated classes, binds its home wrapper in JNDI under the
     * name given, and returns it.
     */
    public Object deployStatelessBean(String jndiName, Class<? extends EJSHome> homeBeanClass,
            Class<?> homeWrapperClass, Class<?> wrapperClass, Class<?> beanClass) throws Exception {
        EJSHome home = homeBeanClass.getDeclaredConstructor().newInstance();
        home.deploy(this, jndiName, homeWrapperClass, wrapperClass, beanClass);
        NamingUtil.bind(new InitialContext(), jndiName, home.homeWrapper);
        homes.put(homeWrapperClass, home);
        homes.put(wrapperClass, home);
        logger.info("deployed " + beanClass.getName() + " at " + jndiName);
        return home.homeWrapper;
    }

    Object newWrapper(Class<?> wrapperClass) throws Exception {
        Object wrapper = wrapperClass.getDeclaredConstructor().newInstance();
        if (wrapper instanceof EJSWrapper)
            ((EJSWrapper) wrapper).container = this;
        else
            ((EJSLocalWrapper) wrapper).container = this;
        return wrapper;
    }

    EJSHome getHome(Object wrapper) {
        return homes.get(wrapper.getClass());
    }

    public EJSDeployedSupport getEJSDeployedSupport(Object wrapper) {
        EJSDeployedSupport s = supports.poll();
        return s != null ? s : new EJSDeployedSupport();
    }

    public void putEJSDeployedSupport(EJSDeployedSupport s) {
        s.bean = null;
        s.exception = null;
        s.discardBean = false;
        supports.offer(s);
    }

    // The stand-in has no JACC provider, so no access decision needs the arguments.
    public boolean doesJaccNeedsEJBArguments(Object wrapper) {
        return false;
    }

    /**
     * Returns the home bean for a call on a home wrapper, or else a ready bean instance for the wrapper's bean.
     */
    public Object preInvoke(Object wrapper, int methodId, EJSDeployedSupport s, Object[] args)
            throws RemoteException {
        EJSHome home = getHome(wrapper);
        if (wrapper == home.homeWrapper)
            return home;
        s.bean = home.getBean();
        return s.bean;
    }

    /**
     * Gives the bean instance back to its pool, unless the call ended in an unchecked exception.
     */
    public void postInvoke(Object wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        if (s.exception != null)
            logger.debug("method " + methodId + " of " + wrapper.getClass().getName() + " ended in " + s.exception);
        if (s.bean != null && !s.discardBean)
            getHome(wrapper).releaseBean(s.bean);
    }
}
