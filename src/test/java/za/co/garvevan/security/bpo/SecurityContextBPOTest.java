/*
 * Tests the SecurityContextBPO bean through its home, both by direct calls and over RMI-IIOP with
 * generated stubs and ties. deploy starts the host, looks up the home, initialises an ORB, and
 * exports the home and a bean wrapper so that each has a tie connected to that ORB. The RMI-IIOP
 * tests then build object references from those ties. The caller set with setCaller decides whose
 * profile the bean builds, and clearCaller resets it after each test.
 */
package za.co.garvevan.security.bpo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Util;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA_2_3.portable.InputStream;

import com.ibm.ejs.container.EJSContainer;

import za.co.garvevan.security.UserLimit;
import za.co.garvevan.security.UserSecurityProfile;
import za.co.garvevan.security.bd.SecurityContext;
import za.co.garvevan.security.bd._SecurityContext_Stub;
import za.co.garvevan.security.config.SecurityComponentContext;
import za.co.garvevan.security.example.SecurityHost;
import za.co.garvevan.security.exceptions.SecurityException;

public class SecurityContextBPOTest {
    private static SecurityContextBPOHome home;
    private static ORB orb;

    @BeforeClass
    public static void deploy() throws Exception {
        SecurityHost.start();
        home = (SecurityContextBPOHome) new InitialContext().lookup(
                SecurityComponentContext.getContext().getHomeMetaDataFactory().getJndiName("SecurityContextBPO"));
        // With no arguments and no properties, ORB.init gives the default ORB implementation.
        orb = ORB.init(new String[0], null);
        for (java.rmi.Remote target : new java.rmi.Remote[] {home, home.create()}) {
            // exportObject creates the tie, and orb connects it, which lets thisObject return a
            // CORBA reference later.
            PortableRemoteObject.exportObject(target);
            Util.getTie(target).orb(orb);
        }
    }

    @After
    public void clearCaller() {
        EJSContainer.setCallerPrincipal(null);
    }

    static void setCaller(String name) {
        EJSContainer.setCallerPrincipal(() -> name);
    }

    static void assertJsmithProfile(UserSecurityProfile profile) {
        assertEquals("jsmith", profile.getUacfId());
        // jsmith has exactly two limits. The second, at index 1, is checked field by field.
        assertEquals(2, profile.getLimits().size());
        UserLimit limit = profile.getLimits().get(1);
        assertEquals(Arrays.asList("Payments", "requestAction", "7", "100000"), Arrays.asList(limit.getProcessName(),
                limit.getActionName(), limit.getLimitPropertyName(), limit.getLimitValue()));
        // assertEquals on lists compares element by element, so the order of the agreements
        // matters.
        assertEquals(Arrays.asList(2001L, 2002L, 3001L), profile.getAgreements());
        assertEquals(1001L, profile.getPartyOid());
        assertEquals(Arrays.asList(4001L, 4002L), profile.getOwnAgreements());
    }

    static void assertFails(SecurityContext bpo, String message) throws Exception {
        try {
            bpo.getUserSecurityProfile();
            fail("no SecurityException");
        } catch (SecurityException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void buildsTheCallersProfileThroughTheHome() throws Exception {
        setCaller("jsmith");
        assertJsmithProfile(home.create().getUserSecurityProfile());
    }

    @Test
    public void refusesCallersThatAreNotValidParties() throws Exception {
        SecurityContextBPO bpo = home.create();
        // No caller has been set, so the principal is null and the first check fails.
        assertFails(bpo, "Invalid principal, null or empty");
        // Each caller name below trips a different check, and each check has its own message.
        setCaller("jonathans");
        assertFails(bpo, "Not a valid user");
        setCaller("nobody");
        assertFails(bpo, "Party not found for nobody");
        setCaller("broken");
        assertFails(bpo, "Incomplete limit Payments/authoriseAction for broken");
    }

    @Test
    public void servesTheProfileOverRmiIiop() throws Exception {
        SecurityContextBPO wrapper = home.create();
        // Turning the reference into a string and back gives a reference like a remote client's.
        // narrow then returns a generated stub instead of the wrapper itself.
        org.omg.CORBA.Object reference = orb.string_to_object(orb.object_to_string(Util.getTie(wrapper).thisObject()));
        SecurityContextBPO bpo = (SecurityContextBPO) PortableRemoteObject.narrow(reference, SecurityContextBPO.class);
        // This proves that the call below goes through the stub and the ORB, not through a direct
        // Java call.
        assertTrue(bpo instanceof _SecurityContextBPO_Stub);
        setCaller("jsmith");
        assertJsmithProfile(bpo.getUserSecurityProfile());
        // The SecurityContext stub is given the same delegate, so calls through the business
        // interface's stub reach the same tie.
        _SecurityContext_Stub context = new _SecurityContext_Stub();
        context._set_delegate(((ObjectImpl) reference)._get_delegate());
        assertJsmithProfile(context.getUserSecurityProfile());
        // Errors must cross IIOP too: the SecurityException comes back through both stubs with its
        // message intact.
        setCaller("nobody");
        assertFails(bpo, "Party not found for nobody");
        assertFails(context, "Party not found for nobody");
    }

    @Test
    public void theHomeTieServesTheHomeOverRmiIiop() throws Exception {
        // The home tie is driven by hand with raw requests named by operation, to reach operations
        // that a typed stub would hide.
        ObjectImpl reference = (ObjectImpl) Util.getTie(home).thisObject();

        // The reply stream of create holds a bean reference, which is narrowed to the remote
        // interface.
        InputStream in = (InputStream) reference._invoke(reference._request("create", true));
        SecurityContextBPO bpo = (SecurityContextBPO) PortableRemoteObject.narrow(in.read_Object(SecurityContextBPO.class), SecurityContextBPO.class);
        setCaller("jsmith");
        assertJsmithProfile(bpo.getUserSecurityProfile());

        in = (InputStream) reference._invoke(reference._request("_get_EJBMetaData", true));
        // EJBMetaData travels as a value type, so it is read with read_value.
        EJBMetaData metaData = (EJBMetaData) in.read_value(EJBMetaData.class);
        assertEquals(SecurityContextBPOHome.class, metaData.getHomeInterfaceClass());
        assertTrue(metaData.isStatelessSession());

        in = (InputStream) reference._invoke(reference._request("_get_homeHandle", true));
        // HomeHandle is an abstract interface, so it is read with read_abstract_interface. The
        // home it resolves to must be the deployed home object itself, compared with ==.
        HomeHandle handle = (HomeHandle) in.read_abstract_interface(HomeHandle.class);
        assertTrue(handle.getEJBHome().getEJBMetaData().getEJBHome() == home);

        // This is the IDL name of the overloaded remove(Handle). The handle is written as an
        // abstract object.
        org.omg.CORBA.portable.OutputStream out = reference._request("remove__javax_ejb_Handle", true);
        Util.writeAbstractObject(out, bpo.getHandle());
        reference._invoke(out);

        try {
            // remove by primary key must fail for this session bean. The reply is a user exception
            // whose stream starts with its repository id and then holds the exception value.
            out = reference._request("remove__java_lang_Object", true);
            Util.writeAny(out, "key");
            reference._invoke(out);
            fail("removed");
        } catch (ApplicationException e) {
            InputStream exceptionIn = (InputStream) e.getInputStream();
            assertEquals("IDL:javax/ejb/RemoveEx:1.0", exceptionIn.read_string());
            assertTrue(exceptionIn.read_value(RemoveException.class) instanceof RemoveException);
        }
    }
}
