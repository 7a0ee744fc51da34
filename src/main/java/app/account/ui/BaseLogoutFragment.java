/*
 * Base dialog for screens that log the user out. onCreate sets up a preferences store, a local
 * broadcast manager and a Google sign-in client for subclasses to use. logout signs out of Google
 * when the session was made with Google, then clears the local session and the value kept through
 * setOneSignalUser. It then broadcasts a refresh action and opens the main screen.
 */
package app.account.ui;

import org.slf4j.Logger;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import account.storage.AppPreferences;

import app.feature.FeatureProviders;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.tasks.Task;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BaseLogoutFragment extends androidx.fragment.app.DialogFragment {
    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(BaseLogoutFragment.class);

    protected AppPreferences sessionManager;
    protected LocalBroadcastManager tokenStore;
    protected com.google.android.gms.auth.api.signin.GoogleSignInClient googleClient;

    private void onGoogleSignOutComplete(Task<Void> task) {
        logGoogleSignOutSuccess();
    }

    private void logGoogleSignOutSuccess() {
        logger.debug("Logout google OK");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = requireActivity();
        sessionManager = AppPreferences.create(activity);
        tokenStore = LocalBroadcastManager.getInstance(activity);
        googleClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build()
        );
    }

    /**
     * Must run only after onCreate, because it uses the fields set there and calls
     * requireActivity. The Google sign-out runs asynchronously and is not awaited: the local
     * session is cleared and the main screen started right away, and completion is only logged.
     */
    protected void logout() {
        FragmentActivity activity = requireActivity();
        if (sessionManager.isLoggedInWithGoogle()) {
            logger.debug("Logout from google");
            googleClient.signOut()
                    .addOnCompleteListener(activity, task -> onGoogleSignOutComplete(task));
        }

        sessionManager.clearSession();
        sessionManager.setOneSignalUser("");
        logger.debug("One signal id deleted");
        tokenStore.sendBroadcast(new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH"));

        startActivity(FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().getMainIntent(getActivity()));
    }

}
