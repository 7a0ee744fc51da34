/*
 * View-facing contract: it exposes the observable verification view state and a call that starts
 * verification with a client config.
 */
package app.verification;

import androidx.lifecycle.LiveData;

import app.badge.model.ClientConfig;

import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGeneratedViewState;

public interface VerificationContract {

    LiveData<DorraBexGeneratedViewState> getViewState();

    void startVerification(ClientConfig config);
}
