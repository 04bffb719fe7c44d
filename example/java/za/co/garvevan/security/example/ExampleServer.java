/*
 * Runs the example web application. main reads the port and blocks on the started server. start
 * starts the security host first, then builds a Jetty servlet context whose security handler
 * demands a BASIC login on every path. Each authenticated request passes CallerPrincipalFilter,
 * which makes the request's user the EJSContainer caller for the rest of the chain, then
 * ExampleAuthenticationFilter, then ProfileServlet, which prints what the session holds. The
 * caller is held per thread, so the filter clears it when the chain returns and it cannot reach
 * the next request served on that thread.
 */
package za.co.garvevan.security.example;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.security.ConstraintMapping;
import org.eclipse.jetty.security.ConstraintSecurityHandler;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.authentication.BasicAuthenticator;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.security.Constraint;

import com.ibm.ejs.container.EJSContainer;

import za.co.garvevan.security.UserLimit;
import za.co.garvevan.security.UserSecurityProfile;

/**
 * Starts the example: the host's part (SecurityHost), then Jetty on 127.0.0.1 with BASIC authentication for
 * the users of example/realm.properties, the ExampleAuthenticationFilter and a page that shows the session's
 * userProfile or SECURITY_ERROR. The port is the system property "port" (8080 where it is not set).
 */
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        // join blocks the main thread until the server stops. A port property that is not a number
        // makes parseInt throw before anything is started.
        start(Integer.parseInt(System.getProperty("port", "8080"))).join();
    }

    public static Server start(int port) throws Exception {
        // The host is started before the server is built, so whatever it sets up in JNDI is in
        // place before the first request arrives.
        SecurityHost.start();
        ServletContextHandler handler = new ServletContextHandler(
                ServletContextHandler.SESSIONS | ServletContextHandler.SECURITY);
        // Only users in the realm's "user" role pass. setAuthenticate(true) makes the login
        // mandatory, so a request without credentials is answered with 401.
        Constraint constraint = new Constraint(Constraint.__BASIC_AUTH, "user");
        constraint.setAuthenticate(true);
        ConstraintMapping mapping = new ConstraintMapping();
        mapping.setPathSpec("/*");
        mapping.setConstraint(constraint);
        ConstraintSecurityHandler security = (ConstraintSecurityHandler) handler.getSecurityHandler();
        // "Security" is the realm name sent in the BASIC challenge. The properties file is opened
        // relative to the working directory.
        security.setLoginService(new HashLoginService("Security", "example/realm.properties"));
        security.setAuthenticator(new BasicAuthenticator());
        security.addConstraintMapping(mapping);
        // Jetty runs filters mapped to the same path in the order they are added, so the caller
        // principal is already set when ExampleAuthenticationFilter runs.
        handler.addFilter(CallerPrincipalFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(ExampleAuthenticationFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addServlet(ProfileServlet.class, "/*");
        Server server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setHandler(handler);
        server.start();
        return server;
    }

    /**
     * The host's part: sets the request's user as the stand-in container's caller for the request, the way
     * WebSphere's security collaborator would.
     */
    public static class CallerPrincipalFilter implements Filter {

        public void init(FilterConfig filterConfig) {
        }

        public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
                throws IOException, ServletException {
            // The principal comes from the BASIC login that the security handler has already
            // checked for this request.
            EJSContainer.setCallerPrincipal(((HttpServletRequest) req).getUserPrincipal());
            try {
                chain.doFilter(req, resp);
            } finally {
                // This runs in finally, even when the chain throws, because the caller is
                // thread-local and Jetty reuses its threads for later requests.
                EJSContainer.setCallerPrincipal(null);
            }
        }

        public void destroy() {
        }
    }

    /**
     * Shows the session's userProfile, or the message of its SECURITY_ERROR.
     */
    public static class ProfileServlet extends HttpServlet {

        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            // getSession creates a session when there is none, so on a fresh session both
            // attributes are null unless a filter set them during this request.
            HttpSession session = req.getSession();
            UserSecurityProfile profile = (UserSecurityProfile) session.getAttribute("userProfile");
            Exception error = (Exception) session.getAttribute("SECURITY_ERROR");
            resp.setContentType("text/plain");
            PrintWriter out = resp.getWriter();
            // When both attributes are set, the profile is shown and the error is ignored.
            if (profile != null) {
                out.println("uacfId: " + profile.getUacfId());
                // Each limit is printed on one line as process, action, property name and value.
                for (UserLimit limit : profile.getLimits())
                    out.println("limit: " + limit.getProcessName() + " " + limit.getActionName() + " "
                            + limit.getLimitPropertyName() + " " + limit.getLimitValue());
                out.println("agreements: " + profile.getAgreements());
                out.println("partyOid: " + profile.getPartyOid());
                out.println("ownAgreements: " + profile.getOwnAgreements());
            } else if (error != null) {
                out.println("SECURITY_ERROR: " + error.getMessage());
            } else {
                out.println("No profile in the session.");
            }
        }
    }
}
