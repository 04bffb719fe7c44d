package za.co.garvevan.party.vo;

import java.io.Serializable;

/**
 * Stand-in for the Party component's process of an authorisation limit.
 */
public class ProcessIdVO implements Serializable {
    private final String name;

    public ProcessIdVO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
