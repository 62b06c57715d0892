/*
 * Both methods only form paths under the app's private files directory and create no folders;
 * getLogDir uses the given context, getFilterLogPath the application's.
 */
package com.quabeno.live.zego;

import android.content.Context;

import com.quabeno.live.SocialApplication;

import java.io.File;

/**
 * Where the ZEGO SDK writes its logs: folders under the app's private files directory.
 */
public class ZegoStoragePaths {

    public static String getLogDir(Context context) {
        return new File(context.getFilesDir(), "zegologs").getPath();
    }

    /** The folder of the filtered (sub) logs; needs the application to be created. */
    public static String getFilterLogPath() {
        return new File(SocialApplication.getAppContext().getFilesDir(), "zegologs_filter").getPath();
    }
}
