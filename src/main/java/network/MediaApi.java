package network;

import h10.l_2;
import h10.o_2;
import h10.q_2;
import h10.r_2;

import java.util.Map;

import id.go.evrazo.smartcity.jaki.common.model.rest.UploadedFileResponse;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Multipart image upload to media/images, relative to the Retrofit base URL.
 */
public interface MediaApi {
    @l_2
    @o_2("media/images")
    Call<UploadedFileResponse> uploadImage(
            @r_2 Map<String, RequestBody> params,
            @q_2 MultipartBody.Part file
    );
}
