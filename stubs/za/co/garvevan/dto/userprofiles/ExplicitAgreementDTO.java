package za.co.garvevan.dto.userprofiles;

import java.io.Serializable;

/**
 * Stand-in for the Party component's agreement that is given to a user explicitly.
 */
public class ExplicitAgreementDTO implements Serializable {
    private final Long agreementOID;

    public ExplicitAgreementDTO(Long agreementOID) {
        this.agreementOID = agreementOID;
    }

    public Long getAgreementOID() {
        return agreementOID;
    }
}
