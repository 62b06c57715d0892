/*
 * With this order, titles B, #, A sort to A, B, #. Rows sharing a title compare names ignoring
 * case, so "english" and "English" tie.
 */
package com.quabeno.live.ui.me.bean;

import java.util.Comparator;

/**
 * Orders language rows by initial ("#" last), then by name.
 */
public class LanguageComparator implements Comparator<LanguageItem> {

    @Override
    public int compare(LanguageItem a, LanguageItem b) {
        boolean aHash = "#".equals(a.title);
        boolean bHash = "#".equals(b.title);
        if (aHash != bHash) {
            return aHash ? 1 : -1;
        }
        int byTitle = a.title.compareTo(b.title);
        return byTitle != 0 ? byTitle : a.name.compareToIgnoreCase(b.name);
    }
}
