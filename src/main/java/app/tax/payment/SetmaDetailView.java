/*
 * Contract for a screen that renders a setma detail state: loading flag, error message and the
 * loaded detail.
 */
package app.tax.payment;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaDetail;

import app.regional.SetmaDetailState;

public interface SetmaDetailView {
    void renderState(SetmaDetailState state);
    void setLoading(boolean loading);
    void showError(String msg);
    void showDetail(SetmaDetail detail);
}
