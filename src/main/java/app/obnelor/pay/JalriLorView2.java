package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.ExtractJalriLorViewState;

import obnelor.payment.InquiryJalriLorResponse;
import obnelor.payment.JalriLorExtract;

/**
 * Callbacks used by JalriLorStateRenderer. showError takes plain text, unlike ActivationView2,
 * which takes ErrorMeta.
 */
public interface JalriLorView2 {
    void showPaymentResult(JalriLorExtract extractJalriLor);

    void showLoading(boolean progress);

    void showError(String message);

    void showSnack(String message);

    void showInquiryResult(InquiryJalriLorResponse inquiryJalriLor);

    void renderState(ExtractJalriLorViewState viewState);
}
