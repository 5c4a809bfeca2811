/* Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In, not served here). */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** The sign-in screen's intent; no app here answers it. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
