/*
 * Fetches commodity and market price data over HTTP. Each PriceInfoService call becomes one
 * asynchronous Retrofit request on a MarketApi. Every method follows the same path: get a
 * MarketApi from createApi, build the matching Call from the id, enqueue it, and translate the
 * outcome for the caller's Callback. A thrown failure and a response handed to the onError hook
 * both become callback.onError, with a value from the shared ApiErrorHandler. Success passes the
 * getData() of the response body to callback.onSuccess. Each method returns before any of these
 * hooks runs.
 */
package priceinfo;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.CommodityDetailResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.ListCommodityInMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.ListCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.ListMarketInCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.ListMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.MarketDetailResponse;

import java.util.Collections;
import java.util.List;

import app.service.Callback;

import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import market.api.MarketApi;

import network.RetrofitBuilder;
import id.go.evrazo.smartcity.jaki.R;

public class PriceInfoServiceImpl implements PriceInfoService {

    /**
     * Kept only so createApi can read the base URL string resource for each request.
     */
    private final Application application;
    /**
     * Shared by all six fetch methods. It turns either a Throwable or an error Response into the
     * value passed to Callback.onError.
     */
    private final ApiErrorHandler errorMapper;

    public PriceInfoServiceImpl(Application application) {
        this.application = application;
        // Built once, from the Application and an empty map, so every request made through this
        // instance maps its errors the same way.
        errorMapper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Called at the start of every fetch method, so each request gets its MarketApi from
     * RetrofitBuilder.createSimple with the infopangan_url string resource as base URL.
     */
    private MarketApi createApi() {
        return RetrofitBuilder.createSimple(application.getString(R.string.infopangan_url), MarketApi.class);
    }

    /**
     * Sends the id unchanged to listCommoditiesInMarket. The other five fetch methods repeat this
     * exact pattern and differ only in the endpoint and the response type.
     */
    @Override
    public void fetchCommodityInMarket(String id, final Callback<List<ListCommodityInMarket>> callback) {
        MarketApi marketApi = createApi();
        Call<ListCommodityInMarketResponse> call = marketApi.listCommoditiesInMarket(id);
        // Retrofit's enqueue runs the request in the background and returns at once, so the caller
        // learns the result only through the hooks below.
        call.enqueue(new ResponseCallback<ListCommodityInMarketResponse>() {
            @Override
            public void onFailure(Call<ListCommodityInMarketResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ListCommodityInMarketResponse> call, Response<ListCommodityInMarketResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ListCommodityInMarketResponse> call, Response<ListCommodityInMarketResponse> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    /**
     * Same flow as fetchCommodityInMarket, but it calls listMarketsInCommodity and unwraps a
     * ListMarketInCommodityResponse.
     */
    @Override
    public void fetchMarketInCommodity(String id, final Callback<List<ListMarketInCommodity>> callback) {
        MarketApi marketApi = createApi();
        Call<ListMarketInCommodityResponse> call = marketApi.listMarketsInCommodity(id);

        call.enqueue(new ResponseCallback<ListMarketInCommodityResponse>() {
            @Override
            public void onFailure(Call<ListMarketInCommodityResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ListMarketInCommodityResponse> call, Response<ListMarketInCommodityResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ListMarketInCommodityResponse> call, Response<ListMarketInCommodityResponse> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    /**
     * Same flow again, backed by listCommodities and a ListCommodityResponse.
     */
    @Override
    public void fetchCommodityList(String id, final Callback<List<ListCommodity>> callback) {
        MarketApi marketApi = createApi();
        Call<ListCommodityResponse> call = marketApi.listCommodities(id);

        call.enqueue(new ResponseCallback<ListCommodityResponse>() {
            @Override
            public void onFailure(Call<ListCommodityResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ListCommodityResponse> call, Response<ListCommodityResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ListCommodityResponse> call, Response<ListCommodityResponse> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    /**
     * Differs from the list methods only in calling getCommoditySummary and delivering one
     * CommodityDetail instead of a list.
     */
    @Override
    public void fetchCommodityDetail(String id, final Callback<CommodityDetail> callback) {
        MarketApi marketApi = createApi();
        Call<CommodityDetailResponse> call = marketApi.getCommoditySummary(id);

        call.enqueue(new ResponseCallback<CommodityDetailResponse>() {
            @Override
            public void onFailure(Call<CommodityDetailResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<CommodityDetailResponse> call, Response<CommodityDetailResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<CommodityDetailResponse> call, Response<CommodityDetailResponse> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    /**
     * Same list flow, backed by listMarkets and a ListMarketResponse.
     */
    @Override
    public void fetchMarketList(String id, final Callback<List<ListMarket>> callback) {
        MarketApi marketApi = createApi();
        Call<ListMarketResponse> call = marketApi.listMarkets(id);

        call.enqueue(new ResponseCallback<ListMarketResponse>() {
            @Override
            public void onFailure(Call<ListMarketResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<ListMarketResponse> call, Response<ListMarketResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<ListMarketResponse> call, Response<ListMarketResponse> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }

    /**
     * Single-object lookup through getMarket, delivering one MarketDetail taken from the
     * MarketDetailResponse envelope.
     */
    @Override
    public void fetchMarketDetail(String id, final Callback<MarketDetail> callback) {
        MarketApi marketApi = createApi();
        Call<MarketDetailResponse> call = marketApi.getMarket(id);

        call.enqueue(new ResponseCallback<MarketDetailResponse>() {
            @Override
            public void onFailure(Call<MarketDetailResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<MarketDetailResponse> call, Response<MarketDetailResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<MarketDetailResponse> call, Response<MarketDetailResponse> response) {
                callback.onSuccess(response.body().getData());
            }
        });
    }
}
