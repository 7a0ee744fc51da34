/*
 * Retrofit service interface declaring the single home-screen request, which fetches a list of
 * banners.
 */
package id.go.evrazo.smartcity.jaki.home.apiservice;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.home.model.BannerItem;

import retrofit2.Call;
import retrofit2.http.GET;

public interface HomeApiService {

    /**
     * The relative path resolves against the base URL of the Retrofit instance that builds this
     * service.
     */
    @GET("banners")
    Call<ServiceListResponse<BannerItem>> getBanner();

}
