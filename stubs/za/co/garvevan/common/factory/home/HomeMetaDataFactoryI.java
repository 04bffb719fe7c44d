package za.co.garvevan.common.factory.home;

/**
 * Stand-in for the common framework's home metadata factory: where each service's home is bound in JNDI.
 */
public interface HomeMetaDataFactoryI {
    public String getJndiName(String serviceName);
}
