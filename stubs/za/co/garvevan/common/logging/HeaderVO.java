package za.co.garvevan.common.logging;

import java.io.Serializable;

/**
 * Stand-in for the common framework's log header: where a logged event comes from.
 */
public class HeaderVO implements Serializable {
    private final String source;

    public HeaderVO(String source) {
        this.source = source;
    }

    public String toString() {
        return "[" + source + "]";
    }
}
