/*
 * Client-side RMI-IIOP proxy for SecurityContext. Each call is either marshalled through the ORB
 * or, when the target is co-located, invoked directly on the servant with copied results. Both
 * paths share one retry loop.
 */
package za.co.garvevan.security.bd;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

import za.co.garvevan.security.UserSecurityProfile;
import za.co.garvevan.security.exceptions.SecurityException;

public class _SecurityContext_Stub extends Stub
                                           implements SecurityContext, Remote
{
  
  private static final String _type_ids[] = {"RMI:za.co.garvevan.security.bd.SecurityContext:0000000000000000"};

  public String[] _ids()
  {
    // The shared array is copied so callers cannot alter it.
    return _type_ids.clone();
  }

  static Class class$(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  public UserSecurityProfile getUserSecurityProfile() throws SecurityException, RemoteException
  {
    // Retries until the call is served, either remotely or by a co-located servant
    while(true)
    {
      // The remote path is taken when the delegate reports that the target is not in this process.
      if(!Util.isLocal(this))
      {
        InputStream inputstream = null;
        try
        {
          try
          {
            OutputStream outputstream = _request("getUserSecurityProfile", true);
            inputstream = (InputStream)_invoke(outputstream);
            // The reply is unmarshalled as a UserSecurityProfile value. Its Class is cached
            // statically on first use.
            return (UserSecurityProfile) inputstream.read_value(userSecurityProfileClass == null ? (userSecurityProfileClass = class$("za.co.garvevan.security.UserSecurityProfile")) : userSecurityProfileClass);
          }
          catch(ApplicationException _exception)
          {
            // A declared exception arrives as a repository id followed by a value. Only the
            // SecurityException id is recognised; any other id becomes UnexpectedException.
            inputstream = (InputStream)_exception.getInputStream();
            String _id = inputstream.read_string();
            if(_id.equals("IDL:za/co/garvevan/security/exceptions/SecurityEx:1.0"))
              throw (SecurityException)inputstream.read_value(securityExceptionClass == null ? (securityExceptionClass = class$("za.co.garvevan.security.exceptions.SecurityException")) : securityExceptionClass);
            else
              throw new UnexpectedException(_id);
          }
          catch(RemarshalException _exception)
          {
            // The ORB asked for the request to be resent, so the loop restarts and re-checks
            // locality.
            continue;
          }
        }
        catch(SystemException systemexception)
        {
          throw Util.mapSystemException(systemexception);
        }
        finally
        {
          _releaseReply(inputstream);
        }
      }
      // A null servant means local dispatch is unavailable, so the loop retries and may go remote.
      ServantObject servantobject = _servant_preinvoke("getUserSecurityProfile", securityContextClass == null ? (securityContextClass = class$("za.co.garvevan.security.bd.SecurityContext")) : securityContextClass);
      if(servantobject == null)
        continue;
      try
      {
        // The result is copied through the ORB, so the caller gets the same value semantics as a
        // remote call.
        return (UserSecurityProfile) Util.copyObject(((SecurityContext) servantobject.servant).getUserSecurityProfile(), _orb());
      }
      catch(Throwable userException)
      {
        // The exception is copied too. A SecurityException is rethrown as declared; anything else
        // goes through Util.wrapException.
        Throwable throwable = (Throwable) Util.copyObject(userException, _orb());
        if(throwable instanceof SecurityException)
          throw (SecurityException)throwable;
        else
          throw Util.wrapException(throwable);
      }
      finally
      {
        _servant_postinvoke(servantobject);
      }
    }
  }

  static Class userSecurityProfileClass;
  static Class securityExceptionClass;
  static Class securityContextClass;
}
