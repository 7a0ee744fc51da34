/*
 * Implements the price-data requests by issuing each one asynchronously through PriceInfoService
 * and translating the result for the caller's listener. Every method follows the same path: build
 * a service for the base URL held in a string resource, create the call, enqueue it, and handle
 * three outcomes, namely a successful HTTP reply, an unsuccessful HTTP reply, and a failure with
 * no usable reply. Each handler makes one listener call. The ErrorResponseDecoder built in the
 * constructor is shared by all requests and turns both kinds of failure into the message passed to
 * onError.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.interactor;

import android.app.Application;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.priceinfo.apiservice.PriceInfoService;
import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailResponse;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

public class PriceInfoInteractorImpl implements PriceInfoInteractor {
    /**
     * Used to build the decoder and, in createService, to read the base URL string.
     */
    private Application application;
    private ErrorResponseDecoder decoder;

    public PriceInfoInteractorImpl(Application application) {
        this.application = application;
        // Built once with an empty map and reused by every callback in this class.
        decoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void getHomeCommodityList(@NonNull InteractorListener<HomeCommodityResponse> listener) {
        // createService runs on every request rather than once; no service instance is cached
        // between calls.
        PriceInfoService service = createService();
        Call<HomeCommodityResponse> call = service.getHomeCommodityList();
        // enqueue returns at once, so this method reports nothing itself; the listener is invoked
        // later from one of the three handlers below.
        call.enqueue(new SimpleCallback<HomeCommodityResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<HomeCommodityResponse> call, Response<HomeCommodityResponse> response) {
                // body() is passed on as is; Retrofit can give a null body for a successful reply
                // with no content, so listeners may receive null.
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<HomeCommodityResponse> call, Response<HomeCommodityResponse> response) {
                // Reached for a reply that SimpleCallback classes as failed; the decoder builds
                // the message from the response.
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<HomeCommodityResponse> call, Throwable t) {
                // Retrofit calls onFailure when no usable reply arrived, such as a network error
                // or a body that could not be converted; the decoder turns the exception into a
                // message.
                listener.onError(decoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getCommodityList(String poi, @NonNull InteractorListener<ListCommodityResponse> listener) {
        PriceInfoService service = createService();
        // poi goes straight into the query string of the commodity endpoint.
        Call<ListCommodityResponse> call = service.getCommodityList(poi);
        call.enqueue(new SimpleCallback<ListCommodityResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListCommodityResponse> call, Response<ListCommodityResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<ListCommodityResponse> call, Response<ListCommodityResponse> response) {
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ListCommodityResponse> call, Throwable t) {
                listener.onError(decoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getMarketList(String poi, @NonNull InteractorListener<ListMarketResponse> listener) {
        PriceInfoService service = createService();
        // Same flow against the market endpoint, filtered by the same poi parameter.
        Call<ListMarketResponse> call = service.getMarketList(poi);
        call.enqueue(new SimpleCallback<ListMarketResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListMarketResponse> call, Response<ListMarketResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<ListMarketResponse> call, Response<ListMarketResponse> response) {
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ListMarketResponse> call, Throwable t) {
                listener.onError(decoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getDetailCommodity(String id, @NonNull InteractorListener<CommodityDetailResponse> listener) {
        PriceInfoService service = createService();
        // Requests commodity/summary/{id}; the listener receives the detail response for that
        // commodity id.
        Call<CommodityDetailResponse> call = service.getDetailCommodity(id);
        call.enqueue(new SimpleCallback<CommodityDetailResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<CommodityDetailResponse> call, Response<CommodityDetailResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<CommodityDetailResponse> call, Response<CommodityDetailResponse> response) {
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<CommodityDetailResponse> call, Throwable t) {
                listener.onError(decoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getDetailMarket(String id, @NonNull InteractorListener<MarketDetailResponse> listener) {
        PriceInfoService service = createService();
        // Requests market/{id}; the listener receives the detail response for that market id.
        Call<MarketDetailResponse> call = service.getDetailMarket(id);
        call.enqueue(new SimpleCallback<MarketDetailResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<MarketDetailResponse> call, Response<MarketDetailResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<MarketDetailResponse> call, Response<MarketDetailResponse> response) {
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<MarketDetailResponse> call, Throwable t) {
                listener.onError(decoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getCommodityListInMarket(String id, @NonNull InteractorListener<ListCommodityInMarketResponse> listener) {
        PriceInfoService service = createService();
        // Requests market/commodity/{id}, the commodities offered in one market.
        Call<ListCommodityInMarketResponse> call = service.getCommodityListInMarket(id);
        call.enqueue(new SimpleCallback<ListCommodityInMarketResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListCommodityInMarketResponse> call, Response<ListCommodityInMarketResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<ListCommodityInMarketResponse> call, Response<ListCommodityInMarketResponse> response) {
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ListCommodityInMarketResponse> call, Throwable t) {
                listener.onError(decoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getMarketListInCommodity(String id, @NonNull InteractorListener<ListMarketInCommodityResponse> listener) {
        PriceInfoService service = createService();
        // Requests commodity/{id}, the markets offering one commodity; this path differs from the
        // plain commodity list only by the trailing id.
        Call<ListMarketInCommodityResponse> call = service.getMarketListInCommodity(id);
        call.enqueue(new SimpleCallback<ListMarketInCommodityResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListMarketInCommodityResponse> call, Response<ListMarketInCommodityResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<ListMarketInCommodityResponse> call, Response<ListMarketInCommodityResponse> response) {
                listener.onError(decoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ListMarketInCommodityResponse> call, Throwable t) {
                listener.onError(decoder.getMessageFromRetrofitException(t));
            }
        });
    }

    /**
     * Every public method calls this once per request, so all requests share the same base URL and
     * factory settings.
     */
    private PriceInfoService createService() {
        // Read from resources on each call; every endpoint path in PriceInfoService is relative to
        // this URL.
        String url = application.getString(R.string.infopangan_url);
        // Uses the factory's createServiceNoToken variant for every request in this class.
        return NetworkServiceFactory.createServiceNoToken(url, PriceInfoService.class);
    }
}
