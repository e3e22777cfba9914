package com.torrelia.care.modelBean;

/**
 * One preset name offered in a name picker (for a camera or a sensor).
 */
public class SceneName {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
