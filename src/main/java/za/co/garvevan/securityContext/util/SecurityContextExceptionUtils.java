/*
 * Helpers that build fatal system exceptions with code 0 and the cause attached; only the
 * EJB-create one is also logged.
 */
package za.co.garvevan.securityContext.util;

import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.EjbCreateSystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.security.config.SecurityComponentContext;

public class SecurityContextExceptionUtils {

	/**
	 * Logs the new exception with the given header against the security component context before
	 * returning it for the caller to throw.
	 */
	public static EjbCreateSystemException createAndLogEjbCreateException(
			String homeClassName, Exception e, HeaderVO headerVo){

		EjbCreateSystemException createException = new EjbCreateSystemException(homeClassName, 0, ExceptionUtils.FATAL, e);

		createException.log(headerVo, SecurityComponentContext.getContext());
		
		return createException;
	}

	
	public static ServiceNotAvailableChainedException getServiceNotAvailableChainedException(String message, Exception e){
		return new ServiceNotAvailableChainedException(message, 0, ExceptionUtils.FATAL, e);
	}
}
