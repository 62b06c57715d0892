/*
 * Builds an AuthEstimateDialog from the given user and chat details and shows it at once through
 * the given fragment manager.
 */
package com.quabeno.live.zego.ui.dialog;

import androidx.fragment.app.FragmentManager;

public class EstimateDialogLauncher {
    public static void show(FragmentManager fm,String userId,
                            String avatarUrl, String name,
                            String country, String duration) {
        AuthEstimateDialog.newInstance(fm, userId, avatarUrl, name, country, duration).showDialog();
    }
}
