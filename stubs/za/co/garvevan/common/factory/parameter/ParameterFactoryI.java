package za.co.garvevan.common.factory.parameter;

/**
 * Stand-in for the common framework's parameter factory.
 */
public interface ParameterFactoryI {
    public String getParameter(String name);
}
