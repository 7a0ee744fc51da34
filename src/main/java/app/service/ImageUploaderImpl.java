/*
 * Uploads an image from a Uri: a BytesLoader reads its bytes, then they are sent as a multipart
 * request through a token-refreshing MediaApi service. Results reach the UploadCallback
 * asynchronously: the response's data on success, onUnauthorized for HTTP 401, and onError for
 * every other failure. The ApiErrorHandler built in the constructor turns throwables and error
 * responses into message text.
 */
package app.service;

import android.app.Application;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.common3.BytesLoader;
import app.image.options.StyleIds;
import app.resources4.StringIds;

import id.go.evrazo.smartcity.jaki.common.model.rest.UploadedFileResponse;

import network.ApiErrorHandler;
import network.MediaApi;
import network.ResponseCallback;
import network.ServiceFactory;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ImageUploaderImpl implements ImageUploader {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ImageUploaderImpl.class);

    private final Application application;
    private final ApiErrorHandler apiClient;

    public ImageUploaderImpl(Application application) {
        this.application = application;
        this.apiClient = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Target of the BytesLoader callback; it only reorders the arguments for uploadBytes.
     */
    private void onImageBytesRead(String objectId, String objectSubSystem, UploadCallback callback, byte[] bytes) {
        uploadBytes(objectId, bytes, objectSubSystem, callback);
    }

    private void uploadBytes(String objectId, byte[] bytes, String objectSubSystem, UploadCallback callback) {
        // A null array means the read failed, so the caller gets the image-read error and no
        // request is sent.
        if (bytes == null) {
            callback.onError(application.getString(StringIds.imageReadError));
            return;
        }

        // The name is the object id plus .jpg, for example id 42 gives 42.jpg, used both for the
        // name field and as the file part's filename.
        String fileName = objectId + ".jpg";

        Map<String, RequestBody> partMap = new HashMap<>();
        RequestBody contextBody = RequestBody.create(MediaType.parse("text/plain"), objectSubSystem);
        RequestBody fileName1 = RequestBody.create(MediaType.parse("text/plain"), fileName);

        partMap.put("id", RequestBody.create(MediaType.parse("text/plain"), objectId));
        partMap.put("context", contextBody);
        partMap.put("name", fileName1);
        // The raw bytes form the part named file, with media type image/jpg.
        MultipartBody.Part file =
                MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse("image/jpg"), bytes));

        // A new service is created for each upload; enqueue runs the request asynchronously, and
        // one of the three handlers below later calls the callback.
        ServiceFactory.createTokenRefreshingService(application, MediaApi.class)
                .uploadImage(partMap, file)
                .enqueue(new ResponseCallback<UploadedFileResponse>() {
                    @Override
                    public void onFailure(Call<UploadedFileResponse> call, Throwable throwable) {
                        callback.onError(apiClient.getThrowableMessage(throwable));
                    }

                    @Override
                    protected void onError(Call<UploadedFileResponse> call, Response<UploadedFileResponse> response) {
                        // A 401 is routed to onUnauthorized, and every other unsuccessful code
                        // goes to onError, both with the handler's message.
                        if (response.code() == 401) {
                            callback.onUnauthorized(apiClient.getErrorMessage(response));
                        } else {
                            callback.onError(apiClient.getErrorMessage(response));
                        }
                    }

                    @Override
                    protected void onSuccess(Call<UploadedFileResponse> call, Response<UploadedFileResponse> response) {
                        UploadedFileResponse body = response.body();
                        // A successful status with an empty body is reported as an error, not as a
                        // success with null.
                        if (body != null) {
                            callback.onSuccess(body.getData());
                        } else {
                            callback.onError(application.getString(StyleIds.emptyResponseError));
                        }
                    }
                });
    }

    @Override
    public void uploadImage(String objectId, Uri imageUri, String objectSubSystem, UploadCallback callback) {
        // This method only starts the loader; the upload begins when the loader hands its bytes to
        // onImageBytesRead, and the callback is reached from there.
        BytesLoader loader = new BytesLoader(this.application, imageUri,
                (bytes) -> onImageBytesRead(objectId, objectSubSystem, callback, bytes));
        loader.start();
    }
}
