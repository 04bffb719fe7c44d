package za.co.garvevan.common.factory.parameter;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Stand-in for the common framework's parameter factory base: a parameter is a key of the component's bundle.
 */
public abstract class AbstractParameterFactory implements ParameterFactoryI {

    protected abstract ComponentContextI getComponentContext();

    public String getParameter(String name) {
        return getComponentContext().getProperty(name);
    }
}
