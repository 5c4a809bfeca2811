/* Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In, not served here): no account is ever signed in. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    /**
     * Always fails in this stub, whatever the intent holds, unlike the SDK, which reads the
     * sign-in result.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new IllegalStateException("sign-in is not available"));
    }
}
