/*
 * Declares the market and commodity endpoints as a Retrofit interface; each method returns a Call
 * that does nothing until executed or enqueued, and whose body is parsed into the named response
 * type.
 */
package market.api;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.CommodityDetailResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.ListCommodityInMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.ListCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.ListMarketInCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.ListMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.rest.MarketDetailResponse;

import retrofit2.Call;

public interface MarketApi {
    /**
     * Paths are relative, so Retrofit resolves them against the base URL; a null location drops
     * the poi query parameter.
     */
    @GET("market")
    Call<ListMarketResponse> listMarkets(@Query("poi") String location);

    @GET("market/{id}")
    Call<MarketDetailResponse> getMarket(@Path("id") String id);

    @GET("commodity")
    Call<ListCommodityResponse> listCommodities(@Query("poi") String location);

    /**
     * Retrofit rejects a null path id when the request is built.
     */
    @GET("commodity/{id}")
    Call<ListMarketInCommodityResponse> listMarketsInCommodity(@Path("id") String id);

    @GET("commodity/summary/{id}")
    Call<CommodityDetailResponse> getCommoditySummary(@Path("id") String id);

    @GET("market/commodity/{id}")
    Call<ListCommodityInMarketResponse> listCommoditiesInMarket(@Path("id") String id);
}
