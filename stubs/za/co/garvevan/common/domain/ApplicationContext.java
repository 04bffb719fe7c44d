package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * Stand-in for the common framework's application context, which a caller hands to another component's
 * service. The Party stand-in does not read it.
 */
public class ApplicationContext implements Serializable {
}
