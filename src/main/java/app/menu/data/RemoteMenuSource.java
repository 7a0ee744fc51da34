/*
 * Fetches account info by posting the request to the account endpoint and reporting the outcome to
 * a Callback. Each fetch builds its API service from the current login state, then enqueues the
 * call so the result arrives asynchronously. Transport failures, error responses and incomplete
 * bodies all become error messages from ErrorMessages. A body is passed on as success only when it
 * holds data with an available balance.
 */
package app.menu.data;

import android.app.Application;

import account.storage.AppPreferences;
import account2.AccountInfo;
import account2.MsisdnSetter;
import app.account.api.AccountOtherApi;
import app.holder.DataHolder;
import app.obnelor.ServiceFactory;
import app.service.Callback;

import network.ErrorMessages;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteMenuSource implements MenuSource {

    private final Application application;

    private final ErrorMessages errorMapper;

    private final AppPreferences sessionManager;

    public RemoteMenuSource(Application application) {
        this.application = application;
        // Session preferences are kept so that login state is read again on every fetch.
        this.sessionManager = AppPreferences.create(application);
        this.errorMapper = new ErrorMessages(application);
    }

    @Override
    public void fetch(MsisdnSetter request, Callback<AccountInfo> callback) {
        AccountOtherApi api = createService();
        Call<DataHolder> call = api.postAccountOther(request);
        call.enqueue(new ResponseCallback<DataHolder>() {
            @Override
            public void onFailure(Call<DataHolder> call, Throwable throwable) {
                // Retrofit's failure path, where no usable response was obtained, is turned into a
                // message by the throwable mapper.
                callback.onError(errorMapper.getThrowableMessage(throwable));
            }

            @Override
            protected void onError(Call<DataHolder> call, Response<DataHolder> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<DataHolder> call, Response<DataHolder> response) {
                DataHolder dataHolder = response.body();
                if(dataHolder != null) {
                    // A body without data, or with data but a null availableBalance, is reported
                    // as a parse error rather than passed to the callback.
                    if(dataHolder.getData() != null
                            && dataHolder.getData().getAvailableBalance() != null) {
                        callback.onSuccess(dataHolder.getData());
                    } else {
                        callback.onError(errorMapper.getParseErrorMessage());
                    }
                } else {
                    // A null body, which Retrofit can return for an empty response, gets the same
                    // parse error.
                    callback.onError(errorMapper.getParseErrorMessage());
                }
            }
        });
    }

    /**
     * Logged-in sessions get the service from createService and others from createPlainService;
     * the check runs per fetch, so a login change applies to the next call.
     */
    private AccountOtherApi createService() {
        boolean loggedIn = sessionManager.isLoggedIn();
        if(loggedIn) {
            return ServiceFactory.createService(application, AccountOtherApi.class);
        } else {
            return ServiceFactory.createPlainService(application, AccountOtherApi.class);
        }
    }
}
