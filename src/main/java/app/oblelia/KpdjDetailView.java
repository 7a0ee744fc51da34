/*
 * Callbacks a detail screen implements so that a renderer can drive its loading, data and error
 * display.
 */
package app.oblelia;

import app.oblelia.result.KpdjResult;

import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.Kpdj;

public interface KpdjDetailView {
    void renderState(KpdjResult state);

    void showDetail(Kpdj data);

    void showLoading(boolean state);

    void showError(String error);
}
