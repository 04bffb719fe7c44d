/*
 * On each call, resolves the SecurityContextBPO's JNDI name from the component's home metadata,
 * looks up and narrows the home, then creates a bean. A failed lookup and any failure of create
 * both reach the caller as the exception that getServiceNotAvailableException builds. A create
 * failure is first turned into an EJB create exception and logged by
 * SecurityContextExceptionUtils.
 */
package za.co.garvevan.security.bd;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.security.bpo.SecurityContextBPO;
import za.co.garvevan.security.bpo.SecurityContextBPOHome;
import za.co.garvevan.security.config.SecurityComponentContext;
import za.co.garvevan.securityContext.util.SecurityContextExceptionUtils;

/**
 * Looks up the SecurityContextBPO home in JNDI, under the name that the
 * component's home metadata gives for it, and creates the bean.
 */
public class SecurityContextBPOFactoryImpl extends SecurityContextBPOFactory {
  /**
   * Key passed to the home metadata factory; SecurityHost uses the same key when it binds the
   * bean's home.
   */
  public static final String SECURITY_CONTEXT_BPO = "SecurityContextBPO";

  public SecurityContextBPO getSecurityContextBPO()
    throws ServiceNotAvailableChainedException {
    String jndiName = SecurityComponentContext.getContext().getHomeMetaDataFactory().getJndiName(SECURITY_CONTEXT_BPO);
    SecurityContextBPOHome home = null;
    try {
      Object ref = new InitialContext().lookup(jndiName);
      // narrow is used instead of a plain cast, as RMI-IIOP requires for remote homes reached
      // through JNDI.
      home = (SecurityContextBPOHome) PortableRemoteObject.narrow(ref, SecurityContextBPOHome.class);
    } catch (NamingException e) {
      throw getServiceNotAvailableException("Security service not available at " + jndiName, e);
    }
    try {
      return home.create();
    } catch (Exception e) {
      throw getServiceNotAvailableException("Security service not available at " + jndiName,
        SecurityContextExceptionUtils.createAndLogEjbCreateException(SecurityContextBPOHome.class.getName(), e,
          new HeaderVO(getClass().getName())));
    }
  }
}
