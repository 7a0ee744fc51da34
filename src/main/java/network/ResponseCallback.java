/*
 * Splits Retrofit's onResponse into onSuccess for 2xx statuses and onError for the rest, leaving
 * onFailure to subclasses.
 */
package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<T> {

    private void dispatchResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        }
        else  {
            onError(call, response);
        }
    }

    protected abstract void onSuccess(Call<T> call, Response<T> response);

    protected abstract void onError(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A NullPointerException thrown by either handler is reported through onFailure; other
        // exceptions propagate.
        try {
            dispatchResponse(call, response);
        } catch (NullPointerException ex) {
            onFailure(call, ex);
        }
    }


}
