/*
 * Uploads a picked image in two stages. A ResizeWorker first shrinks the source on AsyncTask's
 * thread pool, and its callback hands the bytes to saveResizedImage. That step sends them as a
 * multipart form with id, context and name text parts plus a JPEG file part, using a service built
 * with automatic token refresh. Replies are split so that a 401 goes to onAuthorizationRequired,
 * other failed statuses and transport errors go to onError, and success delivers the saved Image.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkService;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.model.rest.Image;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.utils.ResizeWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class MediaInteractorImpl implements MediaInteractor {
    private static final Logger logger = LoggerFactory.getLogger(MediaInteractorImpl.class);
    private static final String TEXT_PLAIN = "text/plain";

    private Application application;
    private ErrorResponseDecoder errorDecoder;

    public MediaInteractorImpl(Application application) {
        this.application = application;
        // No custom per-status messages, so the decoder uses its default texts.
        this.errorDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void saveImage(String id, Uri source, String category, AuthInteractorListener<Image> listener) {
        ResizeWorker worker = new ResizeWorker(application, source, bytes -> saveResizedImage(id, bytes, category, listener));
        // Runs on the thread pool so the resize can run alongside other AsyncTasks instead of
        // waiting in the serial queue.
        worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void saveResizedImage(String id, byte[] imageBytes, String category, AuthInteractorListener<Image> listener) {
        // ResizeWorker passes null bytes when resizing failed; the upload is skipped and the
        // listener gets the resize error.
        if (imageBytes == null) {
            listener.onError(application.getString(R.string.error_resize_failed));
            return;
        }

        Map<String, RequestBody> params = new HashMap<>();

        // For id "abc" the filename is "abc.jpg", sent both as the name part and as the file
        // part's filename.
        String filename = id + ".jpg";
        // Each form field is sent as a plain-text part, so the category string is sent as it is,
        // for example "report.media".
        RequestBody contextRequest = RequestBody.create(MediaType.parse(TEXT_PLAIN), category);
        RequestBody nameRequest = RequestBody.create(MediaType.parse(TEXT_PLAIN), filename);
        params.put("id", RequestBody.create(MediaType.parse(TEXT_PLAIN), id));
        params.put("context", contextRequest);
        params.put("name", nameRequest);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), imageBytes);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", filename, requestFile);

        // Unlike the no-token service used for update checks, this service is built with automatic
        // token refresh, because uploads need a logged-in session.
        NetworkService service = NetworkServiceFactory.createAutoRefreshService(application, NetworkService.class);
        service.saveImage(params, body).enqueue(new SimpleCallback<ServiceResponse<Image>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Image>> call, Response<ServiceResponse<Image>> response) {
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Image>> call, Response<ServiceResponse<Image>> response) {
                // Only 401 goes to the authorization callback; every other failed status goes to
                // onError with the same decoded message.
                if (response.code() == 401) {
                    listener.onAuthorizationRequired(errorDecoder.getErrorMessage(response));
                } else {
                    listener.onError(errorDecoder.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse<Image>> call, Throwable throwable) {
                listener.onError(errorDecoder.getMessageFromRetrofitException(throwable));
            }
        });
    }
}
