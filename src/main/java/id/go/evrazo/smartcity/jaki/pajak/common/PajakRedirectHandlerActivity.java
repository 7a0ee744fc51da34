/*
 * Completes an authorization redirect by comparing the state query parameter with the pending
 * state saved earlier in TokenStorage. It then exchanges the returned code for a token through
 * SubmitViewModel. The stored state is read once and cleared at once, so each saved state serves a
 * single redirect. On success it starts PajakActivity with a refresh flag, on error it shows an
 * exit dialog, and invalid input shows a toast and finishes.
 */
package id.go.evrazo.smartcity.jaki.pajak.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.pkb.dialog.ExitDialog;

import app.common3.ToastUtils;

import app.data.AuthorizationRequest;
import app.data.TokenResponse;
import app.data.TokenResult;

import pajakres.PajakLayouts;
import pajakres.PajakStrings;

import app.session2.TokenStorage;

import viewmodel2.SubmitViewModel;

public class PajakRedirectHandlerActivity extends AppCompatActivity {
    private static final Logger logger = LoggerFactory.getLogger(PajakRedirectHandlerActivity.class);
    private TokenStorage authHelper;
    private SubmitViewModel viewModel;

    /**
     * A missing state parameter gives null, which fails the equals check the same way a wrong
     * value does. Only whether a code arrived is logged, not the code itself.
     */
    private void handleRedirect(String currentStateId, Uri uri) {
        String remoteState = uri.getQueryParameter("state");
        String code = uri.getQueryParameter("code");
        logger.debug("Got state: {}, code received: {}", remoteState, code != null);

        if (!currentStateId.equals(remoteState)) {
            logger.warn("Not a valid state");
            ToastUtils.showMessage(this, PajakStrings.authorizationFailed);
            finish();

            return;
        }

        // The observer is attached before submit and tied to this activity's lifecycle, so the
        // result of this request reaches onAuthResult.
        viewModel.getResult().observe(this, this::onAuthResult);
        requestToken(remoteState, code);
    }

    private void navigateToPajakRefresh(TokenResponse data) {
        Intent intent = PajakActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("refresh", true);
        startActivity(intent);
    }

    /**
     * Error and success are checked separately, so a result reporting neither does nothing.
     */
    private void onAuthResult(TokenResult result) {
        if (result.isError()) {
            showAuthErrorDialog(result.getErrorMessage());
        }

        if (result.isSuccess()) {
            navigateToPajakRefresh(result.getData());
        }
    }

    private void showAuthErrorDialog(String errorMessage) {
        ExitDialog.newInstance(errorMessage).show(getSupportFragmentManager(),
                "pajak_auth_error");
    }

    /**
     * Builds the token request from the redirect's code and state plus the fixed callback URI, and
     * hands it to the view model, whose result reaches onAuthResult.
     */
    private void requestToken(String state, String code) {
        AuthorizationRequest request = new AuthorizationRequest();
        request.setAuthorizationCode(code);
        request.setState(state);
        request.setRedirectUri("id.go.evrazo.smartcity.jaki://jakpenda/oauth2/callback");

        viewModel.submit(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(PajakLayouts.activityPajakRedirectHandler);

        viewModel = new ViewModelProvider(this).get(SubmitViewModel.class);

        authHelper = new TokenStorage(getApplication());
        String currentStateId = authHelper.getPendingValue();
        // Cleared before any check, so a failed or repeated redirect finds no pending state and
        // fails.
        authHelper.clearPendingValue();

        Uri uri = getIntent().getData();
        logger.debug("Current state: {}, URI received: {}", currentStateId, uri != null);
        if (uri == null || currentStateId == null || currentStateId.isEmpty()) {
            ToastUtils.showMessage(this, PajakStrings.authorizationFailed);
            finish();

            return;
        }

        // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs,
        // which ends in the same failure toast.
        try {
            handleRedirect(currentStateId, uri);
        } catch (UnsupportedOperationException e) {
            ToastUtils.showMessage(this, PajakStrings.authorizationFailed);
            finish();
        }
    }
}
