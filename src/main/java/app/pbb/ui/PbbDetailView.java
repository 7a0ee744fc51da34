/*
 * Contract the PBB detail screen implements, so PbbItemRenderer can push loading, detail and error
 * state into it.
 */
package app.pbb.ui;

import androidx.annotation.NonNull;

import app.pbb.result.PbbDetailResult;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

public interface PbbDetailView {
    void renderState(PbbDetailResult state);
    void showLoading(boolean loading);
    void showError(String message);
    void showDetail(@NonNull PbbDetail detail);
}
