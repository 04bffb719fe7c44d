/*
 * Supplies the shared AuthenticationFilter with the security component's pieces:
 * getSecurityContextBPO asks the SecurityContextBPOFactory singleton for a bean, and logonAction
 * writes the profile's uacf id at info level to the logger that SecurityComponentContext's logger
 * factory gives for the security component.
 */
package za.co.garvevan.security.example;

import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.security.UserSecurityProfile;
import za.co.garvevan.security.bd.SecurityContextBPOFactory;
import za.co.garvevan.security.bpo.SecurityContextBPO;
import za.co.garvevan.security.config.SecurityComponentContext;
import za.co.garvevan.security.config.SecurityComponentLoggerFactory;
import za.co.garvevan.security.servlets.filters.AuthenticationFilter;

/**
 * The example web application's AuthenticationFilter: it reaches the SecurityContextBPO through its factory
 * and logs each logon to the component's logger.
 */
public class ExampleAuthenticationFilter extends AuthenticationFilter {

    public SecurityContextBPO getSecurityContextBPO() {
        return SecurityContextBPOFactory.getInstance().getSecurityContextBPO();
    }

    /**
     * Only the uacf id goes into the log line, and the entry is tagged with this class's name
     * through the HeaderVO.
     */
    public void logonAction(UserSecurityProfile userProfile) {
        SecurityComponentContext.getContext().getLoggerFactory()
                .getLogger(SecurityComponentLoggerFactory.SECURITY_COMPONENT_LOGGER)
                .info(new HeaderVO(getClass().getName()), "logon of " + userProfile.getUacfId());
    }
}
