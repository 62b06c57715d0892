package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's GoogleAuthProvider (not served by any registry): wraps a Google ID
 * token as a credential.
 */
public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /**
     * Both tokens are ignored, so the credential carries neither.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
        };
    }
}
