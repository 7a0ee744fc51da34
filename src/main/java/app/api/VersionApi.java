/*
 * Declares a Retrofit GET call that fetches version data for the Android version string placed
 * into the path.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Path;

import holder.DataHolder;

import retrofit2.Call;

public interface VersionApi {

    @GET("versions/android/{version}")
    Call<DataHolder> getVersion(
            @Path("version") final String version
    );
}
