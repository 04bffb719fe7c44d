/*
 * Server-side CORBA tie for the SecurityContextBPO home. The ORB calls _invoke with an operation
 * name, which is matched and routed to a private handler. Each handler reads its arguments from
 * the request stream, calls the home wrapper given to setTarget, and writes either a normal reply
 * or an exception reply. Declared RemoveException and CreateException go back as exception replies
 * tagged with a repository id, while other failures become CORBA system exceptions. The orb field
 * follows the delegate through _set_delegate, and deactivate relies on it.
 */
package za.co.garvevan.security.bpo;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessSecurityContextBPOHome_9123607e_Tie extends ObjectImpl implements Tie {

    public _EJSRemoteStatelessSecurityContextBPOHome_9123607e_Tie() {
    }

    private EJSRemoteStatelessSecurityContextBPOHome_9123607e target = null;
    private org.omg.CORBA.ORB orb = null;

    private static final String[] _type_ids = {
        "RMI:za.co.garvevan.security.bpo.SecurityContextBPOHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    @Override
    public java.lang.String[] _ids() {
        try {
            // Returns a copy so callers cannot alter the shared static array.
            return _type_ids.clone();
        } catch (Throwable ___ex) {
            throw rethrow(___ex);
        }
    }

      /////////////////////////////////////
     // implementations of CORBA methods
    /////////////////////////////////////
    @Override
    public org.omg.CORBA.portable.OutputStream _invoke(String method,
            org.omg.CORBA.portable.InputStream _input,
            org.omg.CORBA.portable.ResponseHandler reply) throws org.omg.CORBA.SystemException
    {

        try {
            InputStream in = (InputStream) _input;
            // Matching on the name's length first narrows the string comparisons. The cases have
            // no break, so a length match with a different name falls through into the later
            // checks and ends at BAD_OPERATION: "remove" (length 6) fails at case 6, fails every
            // later test, then throws.
            switch (method.length()) {

                case 6:
                    if (method.equals("create")) {
                        return create(in, reply);
                    }
                case 15:
                    if (method.equals("_get_homeHandle")) {
                        return _get_homeHandle(in, reply);
                    }
                case 16:
                    if (method.equals("_get_EJBMetaData")) {
                        return _get_EJBMetaData(in, reply);
                    }
                // Both remove overloads have 24-character operation names, so this case tests each
                // one in turn.
                case 24:
                    if (method.equals("remove__javax_ejb_Handle")) {
                        return remove__javax_ejb_Handle(in, reply);
                    }
                    if (method.equals("remove__java_lang_Object")) {
                        return remove__java_lang_Object(in, reply);
                    }

            }
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            // CORBA system exceptions, including the BAD_OPERATION above, pass through unchanged;
            // anything else, such as a RemoteException from the target, is wrapped in
            // UnknownException.
            throw ex;
        } catch (Throwable ___ex) {
            throw new UnknownException(___ex);
        }
    }

    /**
     * Loaded on first use and reused afterwards; the other static Class fields follow the same
     * pattern.
     */
    static Class ejbMetaDataClass;
    private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler reply) throws Throwable {

        javax.ejb.EJBMetaData ___result;
        ___result = target.getEJBMetaData();

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // Written as a value of class javax.ejb.EJBMetaData, so a result that is not Serializable
        // fails the cast, and _invoke wraps that failure in UnknownException.
        out.write_value((java.io.Serializable) ___result,
                ejbMetaDataClass != null
                ? ejbMetaDataClass
                : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));

        return out;
    }

    private OutputStream _get_homeHandle(InputStream in, ResponseHandler reply) throws Throwable {

        javax.ejb.HomeHandle ___result;
        ___result = target.getHomeHandle();

        OutputStream out = reply.createReply();
        // The handle is written as an abstract interface, so it can travel either as an object
        // reference or as a value.
        Util.writeAbstractObject(out, ___result);

        return out;
    }

    static Class handleClass;
    static Class removeExceptionClass;

    private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler reply) throws Throwable {
        javax.ejb.Handle handle;
        handle = (javax.ejb.Handle) in.read_abstract_interface(handleClass != null
                ? handleClass
                : (handleClass = loadClass("javax.ejb.Handle")));

        try {
            target.remove(handle);

            return reply.createReply();
        } catch (javax.ejb.RemoveException ex) {
            // The repository id is written before the exception value so the client side can tell
            // which declared exception arrived.
            String ___id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out =
                    (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(___id);
            out.write_value(ex, removeExceptionClass != null
                    ? removeExceptionClass
                    : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }
    }

    private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler reply) throws Throwable {
        // The key is read as a CORBA any, so a key of any type the client sent can be
        // unmarshalled.
        java.lang.Object key = Util.readAny(in);

        try {
            target.remove(key);

            return reply.createReply();
        } catch (javax.ejb.RemoveException ex) {
            String ___id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out =
                    (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(___id);
            out.write_value(ex, removeExceptionClass != null
                    ? removeExceptionClass
                    : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            return out;
        }
    }

    static Class createExceptionClass;

    private OutputStream create(InputStream in, ResponseHandler reply) throws Throwable {

        za.co.garvevan.security.bpo.SecurityContextBPO ___result;
        try {

            // Only CreateException becomes an exception reply here; any other throwable escapes to
            // the handlers in _invoke.
            ___result = target.create();
        } catch (javax.ejb.CreateException ex) {
            String ___id = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out =
                    (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(___id);
            out.write_value(ex, createExceptionClass != null
                    ? createExceptionClass
                    : (createExceptionClass = loadClass("javax.ejb.CreateException")));
            return out;
        }

        OutputStream out = reply.createReply();
        // The new bean object is written as a remote reference, not as a value.
        Util.writeRemoteObject(out, ___result);
        return out;
    }

      ////////////////////////////////
     // implementation of Tie methods
    ////////////////////////////////
    @Override
    public org.omg.CORBA.ORB orb() {
        return _orb();
    }

    @Override
    public void orb(org.omg.CORBA.ORB orb) {
        // The orb field is not set here; it is set only when a delegate arrives through
        // _set_delegate.
        orb.connect(this);
    }

    @Override
    public void setTarget(java.rmi.Remote target) {
        // Only the home wrapper type is accepted; any other Remote fails this cast with
        // ClassCastException.
        this.target = (EJSRemoteStatelessSecurityContextBPOHome_9123607e) target;
    }

    @Override
    public java.rmi.Remote getTarget() {
        return target;
    }

    @Override
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    @Override
    public void deactivate() {

        // Does nothing if no delegate was set. Otherwise it disconnects the tie and clears the
        // delegate, which also resets orb to null.
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }

    @Override
    public void _set_delegate(org.omg.CORBA.portable.Delegate dg) {
        super._set_delegate(dg);
        // Keeps the cached orb in step with the delegate, so deactivate knows whether there is
        // anything to disconnect.
        if (dg != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // A missing class surfaces as NoClassDefFoundError, which _invoke wraps in
            // UnknownException like any other non-system throwable.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Exceptions don't have to be declared - used to work around compiler check.
     */
    private static <T extends Throwable> RuntimeException rethrow (Throwable x) throws T {
        // The cast to T is unchecked at run time, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw rethrow(x); nothing is ever
        // returned.
        throw (T) x;
    }

}
