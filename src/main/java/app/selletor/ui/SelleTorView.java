/*
 * View contract for the payment card; SelleTorFragment implements it and forwards render to
 * SelleTorStateRenderer, which calls the other methods.
 */
package app.selletor.ui;

import account2.AccountInfo;

import id.go.evrazo.smartcity.jaki.beranda.selletor.model.SelleTorViewState;

public interface SelleTorView {

    void showPaymentInfo(AccountInfo accountObneLor);

    void render(SelleTorViewState selleTorViewState);

    void showError(String message);

    /**
     * SelleTorStateRenderer only ever calls this with true.
     */
    void showLoading(boolean progress);
}
