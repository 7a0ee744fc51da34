/*
 * Callbacks a screen implements so that each verification state, error text, success result and
 * loading flag can be rendered.
 */
package verifyid2;

import app.badge.model.UploadResult;

import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGeneratedViewState;

public interface VerifyView {

    void showUnverified();

    void showVerificationProcess();

    void showSuccess(UploadResult dorraBexGenerated);

    void showError(String message);

    void setLoading(boolean loading);

    void showViewState(DorraBexGeneratedViewState viewState);
}
