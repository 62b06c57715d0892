/*
 * Computes the group key for one language name. The key heads the sections of the language lists,
 * and the rows are then sorted by LanguageComparator.
 */
package com.quabeno.live.ui.me.bean;

import android.content.Context;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Gives the letter a language name is grouped under: its first letter without accents, upper
 * case, or "#" when the name does not start with a Latin letter.
 */
public class LanguageInitialHelper {

    public LanguageInitialHelper(Context context) {
    }

    public String getInitial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        // NFD splits an accented letter into a base letter and a combining mark, so the first char
        // kept is the base: "Español" gives "E". A Greek or Cyrillic first letter stays outside
        // A–Z after upper-casing and so gives "#".
        String first = Normalizer.normalize(name.substring(0, 1), Normalizer.Form.NFD)
                .substring(0, 1).toUpperCase(Locale.ENGLISH);
        char c = first.charAt(0);
        return c >= 'A' && c <= 'Z' ? first : "#";
    }
}
