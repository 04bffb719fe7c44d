package za.co.garvevan.party.process.roleplayer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.FinderException;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.vo.ActionIdVO;
import za.co.garvevan.party.vo.AuthorisationLimitVO;
import za.co.garvevan.party.vo.LimitPropertyIdVO;
import za.co.garvevan.party.vo.ProcessIdVO;
import za.co.garvevan.party.vo.SystemUserVO;

/**
 * Stand-in for the Party component's RolePlayerManager service, another component of the maker's that cannot
 * be had here. It reads the system users from the properties file that it is given, for a user U:
 * <pre>
 * U.rootParty=OID of the user's root party (a user without it is not a party)
 * U.limits=process/action/limit property/limit value, ...
 * U.childAgreements=OID, ...
 * U.explicitAgreements=OID, ...
 * U.ownAgreements=OID, ...
 * </pre>
 */
public class RolePlayerManager {
    private final Properties users = new Properties();

    public RolePlayerManager(String usersFile) throws IOException {
        try (Reader reader = new FileReader(usersFile)) {
            users.load(reader);
        }
    }

    /**
     * Returns the user's SecurityProfile (a SystemUserVO), ChildAgreementList and OwnAgreementList, or no
     * SecurityProfile for a user who is not a party.
     */
    public Map getSystemUser(String userId, ApplicationContext applicationContext) throws RemoteException,
            InvalidDataException, InvalidPartyException, MissingDataException, FinderException {
        Map<String, Object> result = new HashMap<String, Object>();
        String rootParty = users.getProperty(userId + ".rootParty");
        if (rootParty == null)
            return result;
        long rootPartyAnchor = toLong(userId, rootParty);
        if (rootPartyAnchor <= 0)
            throw new InvalidPartyException("Invalid root party " + rootParty + " for " + userId);
        ArrayList<AuthorisationLimitVO> limits = new ArrayList<AuthorisationLimitVO>();
        for (String limit : list(userId, "limits")) {
            String[] parts = limit.split("/");
            if (parts.length != 4)
                throw new MissingDataException("Incomplete limit " + limit + " for " + userId);
            limits.add(new AuthorisationLimitVO(new ProcessIdVO(parts[0]), new ActionIdVO(parts[1]),
                    new LimitPropertyIdVO(toLong(userId, parts[2])), parts[3]));
        }
        ArrayList<ExplicitAgreementDTO> explicitAgreements = new ArrayList<ExplicitAgreementDTO>();
        for (Long oid : oids(userId, "explicitAgreements"))
            explicitAgreements.add(new ExplicitAgreementDTO(oid));
        result.put("SecurityProfile", new SystemUserVO(limits, explicitAgreements, rootPartyAnchor));
        result.put("ChildAgreementList", oids(userId, "childAgreements"));
        result.put("OwnAgreementList", oids(userId, "ownAgreements"));
        return result;
    }

    private String[] list(String userId, String key) {
        String value = users.getProperty(userId + "." + key, "").trim();
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }

    private ArrayList<Long> oids(String userId, String key) throws InvalidDataException {
        ArrayList<Long> oids = new ArrayList<Long>();
        for (String oid : list(userId, key))
            oids.add(toLong(userId, oid));
        return oids;
    }

    private static long toLong(String userId, String value) throws InvalidDataException {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new InvalidDataException("Invalid number " + value + " for " + userId);
        }
    }
}
