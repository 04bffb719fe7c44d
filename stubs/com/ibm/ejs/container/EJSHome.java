package com.ibm.ejs.container;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.log4j.Logger;

/**
 * Stand-in for WebSphere's com.ibm.ejs.container.EJSHome, the base of the generated home beans. It holds one
 * deployed stateless session bean: its home wrapper and the JNDI name it is bound under, its one wrapper (every
 * stateless session object of a home is the same one) and a pool of bean instances, each with its
 * SessionContext set and ejbCreate called.
 */
public class EJSHome {
    private static final Logger logger = Logger.getLogger(EJSHome.class);

    Object homeWrapper;
    private String jndiName;
    private Object wrapper;
    private Class<?> beanClass;
    private SessionContext sessionContext;
    private final Queue<SessionBean> pool = new ConcurrentLinkedQueue<SessionBean>();

    public EJSHome() throws RemoteException {
        super();
    }

    void deploy(EJSContainer container, String jndiName, Class<?> homeWrapperClass, Class<?> wrapperClass,
            Class<?> beanClass) throws Exception {
        this.jndiName = jndiName;
        this.homeWrapper = container.newWrapper(homeWrapperClass);
        this.wrapper = container.newWrapper(wrapperClass);
        this.beanClass = beanClass;
        // In this stub every SessionContext method except getCallerPrincipal throws
        // UnsupportedOperationException. WebSphere's EJB container, in contrast, implements the
        // whole javax.ejb.SessionContext interface, including isCallerInRole and getEJBObject.
        this.sessionContext = (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
                new Class<?>[] {SessionContext.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getCallerPrincipal"))
                        return EJSContainer.getCallerPrincipal();
                    throw new UnsupportedOperationException(method.getName() + " is not in the stand-in container");
                });
    }

    SessionBean getBean() throws RemoteException {
        SessionBean bean = pool.poll();
        if (bean != null)
            return bean;
        try {
            bean = (SessionBean) beanClass.getDeclaredConstructor().newInstance();
            bean.setSessionContext(sessionContext);
            beanClass.getMethod("ejbCreate").invoke(bean);
            return bean;
        } catch (Exception e) {
            throw new RemoteException("Could not create an instance of " + beanClass.getName(), e);
        }
    }

    void releaseBean(Object bean) {
        pool.offer((SessionBean) bean);
    }

    void removed(Object removedWrapper) {
        logger.debug("the client removed its " + removedWrapper.getClass().getName());
    }

    protected Object createWrapper(BeanO beanO) throws CreateException, RemoteException {
        return wrapper;
    }

    protected Object createWrapper_Local(Object primaryKey) throws CreateException, RemoteException {
        return wrapper;
    }

    protected void createFailure(BeanO beanO) {
        logger.warn("create of " + beanClass.getName() + " failed");
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        return new MetaData(jndiName, homeWrapper.getClass().getInterfaces()[0],
                wrapper.getClass().getInterfaces()[0]);
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        return new HomeHandleImpl(jndiName);
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        throw new RemoveException("A session bean cannot be removed by primary key");
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        handle.getEJBObject().remove();
    }

    static class HandleImpl implements Handle {
        private final EJBObject object;

        HandleImpl(EJBObject object) {
            this.object = object;
        }

        public EJBObject getEJBObject() {
            return object;
        }
    }

    /**
     * Finds a home by its JNDI name: a home handle or metadata keeps the name, so that it can travel to a
     * client that has no stub for the home.
     */
    static EJBHome lookupHome(String jndiName) throws RemoteException {
        try {
            return (EJBHome) PortableRemoteObject.narrow(new InitialContext().lookup(jndiName), EJBHome.class);
        } catch (NamingException e) {
            throw new RemoteException("No home at " + jndiName, e);
        }
    }

    static class HomeHandleImpl implements HomeHandle {
        private final String jndiName;

        HomeHandleImpl(String jndiName) {
            this.jndiName = jndiName;
        }

        public EJBHome getEJBHome() throws RemoteException {
            return lookupHome(jndiName);
        }
    }

    static class MetaData implements EJBMetaData, Serializable {
        private final String jndiName;
        private final Class<?> homeInterface;
        private final Class<?> remoteInterface;

        MetaData(String jndiName, Class<?> homeInterface, Class<?> remoteInterface) {
            this.jndiName = jndiName;
            this.homeInterface = homeInterface;
            this.remoteInterface = remoteInterface;
        }

        public EJBHome getEJBHome() {
            try {
                return lookupHome(jndiName);
            } catch (RemoteException e) {
                throw new EJBException(e);
            }
        }

        public Class getHomeInterfaceClass() {
            return homeInterface;
        }

        public Class getRemoteInterfaceClass() {
            return remoteInterface;
        }

        public Class getPrimaryKeyClass() {
            throw new EJBException("A session bean has no primary key");
        }

        public boolean isSession() {
            return true;
        }

        public boolean isStatelessSession() {
            return true;
        }
    }
}
