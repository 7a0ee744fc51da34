// Stand-in for Play services' GoogleSignInClient, which Robolectric lacks. The sign-in intent names
// the requested options; whoever answers it (a test, or a person's stand-in step) returns an
// intent made by GoogleSignInAccount.toResultIntent(). Nothing is kept, so signing out just succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra("serverClientId", options.getServerClientId())
                .putExtra("requestProfile", options.isProfileRequested())
                .putExtra("requestEmail", options.isEmailRequested());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
