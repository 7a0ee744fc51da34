/*
 * Retrofit contract that posts a ClientConfig body to the relative path generate and returns an
 * UploadResult. The caller supplies the Content-Type header on each call.
 */
package api;

import app.badge.model.ClientConfig;
import app.badge.model.UploadResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GenerateService {
    @POST("generate")
    Call<UploadResult> generate(@Header("Content-Type") String contentType, @Body ClientConfig clientConfig);
}
