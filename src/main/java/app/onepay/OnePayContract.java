/*
 * View model contract: loadData starts a fetch, getState exposes its progress, and getResult hands
 * the loaded account info to a consumer.
 */
package app.onepay;

import androidx.lifecycle.LiveData;

import account2.AccountInfo;
import app.common.callback.Consumer;
import id.go.evrazo.smartcity.jaki.beranda.selletor.model.SelleTorViewState;

public interface OnePayContract {

    LiveData<SelleTorViewState> getState();

    void getResult(Consumer<AccountInfo> consumer);

    void loadData();
}
