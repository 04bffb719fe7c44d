/*
 * Lets a caller use a SecurityContextBPO bean through RMI-IIOP, whether the bean is colocated in
 * the same ORB or remote. Each method runs a retry loop. When Util.isLocal reports a colocated
 * servant, the method takes it from _servant_preinvoke, calls it directly, copies results and
 * exceptions with Util.copyObject, and hands it back through _servant_postinvoke. Otherwise it
 * builds a request with _request, sends it with _invoke, decodes the typed reply and releases the
 * reply stream. A RemarshalException or a missing local servant restarts the loop, and the static
 * Class fields are shared lazy caches filled through class$.
 */
package za.co.garvevan.security.bpo;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

import za.co.garvevan.security.UserSecurityProfile;

public class _SecurityContextBPO_Stub extends Stub implements SecurityContextBPO {

    /**
     * Repository IDs reported by _ids, with the most-derived interface first; the array is shared
     * by every instance, so it must not be handed out directly.
     */
    private static final String[] typeIds = {
                "RMI:za.co.garvevan.security.bpo.SecurityContextBPO:0000000000000000",
                "RMI:javax.ejb.EJBObject:0000000000000000",
                "RMI:za.co.garvevan.security.bd.SecurityContext:0000000000000000"
    };
    /**
     * Each cached Class starts null and is filled on first use by the pattern field != null ?
     * field : (field = class$(name)); there is no locking, so a race between threads only repeats
     * the lookup.
     */
    static Class class$javax$ejb$EJBHome;
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$Handle;
    static Class class$javax$ejb$RemoveException;
    static Class class$za$co$garvevan$security$exceptions$SecurityException;
    static Class class$za$co$garvevan$security$UserSecurityProfile;
    static Class class$za$co$garvevan$security$bpo$SecurityContextBPO;

    /**
     * Creates the stub with no delegate, so the ORB must attach one before any method runs,
     * because _request, _invoke and _servant_preinvoke all route through it.
     */
    public _SecurityContextBPO_Stub() {
    }

    @Override
	public String[] _ids() {
        // Returns a clone so a caller that edits the result cannot change the IDs seen by every
        // other stub.
        return typeIds.clone();
    }

    // Resolves a class by name for the cached class fields above.
    static Class class$(final String className) {
        try {
            // Class.forName uses the defining loader of this class, so every cache field resolves
            // against the same loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrows as an Error, which lets the inline caching expressions appear in methods
            // with no extra throws clause; the message is kept but the original exception is not
            // chained.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    @Override
	public EJBHome getEJBHome() throws RemoteException {
        // The loop exists only for retries: each path below either returns, throws or continues.
        while (true) {
            // Chooses a direct in-process call when the servant lives in this ORB, skipping
            // marshalling onto the wire.
            if (Util.isLocal(this)) {
                // Passes the operation name and the type the servant must implement; a null result
                // means no local servant can be used right now.
                final ServantObject servantObject = this._servant_preinvoke("_get_EJBHome", (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject != null) ? _SecurityContextBPO_Stub.class$javax$ejb$EJBObject : (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                // Retries from the top, which re-runs Util.isLocal and can switch to the remote
                // path.
                if (servantObject == null) {
                    continue;
                }
                try {
                    // Copying the result gives the caller the same pass-by-value behaviour a
                    // remote call would, so it never shares the servant's object.
                    return (EJBHome) Util.copyObject(((EJBObject) servantObject.servant).getEJBHome(), this._orb());
                } catch (Throwable userException) {
                    // getEJBHome declares only RemoteException, so every failure, once copied, is
                    // turned into a RemoteException by Util.wrapException.
                    throw Util.wrapException((Throwable) Util.copyObject(userException, this._orb()));
                } finally {
                    // Runs on return and on throw, so every successful preinvoke is paired with a
                    // postinvoke.
                    this._servant_postinvoke(servantObject);
                }
            } else {
                InputStream in = null;
                try {
                    // The true flag asks for a reply, and _invoke blocks until the reply stream
                    // arrives.
                    try {
                        in = this._invoke(this._request("_get_EJBHome", true));
                        // Reads an object reference typed as EJBHome from the reply.
                        return (EJBHome) in.read_Object((_SecurityContextBPO_Stub.class$javax$ejb$EJBHome != null) ? _SecurityContextBPO_Stub.class$javax$ejb$EJBHome : (_SecurityContextBPO_Stub.class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));
                    } catch (ApplicationException e) {
                        in = e.getInputStream();
                        // An application exception reply starts with the exception's repository
                        // ID; this operation declares no user exceptions, so every ID becomes an
                        // UnexpectedException.
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        continue;
                    }
                } catch (SystemException ex) {
                    // Maps CORBA system exceptions, such as communication failures, onto
                    // RemoteException subclasses for the caller.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Releases the reply stream on every exit, including the return inside the
                    // try.
                    this._releaseReply(in);
                }
            }
        }
    }

    @Override
	public Handle getHandle() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                final ServantObject servantObject = this._servant_preinvoke("_get_handle", (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject != null) ? _SecurityContextBPO_Stub.class$javax$ejb$EJBObject : (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    return (Handle) Util.copyObject(((EJBObject) servantObject.servant).getHandle(), this._orb());
                } catch (Throwable userException) {
                    throw Util.wrapException((Throwable) Util.copyObject(userException, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            } else {
                // Declared as a CORBA 2.3 stream because read_abstract_interface exists only on
                // that type.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_handle", true));
                        // Handle is read as an abstract interface, so the reply may carry either
                        // an object reference or a value.
                        return (Handle) in.read_abstract_interface((_SecurityContextBPO_Stub.class$javax$ejb$Handle != null) ? _SecurityContextBPO_Stub.class$javax$ejb$Handle : (_SecurityContextBPO_Stub.class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            }
        }
    }

    @Override
	public Object getPrimaryKey() throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                final ServantObject servantObject = this._servant_preinvoke("_get_primaryKey", (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject != null) ? _SecurityContextBPO_Stub.class$javax$ejb$EJBObject : (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    return Util.copyObject(((EJBObject) servantObject.servant).getPrimaryKey(), this._orb());
                } catch (Throwable userException) {
                    throw Util.wrapException((Throwable) Util.copyObject(userException, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            } else {
                InputStream in = null;
                try {
                    try {
                        in = this._invoke(this._request("_get_primaryKey", true));
                        // The primary key has no fixed type, so it is decoded from a CORBA any.
                        return Util.readAny(in);
                    } catch (ApplicationException e) {
                        in = e.getInputStream();
                        final String id = in.read_string();
                        throw new UnexpectedException(id);
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            }
        }
    }

    @Override
	public UserSecurityProfile getUserSecurityProfile() throws za.co.garvevan.security.exceptions.SecurityException, RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                // Unlike the EJBObject operations, this one asks for a servant that implements
                // SecurityContextBPO.
                final ServantObject servantObject = this._servant_preinvoke("getUserSecurityProfile", (_SecurityContextBPO_Stub.class$za$co$garvevan$security$bpo$SecurityContextBPO != null) ? _SecurityContextBPO_Stub.class$za$co$garvevan$security$bpo$SecurityContextBPO : (_SecurityContextBPO_Stub.class$za$co$garvevan$security$bpo$SecurityContextBPO = class$("za.co.garvevan.security.bpo.SecurityContextBPO")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    return (UserSecurityProfile) Util.copyObject(((SecurityContextBPO) servantObject.servant).getUserSecurityProfile(), this._orb());
                } catch (Throwable userException) {
                    final Object copyObject = Util.copyObject(userException, this._orb());
                    // The declared SecurityException is rethrown as-is so callers can catch it;
                    // any other throwable is wrapped.
                    if (copyObject instanceof za.co.garvevan.security.exceptions.SecurityException) {
                        throw (za.co.garvevan.security.exceptions.SecurityException) copyObject;
                    }
                    throw Util.wrapException((Throwable) copyObject);
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            } else {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("getUserSecurityProfile", true));
                        // The profile travels as a value type, so the caller receives its own
                        // deserialized copy.
                        return (UserSecurityProfile) in.read_value((_SecurityContextBPO_Stub.class$za$co$garvevan$security$UserSecurityProfile != null) ? _SecurityContextBPO_Stub.class$za$co$garvevan$security$UserSecurityProfile : (_SecurityContextBPO_Stub.class$za$co$garvevan$security$UserSecurityProfile = class$("za.co.garvevan.security.UserSecurityProfile")));
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        final String id = in.read_string();
                        // Only this repository ID maps to the declared exception; any other ID is
                        // reported as an UnexpectedException carrying that ID.
                        if (!id.equals("IDL:za/co/garvevan/security/exceptions/SecurityEx:1.0")) {
                            throw new UnexpectedException(id);
                        }
                        // After the ID, the stream holds the exception's state, which is read as a
                        // value and thrown.
                        throw (za.co.garvevan.security.exceptions.SecurityException) in.read_value((_SecurityContextBPO_Stub.class$za$co$garvevan$security$exceptions$SecurityException != null) ? _SecurityContextBPO_Stub.class$za$co$garvevan$security$exceptions$SecurityException : (_SecurityContextBPO_Stub.class$za$co$garvevan$security$exceptions$SecurityException = class$("za.co.garvevan.security.exceptions.SecurityException")));
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            }
        }
    }

    @Override
	public boolean isIdentical(final EJBObject eObject) throws RemoteException {
        while (true) {
            if (Util.isLocal(this)) {
                final ServantObject servantObject = this._servant_preinvoke("isIdentical", (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject != null) ? _SecurityContextBPO_Stub.class$javax$ejb$EJBObject : (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    // The argument is copied before the servant sees it, keeping the caller's
                    // object apart from the servant just as marshalling would.
                    final EJBObject eJBObject = (EJBObject) Util.copyObject(eObject, this._orb());
                    return ((EJBObject) servantObject.servant).isIdentical(eJBObject);
                } catch (Throwable userException) {
                    throw Util.wrapException((Throwable) Util.copyObject(userException, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
            // No else is needed here: the local branch always returns, throws or continues, so
            // this code runs only when the servant is not local.
            InputStream in = null;
            try {
                try {
                    final OutputStream out = this._request("isIdentical", true);
                    // The argument goes onto the request as a remote object reference.
                    Util.writeRemoteObject(out, eObject);
                    in = this._invoke(out);
                    // A success reply holds just the boolean answer.
                    return in.read_boolean();
                } catch (ApplicationException e) {
                    in = e.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (RemarshalException e) {
                    // the request has to be sent again
                    continue;
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                this._releaseReply(in);
            }
        }
    }

    @Override
	public void remove() throws RemoteException, RemoveException {
        while (true) {
            if (Util.isLocal(this)) {
                final ServantObject servantObject = this._servant_preinvoke("remove", (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject != null) ? _SecurityContextBPO_Stub.class$javax$ejb$EJBObject : (_SecurityContextBPO_Stub.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (servantObject == null) {
                    continue;
                }
                try {
                    ((EJBObject) servantObject.servant).remove();
                    return;
                } catch (Throwable userException) {
                    final Object copyObject = Util.copyObject(userException, this._orb());
                    // RemoveException is declared, so it passes through unchanged; everything else
                    // is wrapped as a RemoteException.
                    if (copyObject instanceof RemoveException) {
                        throw (RemoveException) copyObject;
                    }
                    throw Util.wrapException((Throwable) copyObject);
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            } else {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    try {
                        // The reply has no body, so the stream is not kept; in stays null unless
                        // an application exception supplies a stream.
                        this._invoke(this._request("remove", true));
                        return;
                    } catch (ApplicationException e) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) e.getInputStream();
                        final String id = in.read_string();
                        // Only a RemoveException ID is turned into the declared exception; other
                        // IDs become UnexpectedException.
                        if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                            throw new UnexpectedException(id);
                        }
                        throw (RemoveException) in.read_value((_SecurityContextBPO_Stub.class$javax$ejb$RemoveException != null) ? _SecurityContextBPO_Stub.class$javax$ejb$RemoveException : (_SecurityContextBPO_Stub.class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    } catch (RemarshalException e) {
                        // the request has to be sent again
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            }
        }
    }
}
