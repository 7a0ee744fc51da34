/*
 * Callbacks that PinStateDispatcher invokes on the payment PIN screen; PinInputFragment implements
 * them and feeds each observed state back through onViewStateChanged.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLor;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLorViewState;

import wp.ErrorMeta;

public interface PinView {

    void showPaymentResult(TokenCreateJalriLor tokenCreateJalriLor);

    void showLoading(boolean show);

    void showSnackMessage(String message);

    void showError(ErrorMeta message);

    void onViewStateChanged(TokenCreateJalriLorViewState viewState);

}
