package id.go.evrazo.smartcity.jaki.common.apiservice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a Retrofit response into a success (2xx) and a failed HTTP answer; a call that got no
 * answer at all, or an answer that a handler can't read (NullPointerException), goes to onFailure.
 */
public abstract class SimpleCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.isSuccessful()) {
                onHttpResponseSuccess(call, response);
            } else {
                onHttpResponseFailed(call, response);
            }
        } catch (NullPointerException ex) {
            onFailure(call, ex);
        }
    }

    protected abstract void onHttpResponseSuccess(Call<T> call, Response<T> response);

    protected abstract void onHttpResponseFailed(Call<T> call, Response<T> response);
}
