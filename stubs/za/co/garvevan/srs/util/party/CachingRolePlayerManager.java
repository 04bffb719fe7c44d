package za.co.garvevan.srs.util.party;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;

/**
 * Stand-in for the maker's cached access to the Party component's RolePlayerManager: it looks the service up
 * in JNDI once, under the name that the component's home metadata gives for it, and keeps it.
 */
public class CachingRolePlayerManager {
    private static final Map<String, RolePlayerManager> managers = new ConcurrentHashMap<String, RolePlayerManager>();

    public static RolePlayerManager getRolePlayerManager(ComponentContextI context, String serviceName)
            throws RemoteException {
        String jndiName = context.getHomeMetaDataFactory().getJndiName(serviceName);
        RolePlayerManager manager = managers.get(jndiName);
        if (manager == null) {
            try {
                manager = (RolePlayerManager) new InitialContext().lookup(jndiName);
            } catch (NamingException e) {
                throw new RemoteException(serviceName + " not found at " + jndiName, e);
            }
            managers.put(jndiName, manager);
        }
        return manager;
    }
}
