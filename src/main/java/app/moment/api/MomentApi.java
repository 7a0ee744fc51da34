/*
 * Declares one GET for published moments, with the lang argument filling the path segment.
 */
package app.moment.api;

import retrofit2.http.GET;
import retrofit2.http.Path;

import retrofit2.Call;

import app.moment.MomentResponse;

public interface MomentApi {
    @GET("published/moment/{lang}")
    Call<MomentResponse> fetchMoments(@Path("lang") String lang);
}
