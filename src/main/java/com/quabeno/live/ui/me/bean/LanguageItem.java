/*
 * A mutable row model. The four-argument constructor sets every display field, and the
 * three-argument one passes -1 as index for rows not tied to a position.
 */
package com.quabeno.live.ui.me.bean;

/**
 * One row of the language lists: title is the initial letter that heads its group, subtitle the
 * name shown, code the language code (empty for the app-language list), index its position in
 * AppPrefs.LANGUAGE_NAMES.
 */
public class LanguageItem {
    public String code;
    public String name;
    public String title;
    public String subtitle;
    /**
     * Is -1 when built without an index.
     */
    public int index;
    /**
     * Starts false, and neither constructor sets it.
     */
    public boolean selected;

    public LanguageItem(String code, String name, String initial) {
        this(code, name, initial, -1);
    }

    public LanguageItem(String code, String name, String initial, int index) {
        this.code = code;
        this.name = name;
        this.title = initial;
        this.subtitle = name;
        this.index = index;
    }
}
