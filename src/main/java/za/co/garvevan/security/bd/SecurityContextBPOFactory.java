/*
 * Lazily created factory backed by SecurityContextBPOFactoryImpl, whose subclass decides how a
 * SecurityContextBPO is obtained. A failure to obtain one surfaces as
 * ServiceNotAvailableChainedException.
 */
package za.co.garvevan.security.bd;

import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.security.bpo.SecurityContextBPO;
import za.co.garvevan.securityContext.util.SecurityContextExceptionUtils;

public abstract class SecurityContextBPOFactory {
  protected SecurityContextBPOFactory() {}
  private static SecurityContextBPOFactory instance = null;

  public static SecurityContextBPOFactory getInstance() {
    if (instance == null)
      instance = new SecurityContextBPOFactoryImpl();
    return instance;
  }
  abstract public SecurityContextBPO getSecurityContextBPO()
    throws ServiceNotAvailableChainedException;

  /**
   * Hands back the exception for the caller to throw, with the cause chained through
   * SecurityContextExceptionUtils.
   */
  protected ServiceNotAvailableChainedException getServiceNotAvailableException(String errorMessage,
                                                                                Exception chainedException) {
    return SecurityContextExceptionUtils.getServiceNotAvailableChainedException(errorMessage, chainedException);
  }

}
