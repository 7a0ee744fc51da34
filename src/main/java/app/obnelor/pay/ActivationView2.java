/*
 * Callbacks that ActivationStateRenderer calls, one for each outcome of the phone update or
 * confirm flow. renderState is the entry point that receives each view state.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;
import id.go.evrazo.smartcity.jaki.obnelor.model.UpdatePhoneViewState;

import java.util.List;

import obnelor.payment.ActivationResponse;

import wp.ErrorMeta;

public interface ActivationView2 {
    void showRiwayat(List<ListRiwayat> listRiwayats);

    void showActivation(ActivationResponse activationResponse);

    void showProfile(Profile profile);

    void showLoading(boolean loading);

    void showSnack(String s);

    void renderState(UpdatePhoneViewState viewState);

    void showError(ErrorMeta errorMeta);
}
