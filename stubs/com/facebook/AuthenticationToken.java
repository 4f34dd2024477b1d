// Stand-in for the Facebook SDK's com.facebook.AuthenticationToken (the OpenID token of a login).
package com.facebook;

public final class AuthenticationToken {
    private final String token;
    private final String expectedNonce;

    public AuthenticationToken(String token, String expectedNonce) {
        this.token = token;
        this.expectedNonce = expectedNonce;
    }

    public String getToken() {
        return token;
    }

    public String getExpectedNonce() {
        return expectedNonce;
    }
}
