/*
 * Contract SkpdFragment fulfils so SkpdStateDispatcher can push loading, errors and the loaded
 * SkpdDetail into it.
 */
package app.tax.payment;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;

import app.regional.SkpdDetailState;

public interface SkpdView {
    void renderState(SkpdDetailState state);
    void setLoading(boolean loading);
    void showError(String msg);
    void showDetail(SkpdDetail detail);
}
