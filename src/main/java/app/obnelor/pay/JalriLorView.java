/*
 * onStateChanged is the entry point that receives raw states; the other four are the calls the
 * dispatcher makes in response.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.InquiryJalriLorViewState;

import obnelor.payment.InquiryJalriLorResponse;

/**
 * Callbacks that JalriLorStateDispatcher drives from each view-model state.
 */
public interface JalriLorView {
    void onRequestSuccess(InquiryJalriLorResponse inquiryJalriLor);
    void onStateChanged(InquiryJalriLorViewState viewState);
    void showLoading(boolean progress);
    void showError(String message);
    void showSnackbar(String message);
}
