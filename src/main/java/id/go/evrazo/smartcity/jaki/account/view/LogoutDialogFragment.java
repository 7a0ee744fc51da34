/*
 * Base dialog fragment that signs the user out. onActivityCreated obtains the session handler, the
 * local broadcast manager and a Google sign-in client, and logout() relies on all three. logout
 * signs out of Google when the session used Google login, then logs out the session and overwrites
 * the saved OneSignal id. It finally broadcasts a refresh action inside the app and opens the home
 * screen.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LogoutDialogFragment extends DialogFragment {
    private static final Logger logger = LoggerFactory.getLogger(LogoutDialogFragment.class);

    protected GoogleSignInClient googleSignInClient;
    protected SessionHandler sessionHandler;
    protected LocalBroadcastManager localBroadcastManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These fields stay null until this runs, so logout() must not be called before
        // onActivityCreated.
        sessionHandler = SessionHandler.getInstance(getActivity());
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    protected void logout() {
        sessionHandler.getUserProfile();

        // Google sign-out is asynchronous and logout does not wait for it. The completion listener
        // is bound to the activity, so it is not delivered once that activity stops.
        if (sessionHandler.isLoginUsingGoogle()) {
            logger.debug("Logout from google");
            googleSignInClient.signOut()
                    .addOnCompleteListener(getActivity(), task -> onGoogleSignoutOk());
        }

        sessionHandler.logout();
        sessionHandler.saveLastSavedOneSignalId("");
        logger.debug("One signal id deleted");
        // Local receivers get the refresh action only after sessionHandler.logout(), so they
        // observe the logged-out state.
        localBroadcastManager.sendBroadcast(new Intent("id.go.evrazo.smartcity.jaki.ACTION_REFRESH"));
        Intent intent = HomeActivity.createHomeIntent(getActivity());
        startActivity(intent);
    }

    private void onGoogleSignoutOk() {
        logger.debug("Logout google OK");
    }
}
