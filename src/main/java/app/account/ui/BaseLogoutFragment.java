package app.account.ui;

import org.slf4j.Logger;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.r_2;

import account.storage.AppPreferences;

import app.feature.FeatureProviders;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import f6.j_2;

import t0.a_2;

/**
 * Base for fragments that log the user out. logout relies on the fields set in onCreate, so it
 * must not be called before onCreate.
 */
public abstract class BaseLogoutFragment extends androidx.fragment.app.l_2 {
    private static final Logger logger = org.slf4j.LoggerFactory.getLogger(BaseLogoutFragment.class);

    protected AppPreferences sessionManager;
    protected a_2 tokenStore;
    protected com.google.android.gms.auth.api.signin.b_2 googleClient;

    private void onGoogleSignOutComplete(j_2 task) {
        logGoogleSignOutSuccess();
    }

    private void logGoogleSignOutSuccess() {
        logger.debug("Logout google OK");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r_2 activity = requireActivity();
        sessionManager = AppPreferences.create(activity);
        tokenStore = a_2.b(activity);
        googleClient = com.google.android.gms.auth.api.signin.a_2.a(activity,
                new GoogleSignInOptions.a_2(GoogleSignInOptions.x)
                        .b()
                        .a()
        );
    }

    protected void logout() {
        r_2 activity = requireActivity();
        // Google sign-out starts only for Google sessions and is not waited for. The local session
        // is cleared and the main screen opened whatever the result, and completion only writes a
        // log line.
        if (sessionManager.isLoggedInWithGoogle()) {
            logger.debug("Logout from google");
            googleClient.z()
                    .b(activity, task -> onGoogleSignOutComplete(task));
        }

        sessionManager.clearSession();
        sessionManager.setOneSignalUser("");
        logger.debug("One signal id deleted");
        // This is handed over after the session is cleared.
        tokenStore.d(new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH"));

        startActivity(FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().createMainIntent(getActivity()));
    }

}
