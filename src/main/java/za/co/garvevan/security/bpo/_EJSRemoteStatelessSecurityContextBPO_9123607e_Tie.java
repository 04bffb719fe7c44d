/*
 * Serves remote CORBA/RMI-IIOP calls for a stateless session object by sending each incoming
 * operation name to a private handler that calls the held target and writes back the result. The
 * ORB passes the operation name and argument stream to _invoke. It picks a handler by the name's
 * length, then by the exact string. Each handler gets a reply stream from the ResponseHandler,
 * writes either the return value or a declared exception into it, and returns it. setTarget must
 * run before any operation, since every handler dereferences target. The orb field tracks the
 * delegate and is set or cleared in _set_delegate, which deactivate relies on to disconnect.
 */
package za.co.garvevan.security.bpo;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

import za.co.garvevan.security.UserSecurityProfile;

public class _EJSRemoteStatelessSecurityContextBPO_9123607e_Tie extends ObjectImpl implements
        Tie
{

    public String[] _ids()
    {
        try
        {
            // Returns a clone so callers cannot alter the shared static array of repository IDs.
            return _type_ids.clone();
        }
        catch(Throwable ex)
        {
            // rethrow passes any throwable through unchanged; its return type only lets this throw
            // statement compile.
            throw rethrow(ex);
        }
    }

    private OutputStream _get_EJBHome(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        EJBHome ejbhome = target.getEJBHome();
        OutputStream outputstream = responsehandler.createReply();
        // The home is written as a remote object reference rather than by value.
        Util.writeRemoteObject(outputstream, ejbhome);
        return outputstream;
    }

    private OutputStream _get_handle(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        Handle handle = target.getHandle();
        OutputStream outputstream = responsehandler.createReply();
        // writeAbstractObject sends the handle either as a reference or as a value, depending on
        // the object.
        Util.writeAbstractObject(outputstream, handle);
        return outputstream;
    }

    private OutputStream _get_primaryKey(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        Object primaryKey = target.getPrimaryKey();
        OutputStream outputstream = responsehandler.createReply();
        // writeAny writes the key as a CORBA any, so its type travels with it.
        Util.writeAny(outputstream, primaryKey);
        return outputstream;
    }

    private OutputStream getUserSecurityProfile(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        UserSecurityProfile profile;
        try
        {
            profile = target.getUserSecurityProfile();
        }
        catch(za.co.garvevan.security.exceptions.SecurityException ex)
        {
            // A declared exception goes into an exception reply, not a normal reply. Its first
            // field is this repository ID string, followed by the exception as a valuetype, so the
            // client can pick the matching exception class.
            java.lang.String id = "IDL:za/co/garvevan/security/exceptions/SecurityEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exceptionOutput = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            exceptionOutput.write_string(id);
            // The Class is looked up once and cached in a static field; without synchronization,
            // concurrent first calls just repeat the lookup.
            exceptionOutput.write_value(ex, securityExceptionClass != null ? securityExceptionClass : (securityExceptionClass = classForName("za.co.garvevan.security.exceptions.SecurityException")));
            return exceptionOutput;
        }
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        // The profile is sent by value as a valuetype.
        outputstream.write_value(profile, userSecurityProfileClass != null ? userSecurityProfileClass : (userSecurityProfileClass = classForName("za.co.garvevan.security.UserSecurityProfile")));
        return outputstream;
    }

    private OutputStream isIdentical(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        // The single argument is read as an object reference narrowed to EJBObject.
        javax.ejb.EJBObject ejbobject = (javax.ejb.EJBObject)inputstream.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        boolean identical = target.isIdentical(ejbobject);
        OutputStream outputstream = responsehandler.createReply();
        outputstream.write_boolean(identical);
        return outputstream;
    }

    public OutputStream _invoke(java.lang.String method, org.omg.CORBA.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws SystemException
    {
        try
        {
            org.omg.CORBA_2_3.portable.InputStream input = (org.omg.CORBA_2_3.portable.InputStream)inputstream;
            // Switching on length first leaves at most two string comparisons;
            // "getUserSecurityProfile" has 22 characters and lands in case 22, while length 11 is
            // shared by "_get_handle" and "isIdentical", so both are tested there.
            switch(method.length())
            {
            default:
                break;

            case 12:
                if(method.equals("_get_EJBHome"))
                    return _get_EJBHome(input, responsehandler);
                break;

            case 6:
                if(method.equals("remove"))
                    return remove(input, responsehandler);
                break;

            case 22:
                if(method.equals("getUserSecurityProfile"))
                    return getUserSecurityProfile(input, responsehandler);
                break;

            case 11:
                if(method.equals("_get_handle"))
                    return _get_handle(input, responsehandler);
                if(method.equals("isIdentical"))
                    return isIdentical(input, responsehandler);
                break;

            case 15:
                if(method.equals("_get_primaryKey"))
                    return _get_primaryKey(input, responsehandler);
                break;
            }
            // Any unmatched name falls through to this point, including one whose length matches
            // but whose text differs.
            throw new BAD_OPERATION();
        }
        catch(SystemException ex)
        {
            // CORBA system exceptions, including the BAD_OPERATION above, propagate as they are;
            // any other throwable, such as a runtime error from target, is wrapped in
            // UnknownException.
            throw ex;
        }
        catch(Throwable throwable)
        {
            throw new UnknownException(throwable);
        }
    }

    private OutputStream remove(InputStream inputstream, ResponseHandler responsehandler)
        throws Throwable
    {
        try
        {
            target.remove();
        }
        catch(RemoveException ex)
        {
            java.lang.String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exceptionOutput = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            exceptionOutput.write_string(id);
            exceptionOutput.write_value(ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return exceptionOutput;
        }
        // The operation returns nothing, so an empty normal reply signals success.
        return responsehandler.createReply();
    }

    static Class classForName(java.lang.String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException ex)
        {
            // A missing class surfaces as an Error, which _invoke then wraps in UnknownException.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public void deactivate()
    {
        // Does nothing when not connected; orb is non-null only while a delegate is set.
        if(orb != null)
        {
            orb.disconnect(this);
            // Clearing the delegate also sets orb to null through the override below.
            _set_delegate(null);
        }
    }

    public Remote getTarget()
    {
        return target;
    }

    public ORB orb()
    {
        return _orb();
    }

    public void orb(ORB orbInstance)
    {
        // Connecting attaches a delegate to this object, and _set_delegate then records the ORB.
        orbInstance.connect(this);
    }

    public void setTarget(Remote remote)
    {
        // Any other Remote type fails here with ClassCastException.
        target = (EJSRemoteStatelessSecurityContextBPO_9123607e)remote;
    }

    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

    public void _set_delegate(Delegate delegate)
    {
        // orb is kept in step with the delegate so that deactivate can tell whether the object is
        // connected.
        super._set_delegate(delegate);
        if(delegate != null)
        {
            orb = _orb();
        } else
        {
            orb = null;
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
        throws T
    {
        throw (T)throwable;
    }

    /**
     * Repository IDs of the interfaces this servant answers for, returned as a copy by _ids.
     */
    private static final java.lang.String _type_ids[] = {
        "RMI:za.co.garvevan.security.bpo.SecurityContextBPO:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:za.co.garvevan.security.bd.SecurityContext:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };
    /**
     * Stays null until setTarget is called; every handler calls through it.
     */
    private EJSRemoteStatelessSecurityContextBPO_9123607e target;
    private ORB orb;
    static Class ejbObjectClass;
    static Class removeExceptionClass;
    static Class securityExceptionClass;
    static Class userSecurityProfileClass;

    public _EJSRemoteStatelessSecurityContextBPO_9123607e_Tie()
    {
        target = null;
        orb = null;
    }
}
