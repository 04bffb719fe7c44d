/*
 * Checks the security-context business delegate. It must reach the deployed bean for the caller
 * set on EJSContainer. A home that is missing from JNDI, or whose create fails, must surface as a
 * SecurityException naming the JNDI name. The caller is cleared after each test because it is
 * thread-local and would otherwise carry into the next test.
 */
package za.co.garvevan.security.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.jetty.jndi.NamingUtil;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.ejs.container.EJSContainer;

import za.co.garvevan.security.bpo.SecurityContextBPOHome;
import za.co.garvevan.security.config.SecurityComponentContext;
import za.co.garvevan.security.example.SecurityHost;
import za.co.garvevan.security.exceptions.SecurityException;

public class SecurityContextBDTest {
    private static String jndiName;

    @BeforeClass
    public static void startHost() throws Exception {
        SecurityHost.start();
        // The name comes from the component's home metadata, so the test unbinds and rebinds the
        // very name the delegate looks up, as its error message shows.
        jndiName = SecurityComponentContext.getContext().getHomeMetaDataFactory()
                .getJndiName(SecurityContextBPOFactoryImpl.SECURITY_CONTEXT_BPO);
    }

    @After
    public void clearCaller() {
        EJSContainer.setCallerPrincipal(null);
    }

    @Test
    public void theDelegateReachesTheBean() throws Exception {
        // A lambda serves as the Principal because getName is that interface's only abstract
        // method.
        EJSContainer.setCallerPrincipal(() -> "jsmith");
        SecurityContext delegate = SecurityContextBDFactory.getInstance().getSecurityContextBD();
        assertEquals(1001L, delegate.getUserSecurityProfile().getPartyOid());
    }

    @Test
    public void aServiceThatCannotBeReachedIsASecurityException() throws Exception {
        Context jndi = new InitialContext();
        Object home = jndi.lookup(jndiName);
        try {
            // First case: nothing at all is bound under the name.
            jndi.unbind(jndiName);
            assertUnavailable();
            // Second case: a proxy of the home interface whose every method, create included,
            // throws CreateException.
            NamingUtil.bind(jndi, jndiName, Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {SecurityContextBPOHome.class}, (proxy, method, args) -> {
                        throw new CreateException("no bean");
                    }));
            assertUnavailable();
        } finally {
            // The real home is restored in finally, so later tests find it even when an assertion
            // fails.
            NamingUtil.bind(jndi, jndiName, home);
        }
    }

    private static void assertUnavailable() throws Exception {
        try {
            SecurityContextBDFactory.getInstance().getSecurityContextBD().getUserSecurityProfile();
            fail("no SecurityException");
        } catch (SecurityException e) {
            assertEquals("Security service not available at " + jndiName, e.getMessage());
        }
    }
}
