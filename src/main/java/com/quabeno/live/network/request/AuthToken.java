/*
 * Wraps a token string that is set once in the constructor and read through getToken; a null is
 * stored as given.
 */
package com.quabeno.live.network.request;

public class AuthToken {
    private String token;

    public AuthToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }
}
