package com.ibm.ejs.container;

/**
 * Stand-in for WebSphere's com.ibm.ejs.container.BeanO, the container's own handle on a bean instance.
 * The generated home beans only pass it back to the container, so the stand-in needs the type alone.
 */
public class BeanO {
}
