/*
 * Builds a UserSecurityProfile for the calling user from the container's caller principal and from
 * data fetched through a RolePlayerManager. getUserSecurityProfile checks the principal, then
 * getProfileData looks up the system user. It copies the user's authorisation limits, merges the
 * agreement OID lists and sets the root party anchor. Checked lookup failures from the party layer
 * are turned into SecurityException carrying only the original message.
 */
package za.co.garvevan.security.bpo;

import java.rmi.RemoteException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.FinderException;
import javax.ejb.SessionBean;

import org.apache.log4j.Logger;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.ejb.AbstractStatelessSessionBean;
import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.vo.AuthorisationLimitVO;
import za.co.garvevan.party.vo.SystemUserVO;
import za.co.garvevan.security.UserSecurityProfile;
import za.co.garvevan.security.UserSecurityProfileImpl;
import za.co.garvevan.security.bd.SecurityContext;
import za.co.garvevan.security.config.SecurityComponentContext;
import za.co.garvevan.security.config.SecurityComponentHomeMetaDataFactory;
import za.co.garvevan.srs.util.party.CachingRolePlayerManager;

/**
 * Stateless session bean that builds the security profile of the calling user.
 */
public class SecurityContextBPOBean extends AbstractStatelessSessionBean
		implements SessionBean, SecurityContext {
	public static String REQUEST_ACTION = "requestAction";
	public static String AUTHORISE_ACTION = "authoriseAction";
	public static String DECLINE_ACTION = "declineAction";
	public static String VIEW_ACTION = "viewAction";

	/**
	 * Transient, so the logger is not part of the bean's serialized state.
	 */
	public transient Logger logger = Logger
			.getLogger(SecurityContextBPOBean.class);

	/**
	 * 
	 * @return UserSecurityProfile
	 * @throws za.co.garvevan.security.exceptions.SecurityException
	 */
	public UserSecurityProfile getUserSecurityProfile()
			throws za.co.garvevan.security.exceptions.SecurityException {
		// The principal comes from the session context, so the profile describes whoever made the
		// current call rather than a user named by an argument.
		Principal principal = getSessionContext().getCallerPrincipal();
		if (principal == null || principal.getName() == null) {
			throw new za.co.garvevan.security.exceptions.SecurityException(
					"Invalid principal, null or empty");
		}
		logger.info("principal.getName() = " + principal.getName());
		return getProfileData(principal);
	}

	/**
	 * 
	 * @param principal
	 * @return UserSecurityProfile
	 * @throws SecurityException
	 */

	private UserSecurityProfile getProfileData(Principal principal)
			throws za.co.garvevan.security.exceptions.SecurityException {
		UserSecurityProfile securityProfile = new UserSecurityProfileImpl();
		try {
			// Names longer than 8 characters are rejected: "abcdefgh" passes, while "abcdefghi"
			// throws "Not a valid user".
			if (principal == null || principal.getName() == null
					|| principal.getName().length() > 8) {
				throw new za.co.garvevan.security.exceptions.SecurityException("Not a valid user");
			} else {
				securityProfile.setUacfId(principal.getName());
			}
			RolePlayerManager rpm = CachingRolePlayerManager.getRolePlayerManager(
			        SecurityComponentContext.getContext(),
			        SecurityComponentHomeMetaDataFactory.ROLE_PLAYER_MANAGER);
			ApplicationContext applicationContext = new ApplicationContext();
			// A single lookup returns a map that is read by key below: "SecurityProfile" holds the
			// SystemUserVO, while "ChildAgreementList" and "OwnAgreementList" hold agreement OID
			// lists.
			Map result = rpm.getSystemUser(principal.getName(),
					applicationContext);
			SystemUserVO systemUserVO = (SystemUserVO) result
					.get("SecurityProfile");
			// No SystemUserVO under that key means the user is unknown, and the caller gets a
			// SecurityException naming the principal.
			if (systemUserVO == null) {
				throw new za.co.garvevan.security.exceptions.SecurityException(
						"Party not found for " + principal.getName());
			}
			// populate the list of authorisation limits
			Collection limitVOCollection = systemUserVO.getAuthorisationLimits();
			logger.info("limits = " + limitVOCollection);
			if (limitVOCollection != null) {
				for (Iterator limitIT = limitVOCollection.iterator(); limitIT
						.hasNext();) {
					AuthorisationLimitVO limitVO = (AuthorisationLimitVO) limitIT
							.next();
					// Each limit is keyed by process name, action name and the limit property
					// value turned into a string with + "", so a value 3 becomes "3". The limit
					// value itself is stored as given.
					securityProfile.addLimit(limitVO.getProcessIdVO().getName(),
							limitVO.getActionIdVO().getName(), limitVO
									.getLimitPropertyIdVO().getValue() + "",
							limitVO.getLimitValue());
				}
			}

			// populate explicit agreements
			Collection<ExplicitAgreementDTO> explicitAgreements = systemUserVO
					.getExplicitAgreements();
			// Created empty, so a null explicit-agreement collection simply adds nothing.
			ArrayList<Long> partyExplicitAgreements = new ArrayList<Long>();
			if (explicitAgreements != null) {
				Iterator explicitAgreementIt = explicitAgreements.iterator();
				while (explicitAgreementIt.hasNext()) {
					ExplicitAgreementDTO ea = (ExplicitAgreementDTO) explicitAgreementIt
							.next();
					partyExplicitAgreements.add(ea.getAgreementOID());
				}

			}
			// populate agreements
			ArrayList<Long> agreementOIDList = (ArrayList<Long>) result
					.get("ChildAgreementList");
			logger.info("manageAgreementOids = " + agreementOIDList);
			// Appends to the list object taken from the map itself, so child OIDs come first and
			// explicit ones follow: child [10, 11] and explicit [20] give [10, 11, 20].
			agreementOIDList.addAll(partyExplicitAgreements);
			securityProfile.setAgreements(agreementOIDList);

			// add root party anchor
			long rootAnchor = systemUserVO.getRootPartyAnchor();
			logger.info("partyOid = " + rootAnchor);
			securityProfile.setPartyOid(rootAnchor);

			// add user's own agreements
			ArrayList<Long> ownAgreementOIDList = (ArrayList<Long>) result
					.get("OwnAgreementList");
			logger.info("ownAgreementOids = " + ownAgreementOIDList);
			// Own agreements are stored as returned, without the explicit agreements that were
			// merged into the child list.
			securityProfile.setOwnAgreements(ownAgreementOIDList);
			return securityProfile;
		} catch (RemoteException e) {
			// Each checked lookup failure is rethrown as SecurityException with only its message,
			// so the original exception and its stack trace are not kept. Unchecked exceptions are
			// not caught here.
			throw new za.co.garvevan.security.exceptions.SecurityException(
					e.getMessage());
		} catch (InvalidDataException e) {
			throw new za.co.garvevan.security.exceptions.SecurityException(
					e.getMessage());
		} catch (InvalidPartyException e) {
			throw new za.co.garvevan.security.exceptions.SecurityException(
					e.getMessage());
		} catch (MissingDataException e) {
			throw new za.co.garvevan.security.exceptions.SecurityException(
					e.getMessage());
		} catch (FinderException e) {
			throw new za.co.garvevan.security.exceptions.SecurityException(
					e.getMessage());
		}
	}
}
