/*
 * Retrofit interface for two shared endpoints: a version check and an image upload. Both paths are
 * relative to the base URL the service is created with.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import id.go.evrazo.smartcity.jaki.common.model.CheckUpdate;
import id.go.evrazo.smartcity.jaki.common.model.rest.Image;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface NetworkService {

    /**
     * Retrofit substitutes the version string into {version} and URL-encodes it.
     */
    @GET("versions/android/{version}")
    Call<ServiceResponse<CheckUpdate>> checkUpdate(@Path("version") String version);

    /**
     * A multipart form in which the map supplies named text parts and part carries the image file.
     */
    @Multipart
    @POST("media/image")
    Call<ServiceResponse<Image>> saveImage(
            @PartMap Map<String, RequestBody> data,
            @Part MultipartBody.Part part);

}
