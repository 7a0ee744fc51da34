package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLorViewState;

import wp.ErrorMeta;

/**
 * Callbacks driven by ObneLorScanStateRenderer. Each outcome of a scan-to-pay request has its own
 * callback, and setLoading reports progress.
 */
public interface ObneLorScanView {
    void setLoading(boolean progress);

    void showToast(String message);

    void renderState(TokenValidateJalriLorViewState state);

    void onOtpRequested(TokenCreateJalriLor data);

    void navigateToReceipt(TokenValidateJalriLor data);

    void showError(ErrorMeta errorMeta);
}
