package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthResult (not served by any registry): the result type of
 * signInWithCredential, which never succeeds here.
 */
public interface AuthResult {
}
