package za.co.garvevan.party.vo;

import java.io.Serializable;

/**
 * Stand-in for the Party component's action of an authorisation limit.
 */
public class ActionIdVO implements Serializable {
    private final String name;

    public ActionIdVO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
