/*
 * Declares a Retrofit multipart POST to media/images, relative to the base URL, sending each
 * params entry as a named part next to the file part.
 */
package network;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.Map;

import id.go.evrazo.smartcity.jaki.common.model.rest.UploadedFileResponse;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public interface MediaApi {
    @Multipart
    @POST("media/images")
    Call<UploadedFileResponse> uploadImage(
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part file
    );
}
