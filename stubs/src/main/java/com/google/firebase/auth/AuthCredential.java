package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthCredential (not served by any registry): a sign-in credential.
 */
public abstract class AuthCredential {
}
