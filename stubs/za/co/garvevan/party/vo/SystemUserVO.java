package za.co.garvevan.party.vo;

import java.io.Serializable;
import java.util.Collection;

import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;

/**
 * Stand-in for the Party component's system user: its authorisation limits, its explicit agreements and the
 * OID of its root party.
 */
public class SystemUserVO implements Serializable {
    private final Collection<AuthorisationLimitVO> authorisationLimits;
    private final Collection<ExplicitAgreementDTO> explicitAgreements;
    private final long rootPartyAnchor;

    public SystemUserVO(Collection<AuthorisationLimitVO> authorisationLimits,
            Collection<ExplicitAgreementDTO> explicitAgreements, long rootPartyAnchor) {
        this.authorisationLimits = authorisationLimits;
        this.explicitAgreements = explicitAgreements;
        this.rootPartyAnchor = rootPartyAnchor;
    }

    public Collection<AuthorisationLimitVO> getAuthorisationLimits() { return authorisationLimits; }
    public Collection<ExplicitAgreementDTO> getExplicitAgreements() { return explicitAgreements; }
    public long getRootPartyAnchor() { return rootPartyAnchor; }
}
