/*
 * Retrofit GET call for the published banner, with the lang argument filling the path's {lang}
 * segment.
 */
package api.banner;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import app.home.banner.BannerResponse;

public interface BannerApi {
    @GET("published/banner/{lang}")
    Call<BannerResponse> loadBanner(@Path("lang") String lang);
}
