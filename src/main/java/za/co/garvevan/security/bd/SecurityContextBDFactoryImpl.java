/*
 * Gives the BD factory the shared SecurityContextBPOFactory instance.
 */
package za.co.garvevan.security.bd;

public class SecurityContextBDFactoryImpl extends SecurityContextBDFactory {

  protected SecurityContextBPOFactory getSecurityContextBPOFactory() {
    return SecurityContextBPOFactory.getInstance();
  }
}
