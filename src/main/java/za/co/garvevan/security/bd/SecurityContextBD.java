/*
 * Serves profile lookups from the SecurityContextBPO that the construction-time factory hands out,
 * and reports every failure as SecurityException.
 */
package za.co.garvevan.security.bd;

import java.rmi.RemoteException;

import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.security.UserSecurityProfile;
import za.co.garvevan.security.bpo.SecurityContextBPO;
import za.co.garvevan.security.exceptions.SecurityException;

public class SecurityContextBD implements SecurityContext {
  protected SecurityContextBPOFactory factory = null;

  public SecurityContextBD(SecurityContextBPOFactory aFactory) {
    factory = aFactory;
  }

  public SecurityContextBPO getSecurityContextBPO()
    throws ServiceNotAvailableChainedException {
    return factory.getSecurityContextBPO();
  }

  public UserSecurityProfile getUserSecurityProfile()
    throws SecurityException {
    try {
      // The factory is asked for a BPO on every call. Each caught exception, including an incoming
      // SecurityException, is rethrown as a fresh SecurityException that carries only the message.
      return getSecurityContextBPO().getUserSecurityProfile();
    } catch(ServiceNotAvailableChainedException e) {
      throw new SecurityException(e.getMessage());
    } catch(RemoteException e) {
      throw new SecurityException(e.getMessage());
    } catch(SecurityException e) {
      throw new SecurityException(e.getMessage());
    }
  }
}
