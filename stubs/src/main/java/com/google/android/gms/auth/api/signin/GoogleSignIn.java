package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's GoogleSignIn (play-services-auth, not served by any registry):
 * sign-in never completes here; the result read from the sign-in screen's intent is always a
 * cancelled sign-in (ApiException with CommonStatusCodes.CANCELED).
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /**
     * The context and options are ignored here, while the real getClient builds a client
     * configured by the options.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
}
