/*
 * Retrofit endpoint that fetches all published items for the given locale, which is substituted
 * into the request path.
 */
package app.publication.api;

import app.menu.BerandaMenuResponse;
import retrofit2.http.GET;
import retrofit2.http.Path;

import retrofit2.Call;

public interface PublishedApi {

    @GET("published/GetAll/{lang}")
    Call<BerandaMenuResponse> getPublished(
            @Path("lang") String locale
    );

}
