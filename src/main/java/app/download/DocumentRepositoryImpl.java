/*
 * Sends notification requests through a Retrofit service and turns each outcome into a callback.
 * HTTP errors and transport failures become message strings from one shared ApiErrorHandler, and
 * successes become pages or totals. The three single-request methods enqueue asynchronously and
 * return at once. downloadPages instead hands the whole item list to a PageDownloader on the
 * feature provider's executor. That downloader runs the requests one by one and posts every
 * outcome back through the provider's handler. No state is kept between calls apart from the
 * application and the error mapper.
 */
package app.download;

import android.app.Application;
import android.os.Handler;

import app.feature.FeatureProviders;
import app.notif.NotifPage;
import app.service.Callback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.common.model.rest.IdResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.ServiceFactory;

import notification.NotifCountEnvelope;
import notification.NotifListEnvelope;
import notification.api.NotificationApi;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentRepositoryImpl implements DocumentRepository {
    private static final Logger LOG = LoggerFactory.getLogger(DocumentRepositoryImpl.class);

    private final Application application;
    private final ApiErrorHandler errorMapper;

    public DocumentRepositoryImpl(Application application) {
        this.application = application;
        // One mapper serves every method and the background downloader, so all error messages come
        // from the same mapping.
        this.errorMapper = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Builds a fresh token-refreshing service through ServiceFactory on every call, since no
     * instance is cached in a field.
     */
    private NotificationApi api() {
        return ServiceFactory.createTokenRefreshingService(application, NotificationApi.class);
    }

    @Override
    public void loadPage(String keyword, int startFrom, DocumentCallback callback) {
        // Only keyword and startFrom vary between calls; the third query argument is always passed
        // as null here.
        Call<NotifListEnvelope> call = api().searchNotifications(keyword, startFrom, null);
        call.enqueue(new ResponseCallback<NotifListEnvelope>() {
            @Override
            public void onFailure(Call<NotifListEnvelope> call, Throwable t) {
                // Failures without an HTTP response always land in onError; only a received 401
                // reaches onUnauthorized.
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<NotifListEnvelope> call, Response<NotifListEnvelope> response) {
                final int code = response.code();
                final String msg = errorMapper.getErrorMessage(response);
                // A 401 goes to onUnauthorized so the caller can handle it apart from other HTTP
                // errors; any other non-success code, e.g. 500, goes to onError with the mapped
                // message.
                if (code == 401) {
                    callback.onUnauthorized(msg);
                } else {
                    callback.onError(msg);
                }
            }

            @Override
            protected void onSuccess(Call<NotifListEnvelope> call, Response<NotifListEnvelope> response) {
                // The page pairs the returned items with the paging next value from the same
                // envelope's meta.
                final NotifListEnvelope envelope = response.body();
                final NotifPage data = new NotifPage(
                        envelope.getData(),
                        envelope.getMeta().getPaging().getNext()
                );
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void fetchCount(Callback<Integer> callback) {
        // Sends the markAllAsRead request and, on success, reports the total from the response
        // data; fetchTotal reads the same envelope field from a different request.
        final Call<NotifCountEnvelope> call = api().markAllAsRead();
        call.enqueue(new ResponseCallback<NotifCountEnvelope>() {
            @Override
            public void onFailure(Call<NotifCountEnvelope> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<NotifCountEnvelope> call, Response<NotifCountEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<NotifCountEnvelope> call, Response<NotifCountEnvelope> response) {
                final NotifCountEnvelope envelope = response.body();
                callback.onSuccess(envelope.getData().getTotal());
            }
        });
    }

    @Override
    public void downloadPages(List<String> items, Callback<List<String>> itemCallback) {
        // Returns without waiting: the downloader is submitted to the shared executor, and the
        // callback is invoked later through the provider's handler.
        final Runnable run = new PageDownloader(application, api(), items, errorMapper, itemCallback);
        FeatureProviders.getFeatureProvider(application).getExecutorService().submit(run);
    }

    @Override
    public void fetchTotal(Callback<Integer> callback) {
        // Same flow as fetchCount, but it sends the getNotifications request.
        final Call<NotifCountEnvelope> call = api().getNotifications();
        call.enqueue(new ResponseCallback<NotifCountEnvelope>() {
            @Override
            public void onFailure(Call<NotifCountEnvelope> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<NotifCountEnvelope> call, Response<NotifCountEnvelope> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<NotifCountEnvelope> call, Response<NotifCountEnvelope> response) {
                final NotifCountEnvelope envelope = response.body();
                callback.onSuccess(envelope.getData().getTotal());
            }
        });
    }

    /**
     * Runnable meant for the executor, where each blocking execute() waits for its response before
     * the next item is requested.
     */
    static class PageDownloader implements Runnable {
        private final Handler handler;
        private final Application application;
        private final NotificationApi api;
        private final ApiErrorHandler errorMapper;
        private final Callback<List<String>> callback;
        private final List<String> urls;

        public PageDownloader(
                Application application, NotificationApi api,
                List<String> urls, ApiErrorHandler errorMapper,
                Callback<List<String>> callback
        ) {
            this.application = application;
            this.errorMapper = errorMapper;
            this.urls = urls;
            this.api = api;
            this.callback = callback;

            // Captured once at construction; every callback invocation below is posted through
            // this handler and never made directly from the executor thread.
            this.handler = FeatureProviders.getFeatureProvider(application).getHandler();
        }

        /**
         * Stops at the first failing item. Example: for [a, b, c] where b fails, a's id is
         * collected, b's error is posted and c is never requested. Then onSuccess([idA]) is
         * posted, so the callback sees onError followed by onSuccess. An empty list leads to no
         * callback at all.
         */
        private void downloadAll(List<String> items) {
            List<String> successes = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                final String url = items.get(i);
                final String successUrl = downloadOne(url);

                // Failure will terminate the sequence
                if (successUrl == null) {
                    break;
                } else {
                    successes.add(successUrl);
                }
            }
            // Skipped when nothing succeeded, so a failure on the first item produces only the
            // error callback.
            if (successes.size() > 0 && items.size() > 0) {
                handler.post(() -> deliverList(successes));
            }
        }

        /**
         * Returns the id from the response data on success and null otherwise. On a non-success
         * response, or on an IOException or JsonParseException, the error is posted before null is
         * returned, so the loop only needs the null to stop.
         */
        private String downloadOne(String s) {
            final String urlPart = s;
            final Call<IdResponse> call = api.getNotification(urlPart);
            try {
                Response<IdResponse> response = call.execute();
                if (response.isSuccessful()) {
                    return response.body().getData().getId();
                } else {
                    handler.post(() -> deliverResult(response));
                }
            } catch (IOException | JsonParseException e) {
                LOG.error("Failed to delete", e);
                handler.post(() -> deliverError(e));
            }
            return null;
        }

        /**
         * These three deliver methods run on the handler's thread and are the only places the
         * callback is invoked.
         */
        private void deliverResult(Response response) {
            callback.onError(errorMapper.getErrorMessage(response));
        }

        private void deliverError(Exception e) {
            callback.onError(errorMapper.getThrowableMessage(e));
        }

        private void deliverList(List<String> urls) {
            callback.onSuccess(urls);
        }

        @Override
        public void run() {
            downloadAll(urls);
        }
    }
}
