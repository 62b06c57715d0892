/*
 * Immutable holder for one int type value, fixed when constructed.
 */
package com.quabeno.live.ui.audio;

public class TypeHolder {

    private int type;

    public TypeHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
