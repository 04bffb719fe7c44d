package za.co.garvevan.party.vo;

import java.io.Serializable;

/**
 * Stand-in for the Party component's authorisation limit of a system user.
 */
public class AuthorisationLimitVO implements Serializable {
    private final ProcessIdVO processIdVO;
    private final ActionIdVO actionIdVO;
    private final LimitPropertyIdVO limitPropertyIdVO;
    private final String limitValue;

    public AuthorisationLimitVO(ProcessIdVO processIdVO, ActionIdVO actionIdVO,
            LimitPropertyIdVO limitPropertyIdVO, String limitValue) {
        this.processIdVO = processIdVO;
        this.actionIdVO = actionIdVO;
        this.limitPropertyIdVO = limitPropertyIdVO;
        this.limitValue = limitValue;
    }

    public ProcessIdVO getProcessIdVO() { return processIdVO; }
    public ActionIdVO getActionIdVO() { return actionIdVO; }
    public LimitPropertyIdVO getLimitPropertyIdVO() { return limitPropertyIdVO; }
    public String getLimitValue() { return limitValue; }
}
