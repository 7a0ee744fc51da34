/*
 * Marks one notification as read on the server from a background thread and can announce the
 * result to the rest of the app. doInBackground returns false without any request when nobody is
 * logged in. Otherwise it calls the service synchronously and reports success only when a body is
 * present and the status is 200. onPostExecute, which runs on the main thread, stores that result
 * as the item's read flag and sends a local broadcast carrying the item. A task built with
 * broadcastChange false skips both steps and leaves the item untouched.
 */
package id.go.evrazo.smartcity.jaki.notiflist.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.model.Id;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDataUpdater;
import id.go.evrazo.smartcity.jaki.notiflist.apiservice.NotificationListService;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public class NotificationMarkReadTask extends AsyncTask<Object, Object, Boolean> {
    private static final Logger logger = LoggerFactory.getLogger(NotificationMarkReadTask.class);


    private Application application;
    private NotifItem notif;
    private LocalBroadcastManager broadcastManager;
    private EventDataUpdater propertyChanger;
    private boolean broadcastChange;

    public NotificationMarkReadTask(Application application, NotifItem notif) {
        // Defaults to broadcasting the outcome.
        this(application, notif, true);
    }

    public NotificationMarkReadTask(Application application, NotifItem notif, boolean broadcastChange) {
        this.application = application;
        this.notif = notif;
        this.broadcastChange = broadcastChange;
        propertyChanger = new EventDataUpdater(application);
        broadcastManager = LocalBroadcastManager.getInstance(application);
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        SessionHandler session = SessionHandler.getInstance(application);
        if (!session.isLoggedIn()) {
            logger.debug("");
            return false;
        }

        boolean success = false;
        NotificationListService apiService = createNetworkServiceWithToken();
        String notifId = notif.getId();
        try {
            // execute() blocks, which is why this runs in doInBackground rather than on the main
            // thread.
            Response<ServiceResponse<Id>> res = apiService.markAsRead(notifId).execute();
            // a missing body ends in the NullPointerException handler below
            res.body().getData();
            if(res.code() != 200){
                logger.debug("Mark read failed");
            } else {
                logger.debug("Mark read success");
                success = true;
            }
        } catch (IOException e) {
            // A network failure leaves success false, so the caller sees the same result as a
            // rejected request.
            logger.debug("IO exception", e);
        } catch (NullPointerException e){
            logger.debug("IO exception", e);
        }
        return success;
    }

    /**
     * Protected so a subclass can supply a different service instance, for example in tests.
     */
    protected NotificationListService createNetworkServiceWithToken() {
        return NetworkServiceFactory.createAutoRefreshService(application, NotificationListService.class);
    }

    @Override
    protected void onPostExecute(Boolean read) {
        if(!broadcastChange) return;

        // A false result marks the item unread even if it was read before.
        notif.setRead(read);
        Intent intent = new Intent("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        intent.putExtra("target","notif");
        // The item travels inside the intent, so NotifItem must be Parcelable or Serializable for
        // this putExtra overload to compile.
        intent.putExtra("value", notif);
        broadcastManager.sendBroadcast(intent);
    }
}
