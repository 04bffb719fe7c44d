package com.ibm.ejs.container;

import java.rmi.RemoteException;

/**
 * Stand-in for WebSphere's com.ibm.ejs.container.CreateFailureException: what a generated home bean throws
 * when the creation of a bean failed with an unexpected exception.
 */
public class CreateFailureException extends RemoteException {

    public CreateFailureException(Throwable cause) {
        super("create failed", cause);
    }
}
