// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Requests neither email nor profile here; Play services' DEFAULT_SIGN_IN asks for the user ID
     * and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, null);

    private final boolean requestEmail;
    private final boolean requestProfile;
    private final String serverClientId;

    private GoogleSignInOptions(boolean requestEmail, boolean requestProfile, String serverClientId) {
        this.requestEmail = requestEmail;
        this.requestProfile = requestProfile;
        this.serverClientId = serverClientId;
    }

    public boolean isRequestEmail() {
        return requestEmail;
    }

    public boolean isRequestProfile() {
        return requestProfile;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private boolean requestEmail;
        private boolean requestProfile;
        private String serverClientId;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            this.requestEmail = options.requestEmail;
            this.requestProfile = options.requestProfile;
            this.serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestProfile() {
            requestProfile = true;
            return this;
        }

        /**
         * Ignored in this stub; the Play services builder records the ID request.
         */
        public Builder requestId() {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail, requestProfile, serverClientId);
        }
    }
}
