/*
 * Fetches region lists over the network through RegionApi and converts them into RegionOption
 * lists. Each of the four getters enqueues one asynchronous call and handles the result the same
 * way. A transport failure, an error response, and a missing body or data array each become
 * callback.onError with a message from ErrorMessages. Only a complete response reaches onSuccess.
 * The API service is obtained again for each request from the stored application.
 */
package app.zenraren;

import android.app.Application;

import androidx.annotation.NonNull;

import address.DataResponse;

import id.go.evrazo.smartcity.jaki.zenraren.model.RegionOption;

import java.util.ArrayList;
import java.util.List;

import app.service.Callback;

import app.profile.remote.ApiServiceFactory;
import app.profile.remote.RegionApi;

import network.ErrorMessages;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class RegionRemoteSource implements RegionSource {

    private final Application application;

    private ErrorMessages errorMapper;

    public RegionRemoteSource(Application application) {
        this.application = application;
        this.errorMapper = new ErrorMessages(application);
    }

    /**
     * Asks ApiServiceFactory for the service on every request rather than holding one in a field.
     */
    private RegionApi regionApi() {
        return ApiServiceFactory.createService(application, RegionApi.class);
    }

    /**
     * Copies each item's id and name into a new RegionOption, keeping the server's order. An empty
     * array gives an empty list, which callers receive as a success. Callers check for a null
     * array first because the loop would throw on null.
     */
    private List<RegionOption> toRegionOptions(DataResponse.RegionItem[] items) {
        List<RegionOption> options = new ArrayList<RegionOption>();

        for (DataResponse.RegionItem item : items) {
            options.add(new RegionOption(item.getId(), item.getName()));
        }

        return options;
    }

    @Override
    public void getRegencies(@NonNull String provinceId, @NonNull Callback<List<RegionOption>> callback) {
        // onFailure is Retrofit's hook for a call that got no response; its throwable is mapped to
        // a readable message.
        regionApi().listVillages(provinceId).enqueue(new ResponseCallback<DataResponse>() {
            @Override
            public void onFailure(Call<DataResponse> call, Throwable thrown) {
                callback.onError(errorMapper.getThrowableMessage(thrown));
            }

            @Override
            protected void onError(Call<DataResponse> call, Response<DataResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<DataResponse> call, Response<DataResponse> response) {
                // A null body or a null data array is reported as a parse error rather than as an
                // empty list.
                DataResponse data = response.body();

                if (data == null || data.getData() == null) {
                    callback.onError(errorMapper.getParseErrorMessage());
                } else {
                    callback.onSuccess(toRegionOptions(data.getData()));
                }
            }
        });
    }

    @Override
    public void getDistricts(@NonNull String regencyId, @NonNull Callback<List<RegionOption>> callback) {
        // Same handling as getRegencies; only the API method and the id passed differ.
        regionApi().listRegencies(regencyId).enqueue(new ResponseCallback<DataResponse>() {
            @Override
            public void onFailure(Call<DataResponse> call, Throwable thrown) {
                callback.onError(errorMapper.getThrowableMessage(thrown));
            }

            @Override
            protected void onError(Call<DataResponse> call, Response<DataResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<DataResponse> call, Response<DataResponse> response) {
                // Both null checks are needed: the body may be absent, and a present body may
                // still lack its data array.
                DataResponse data = response.body();

                if (data == null || data.getData() == null) {
                    callback.onError(errorMapper.getParseErrorMessage());
                } else {
                    callback.onSuccess(toRegionOptions(data.getData()));
                }
            }
        });
    }

    @Override
    public void getVillages(@NonNull String districtId, @NonNull Callback<List<RegionOption>> callback) {
        // Same handling as the other getters, with the district id as the only input.
        regionApi().listDistricts(districtId).enqueue(new ResponseCallback<DataResponse>() {
            @Override
            public void onFailure(Call<DataResponse> call, Throwable thrown) {
                callback.onError(errorMapper.getThrowableMessage(thrown));
            }

            @Override
            protected void onError(Call<DataResponse> call, Response<DataResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse data = response.body();

                if (data == null || data.getData() == null) {
                    callback.onError(errorMapper.getParseErrorMessage());
                } else {
                    callback.onSuccess(toRegionOptions(data.getData()));
                }
            }
        });
    }

    @Override
    public void getProvinces(@NonNull Callback<List<RegionOption>> callback) {
        // The top-level list takes no id; otherwise its failure, error and parse handling match
        // the other three.
        regionApi().listProvinces().enqueue(new ResponseCallback<DataResponse>() {

            @Override
            public void onFailure(Call<DataResponse> call, Throwable thrown) {
                callback.onError(errorMapper.getThrowableMessage(thrown));
            }

            @Override
            protected void onError(Call<DataResponse> call, Response<DataResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<DataResponse> call, Response<DataResponse> response) {
                // Converted only when both the body and its data array are present.
                DataResponse data = response.body();

                if (data == null || data.getData() == null) {
                    callback.onError(errorMapper.getParseErrorMessage());
                } else {
                    callback.onSuccess(toRegionOptions(data.getData()));
                }
            }
        });
    }

}
