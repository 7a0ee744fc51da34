/*
 * Callbacks a PKB screen implements so PkbStateDispatcher can drive it from a PkbDetailResource.
 */
package app.pkb.ui;

import app.pkb.detail.PkbDetailResource;

import id.go.evrazo.smartcity.jaki.pajak.pkb.model.PkbDetail;

public interface PkbView {
    void setLoading(boolean b);
    void showError(String message);
    void showDetail(PkbDetail result);
    void showNotFound();
    void onStateChanged(PkbDetailResource result);
}
