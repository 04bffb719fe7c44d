/*
 * Single-operation contract for obtaining a UserSecurityProfile, implemented by a local delegate
 * and by a remote stub.
 */
package za.co.garvevan.security.bd;

import java.rmi.RemoteException;

import za.co.garvevan.security.UserSecurityProfile;
import za.co.garvevan.security.exceptions.SecurityException;

public interface SecurityContext {
  public UserSecurityProfile getUserSecurityProfile()
    throws SecurityException, RemoteException;
}
