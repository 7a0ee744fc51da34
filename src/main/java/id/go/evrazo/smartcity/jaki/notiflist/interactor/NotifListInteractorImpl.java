/*
 * Implements the notification interactor on top of NotificationListService. Each method builds a
 * fresh service, starts an asynchronous Retrofit call and converts the outcome for its listener. A
 * successful HTTP response is turned into the listener's value type. A failed HTTP response or a
 * transport error is turned into a message by the one shared ErrorResponseDecoder. Deleting
 * several ids is the exception: a nested AsyncTask sends blocking delete calls one at a time on a
 * background thread, then reports the ids it managed to delete.
 */
package id.go.evrazo.smartcity.jaki.notiflist.interactor;

import android.app.Application;
import android.os.AsyncTask;

import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.AuthListInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.Id;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.notiflist.apiservice.NotificationListService;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifStat;
import id.go.evrazo.smartcity.jaki.notiflist.model.rest.TotalNotif;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class NotifListInteractorImpl implements NotifListInteractor {

    /**
     * Only the nested bulk-delete task uses this logger, and only for debug output.
     */
    private static final Logger logger = LoggerFactory.getLogger(NotifListInteractorImpl.class);

    private Application application;
    /**
     * Built once with an empty map in the constructor, then shared by every callback and handed to
     * each DeleteManyNotifIdTask.
     */
    private ErrorResponseDecoder errorResponseDecoder;

    public NotifListInteractorImpl(Application application) {
        this.application = application;
        this.errorResponseDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }

    @Override
    public void getList(String cursor, int limit, AuthListInteractorListener<NotifItem> listener) {
        NotificationListService notificationListService = createService();
        // The search parameter is passed as null so Retrofit drops it. A null cursor is dropped
        // the same way, which is how a caller asks for the first page.
        Call<ServiceListResponse<NotifItem>> call = notificationListService.getNotifList(cursor, limit, null);
        call.enqueue(new SimpleCallback<ServiceListResponse<NotifItem>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceListResponse<NotifItem>> call,
                                                 Response<ServiceListResponse<NotifItem>> response) {
                ServiceListResponse<NotifItem> serviceResponse = response.body();
                // The listener gets this page's items plus the next cursor from the response meta.
                // The caller passes that cursor back as the cursor argument to load the following
                // page.
                listener.onSuccess(serviceResponse.getData(), serviceResponse.getMeta().getCursor().getNext());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceListResponse<NotifItem>> call,
                                                Response<ServiceListResponse<NotifItem>> response) {
                int code = response.code();
                String errorMessage = errorResponseDecoder.getErrorMessage(response);
                // Only the list request treats HTTP 401 specially by calling
                // onAuthorizationRequired. Every other method reports all HTTP errors through
                // onError.
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    listener.onAuthorizationRequired(errorMessage);
                } else {
                    listener.onError(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<ServiceListResponse<NotifItem>> call, Throwable t) {
                // Transport or conversion failures, where no HTTP response exists, are turned into
                // a message from the throwable instead.
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void markAsRead(String id, InteractorListener<Boolean> listener) {
        NotificationListService notificationListService = createService();
        Call<ServiceResponse<Id>> call = notificationListService.markAsRead(id);
        call.enqueue(new SimpleCallback<ServiceResponse<Id>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Id>> call,
                                                 Response<ServiceResponse<Id>> response) {
                // Success is reported as whether the body carried data. A 2xx response with null
                // data therefore gives onSuccess(false), not onError.
                listener.onSuccess(response.body().getData() != null);
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Id>> call,
                                                Response<ServiceResponse<Id>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Id>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void dismiss(List<String> ids, InteractorListener<List<String>> listener) {
        // The ids are copied into an array to fill the task's varargs. Running on
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks rather than waiting on
        // the default serial executor. An empty list makes no requests and ends in onSuccess with
        // an empty list.
        new DeleteManyNotifIdTask(createService(), errorResponseDecoder, listener).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, ids.toArray(new String[0]));
    }

    @Override
    public void dismiss(String id, InteractorListener<String> listener) {
        NotificationListService notifService = createService();
        Call<ServiceResponse<Id>> call = notifService.dismiss(id);
        call.enqueue(new SimpleCallback<ServiceResponse<Id>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<Id>> call,
                                                 Response<ServiceResponse<Id>> response) {
                // The listener receives the id returned by the server, not the id argument.
                listener.onSuccess(response.body().getData().getId());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<Id>> call,
                                                Response<ServiceResponse<Id>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<Id>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void markAllAsRead(InteractorListener<Integer> listener) {
        NotificationListService service = createService();
        Call<ServiceResponse<TotalNotif>> call = service.markAllAsRead();
        call.enqueue(new SimpleCallback<ServiceResponse<TotalNotif>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<TotalNotif>> call,
                                                 Response<ServiceResponse<TotalNotif>> response) {
                // Passes on the total from TotalNotif, as returned by the server.
                listener.onSuccess(response.body().getData().getTotal());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<TotalNotif>> call,
                                                Response<ServiceResponse<TotalNotif>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<TotalNotif>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void deleteAllItem(InteractorListener<Integer> listener) {
        NotificationListService service = createService();
        Call<ServiceResponse<TotalNotif>> call = service.deleteAll();
        call.enqueue(new SimpleCallback<ServiceResponse<TotalNotif>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<TotalNotif>> call,
                                                 Response<ServiceResponse<TotalNotif>> response) {
                // Passes on the total from TotalNotif, as returned by the server.
                listener.onSuccess(response.body().getData().getTotal());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<TotalNotif>> call,
                                                Response<ServiceResponse<TotalNotif>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<TotalNotif>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getStat(InteractorListener<NotifStat> listener) {
        NotificationListService service = createService();
        Call<ServiceResponse<NotifStat>> call = service.getNotifStat();
        call.enqueue(new SimpleCallback<ServiceResponse<NotifStat>>() {
            @Override
            protected void onHttpResponseSuccess(Call<ServiceResponse<NotifStat>> call,
                                                 Response<ServiceResponse<NotifStat>> response) {
                // The statistics object is handed over unchanged.
                listener.onSuccess(response.body().getData());
            }

            @Override
            protected void onHttpResponseFailed(Call<ServiceResponse<NotifStat>> call,
                                                Response<ServiceResponse<NotifStat>> response) {
                listener.onError(errorResponseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ServiceResponse<NotifStat>> call, Throwable t) {
                listener.onError(errorResponseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    private NotificationListService createService() {
        // Called once per request, so no service instance is cached between calls.
        return NetworkServiceFactory.createAutoRefreshService(application, NotificationListService.class);
    }

    /**
     * The type parameters mean notification ids go in, error messages are published as progress,
     * and the result is the list of ids actually deleted.
     */
    static class DeleteManyNotifIdTask extends AsyncTask<String, String, List<String>> {

        private ErrorResponseDecoder errorResponseDecoder;
        private NotificationListService notifService;
        private InteractorListener<List<String>> listener;

        public DeleteManyNotifIdTask(NotificationListService notifService,
                                     ErrorResponseDecoder errorResponseDecoder,
                                     InteractorListener<List<String>> listener) {

            this.errorResponseDecoder = errorResponseDecoder;
            this.notifService = notifService;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            logger.debug("Prepare delete...");
        }

        @Override
        protected List<String> doInBackground(String... ids) {
            // Example: for ids [a, b, c] where deleting b fails, the result is [a] and c is never
            // sent.
            List<String> deletedNotif = new ArrayList<>();
            // Stops at the first deletion that fails
            for (int i = 0; i < ids.length; i++) {
                // deleteId returns null as its failure signal, so a successful response must
                // contain a non-null id to count as deleted.
                String id = deleteId(ids[i]);
                if (id == null) {
                    break;
                } else {
                    deletedNotif.add(id);
                }
            }
            return deletedNotif;
        }

        private String deleteId(String id) {
            Call<ServiceResponse<Id>> call = notifService.dismiss(id);
            String deletedNotifId = null;
            try {
                // execute() blocks until the response arrives. That is acceptable only because
                // this runs inside doInBackground, off the main thread.
                Response<ServiceResponse<Id>> response = call.execute();
                if (response.isSuccessful()) {
                    deletedNotifId = response.body().getData().getId();
                } else {
                    // Errors go through publishProgress so that listener.onError runs in
                    // onProgressUpdate on the main thread, not on the worker thread.
                    publishProgress(errorResponseDecoder.getErrorMessage(response));
                }
            } catch (IOException | JsonParseException e) {
                logger.debug("Failed to delete", e);
                publishProgress(errorResponseDecoder.getMessageFromRetrofitException(e));
            }
            return deletedNotifId;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Each publishProgress call passes exactly one message, so only the first value is
            // read.
            listener.onError(values[0]);
        }

        @Override
        protected void onPostExecute(List<String> deletedNotif) {
            logger.debug("Deleted: {}", deletedNotif);
            // onSuccess is always called at the end, even after a failure. A failed batch
            // therefore produces onError followed by onSuccess with the ids deleted before the
            // failure, possibly an empty list.
            listener.onSuccess(deletedNotif);
        }
    }

}
