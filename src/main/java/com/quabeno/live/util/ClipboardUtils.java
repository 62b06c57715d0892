/*
 * Puts a plain-text clip on the system clipboard through ClipboardManager and, unless told not to,
 * confirms with a toast; the two-argument overload always shows the toast.
 */
package com.quabeno.live.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quabeno.live.R;
import com.quabeno.live.widget.ToastHelper;

public class ClipboardUtils {


    public static void copyText(Context context, String text) {
        copyText(context, text, true);
    }

    public static void copyText(Context context, String text, boolean toast) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        // Replaces whatever primary clip was there before.
        cmb.setPrimaryClip(clipData);
        if (toast)
            ToastHelper.show(context.getString(R.string.tv_copy));
    }


}
