package za.co.garvevan.party.vo;

import java.io.Serializable;

/**
 * Stand-in for the Party component's limit property of an authorisation limit.
 */
public class LimitPropertyIdVO implements Serializable {
    private final long value;

    public LimitPropertyIdVO(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
