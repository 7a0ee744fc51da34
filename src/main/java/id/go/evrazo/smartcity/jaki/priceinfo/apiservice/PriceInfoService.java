/*
 * Declares the Retrofit endpoints for commodity and market price data, each returning a Call that
 * the caller must enqueue or execute. Paths are relative, so they resolve against the base URL the
 * Retrofit instance was built with.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.apiservice;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PriceInfoService {
    @GET("commodity/beranda")
    Call<HomeCommodityResponse> getHomeCommodityList();

    /**
     * poi is sent as a query parameter; Retrofit leaves a query parameter out of the URL when its
     * value is null.
     */
    @GET("commodity")
    Call<ListCommodityResponse> getCommodityList(
            @Query("poi") String poi
    );

    @GET("market")
    Call<ListMarketResponse> getMarketList(
            @Query("poi") String poi
    );

    /**
     * id is substituted into the path; Retrofit throws when a path value is null rather than
     * sending the request.
     */
    @GET("commodity/summary/{id}")
    Call<CommodityDetailResponse> getDetailCommodity(
            @Path("id") String id
    );

    @GET("market/{id}")
    Call<MarketDetailResponse> getDetailMarket(
            @Path("id") String id
    );

    /**
     * Lists the commodities within one market, while commodity/{id} below lists the markets for
     * one commodity; the two path shapes are easy to confuse.
     */
    @GET("market/commodity/{id}")
    Call<ListCommodityInMarketResponse> getCommodityListInMarket(
            @Path("id") String id
    );

    @GET("commodity/{id}")
    Call<ListMarketInCommodityResponse> getMarketListInCommodity(
            @Path("id") String id
    );
}
