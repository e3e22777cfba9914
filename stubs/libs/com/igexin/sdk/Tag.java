/*
 * Plain stand-in for Getui's Tag (com.igexin.sdk), written for this build; it is not the library.
 */
package com.igexin.sdk;

public class Tag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
