package za.co.garvevan.exceptions.system;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.HeaderVO;

/**
 * Stand-in for the maker's exception for a service that cannot be reached: a message, a code, a severity
 * (ExceptionUtils) and the chained cause.
 */
public class ServiceNotAvailableChainedException extends RuntimeException {
    private final int code;
    private final int severity;

    public ServiceNotAvailableChainedException(String message, int code, int severity, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.severity = severity;
    }

    public int getCode() {
        return code;
    }

    public int getSeverity() {
        return severity;
    }

    /**
     * Writes this exception, with its cause, to the component's default logger.
     */
    public void log(HeaderVO header, ComponentContextI context) {
        context.getLoggerFactory().getLogger(context.getDefaultLoggerName())
                .error(header, getMessage() + " (code " + code + ", severity " + severity + ")", this);
    }
}
