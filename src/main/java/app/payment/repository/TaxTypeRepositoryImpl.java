/*
 * Loads the two tax type option lists from the tax_url endpoint with enqueued Retrofit calls and
 * converts each OptionItem into a TaxType. Both fetches use a TaxTypeApi from createApi and share
 * the same handlers. A throwable or an error response is turned into a message by ApiErrorParser.
 * Null data or a false status gives the generic error text. Otherwise the mapped list is passed to
 * the ListCallback.
 */
package app.payment.repository;

import android.app.Application;
import android.content.res.Resources;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.ArrayList;
import java.util.List;

import api.response.OptionItem;
import api.response.OptionListResponse;
import app.auth3.ApiFactory;
import app.feature.FeatureProviders;
import network.ResponseCallback;
import app.res7.TextResIds;
import app.service.ListCallback;
import app.session2.ApiErrorParser;
import tax.api.TaxTypeApi;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class TaxTypeRepositoryImpl implements TaxTypeCallbackApi {

    private final Application application;
    /**
     * Turns throwables and error responses into the messages passed to onError.
     */
    private final ApiErrorParser errorParser;
    /**
     * Resources from the feature provider, used only for the generic error text.
     */
    private final Resources resources;

    public TaxTypeRepositoryImpl(Application application) {
        this.application = application;
        this.errorParser = new ApiErrorParser(application);
        this.resources = FeatureProviders.getFeatureProvider(application).getResources();
    }

    /**
     * A new service instance is created on every fetch from this base endpoint.
     */
    private TaxTypeApi createApi() {
        String endpoint = application.getString(R.string.tax_url);
        return ApiFactory.createService(application, endpoint, TaxTypeApi.class);
    }

    /**
     * Keeps the input order and creates one new TaxType per item, taking its value and its display
     * text as the label; an empty input gives an empty list.
     */
    private List<TaxType> toTaxTypes(List<OptionItem> items) {
        List<TaxType> list = new ArrayList<>();
        for (OptionItem item : items) {
            TaxType taxType = new TaxType();
            taxType.setValue(item.getValue());
            taxType.setLabel(item.getDisplay());
            list.add(taxType);
        }

        return list;
    }

    @Override
    public void fetchTaxTypes(ListCallback<TaxType> backend) {
        // This list comes from the getSkpd endpoint.
        Call<OptionListResponse> call = createApi().getSkpd();
        call.enqueue(new ResponseCallback<OptionListResponse>() {
            @Override
            public void onFailure(Call<OptionListResponse> call, Throwable e) {
                backend.onError(errorParser.getThrowableMessage(e));
            }

            @Override
            protected void onError(Call<OptionListResponse> call, Response<OptionListResponse> response) {
                backend.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<OptionListResponse> call, Response<OptionListResponse> response) {
                OptionListResponse body = response.body();
                // A false status or null data both give the generic error; any message from the
                // server is not read here.
                if (body.getData() == null || !body.isStatus()) {
                    backend.onError(resources.getString(TextResIds.genericError));
                } else {
                    List<TaxType> taxTypes = toTaxTypes(body.getData());
                    backend.onSuccess(taxTypes);
                }
            }
        });
    }

    @Override
    public void fetchTaxTypesAlt(ListCallback<TaxType> backend) {
        // Handled the same way as fetchTaxTypes, but the list comes from the getSetoranMasa
        // endpoint.
        Call<OptionListResponse> call = createApi().getSetoranMasa();
        call.enqueue(new ResponseCallback<OptionListResponse>() {
            @Override
            public void onFailure(Call<OptionListResponse> call, Throwable e) {
                backend.onError(errorParser.getThrowableMessage(e));
            }

            @Override
            protected void onError(Call<OptionListResponse> call, Response<OptionListResponse> response) {
                backend.onError(errorParser.getRetrofitErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<OptionListResponse> call, Response<OptionListResponse> response) {
                OptionListResponse body = response.body();
                if (body.getData() == null || !body.isStatus()) {
                    backend.onError(resources.getString(TextResIds.genericError));
                } else {
                    List<TaxType> taxTypes = toTaxTypes(body.getData());
                    backend.onSuccess(taxTypes);
                }
            }
        });
    }
}
