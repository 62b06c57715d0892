/*
 * Immutable holder for one name string, fixed when constructed.
 */
package com.quabeno.live.ui.audio;

public class TextValue {

    private String name;

    public TextValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
