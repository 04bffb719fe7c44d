/*
 * Servlet filter base that loads a user's security profile at most once per HTTP session and
 * always passes the request on. Subclasses supply the SecurityContextBPO that builds the profile
 * and a logonAction hook run after it is stored.
 */
package za.co.garvevan.security.servlets.filters;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import za.co.garvevan.security.UserSecurityProfile;
import za.co.garvevan.security.bpo.SecurityContextBPO;

public abstract class AuthenticationFilter implements Filter{

	private Object filterConfig;
	private static Logger logger = Logger.getLogger(AuthenticationFilter.class);

	public AuthenticationFilter() {
		super();
	}

	public void destroy() {
		this.filterConfig = null;
	}

	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
	throws ServletException, IOException {
		
		HttpServletRequest hreq = (HttpServletRequest)req;
		
		if(logger.isDebugEnabled()){
			logger.debug("hreq.getUserPrincipal() = "+hreq.getUserPrincipal());
		}
		
		try {
			
			UserSecurityProfile userProfile = (UserSecurityProfile)hreq.getSession().getAttribute("userProfile");
			
			// Only an authenticated request whose session holds no profile triggers the lookup, so
			// logonAction runs once per session; getSession creates a session if none exists.
			if(hreq.getUserPrincipal() != null && hreq.getUserPrincipal().getName() != null && userProfile == null){
				userProfile = getSecurityContextBPO().getUserSecurityProfile();
				hreq.getSession().setAttribute("userProfile", userProfile);
			
				logonAction(userProfile);
			}
			
			if(logger.isDebugEnabled()){
				logger.debug("userProfile = "+userProfile);
			}
			
	   } catch (za.co.garvevan.security.exceptions.SecurityException e) {
		   
		   // The profile lookup is the call that may throw here; the error is kept under
		   // SECURITY_ERROR, and since no profile was stored, the next request retries the lookup.
		   hreq.getSession().setAttribute("SECURITY_ERROR", e);		   
	   } 

		chain.doFilter(req, resp);
	}
	
	public abstract void logonAction(UserSecurityProfile userProfile);

	public void init(FilterConfig filterConfig) throws ServletException {
		this.filterConfig = filterConfig;
	}
	
	public abstract SecurityContextBPO getSecurityContextBPO();
	
}
