/*
 * Provides one lazily created factory backed by SecurityContextBDFactoryImpl. That factory builds
 * a single SecurityContextBD over the BPO factory its subclass supplies and caches it.
 */
package za.co.garvevan.security.bd;

import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.securityContext.util.SecurityContextExceptionUtils;

public abstract class SecurityContextBDFactory {
  protected SecurityContext securityContext = null;

  protected SecurityContextBDFactory() {}
  private static SecurityContextBDFactory instance = null;

  public static SecurityContextBDFactory getInstance() {
    if (instance == null)
      instance = new SecurityContextBDFactoryImpl();
    return instance;
  }

  abstract protected SecurityContextBPOFactory getSecurityContextBPOFactory();

  /**
   * Only the first call asks the subclass for a BPO factory. The resulting delegate is then
   * returned to every later caller.
   */
  public SecurityContext getSecurityContextBD()
    throws ServiceNotAvailableChainedException {
    if (securityContext == null)
      securityContext = new SecurityContextBD(getSecurityContextBPOFactory());
    return securityContext;
  }

  /**
   * Returns the exception rather than throwing it, leaving subclasses to decide when to throw.
   */
  protected ServiceNotAvailableChainedException getServiceNotAvailableException(String errorMessage,
                                                                                Exception chainedException) {
    return SecurityContextExceptionUtils.getServiceNotAvailableChainedException(errorMessage, chainedException);
  }
}
