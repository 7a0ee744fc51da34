/*
 * Decides from stored preferences whether to flag unread notifications and posts the answer as a
 * NotifState to LiveData; refresh runs the check on demand. Every branch passes -1 as the count,
 * so only the boolean varies.
 */
package app.notif2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.download.DocumentRepository;
import app.notif.NotifCount;
import app.notif.NotifState;

import id.go.evrazo.smartcity.jaki.common.model.NotifTag;

import account.storage.AppPreferences;

public class UnreadNotifChecker {

    private static final Logger log = LoggerFactory.getLogger(UnreadNotifChecker.class);

    public UnreadNotifChecker(Application application, DocumentRepository repository) {
        this.application = application;
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    private final MutableLiveData<NotifState> state;
    private final Application application;
    private final DocumentRepository repository;

    private void checkUnread() {
        AppPreferences preferences = AppPreferences.create(application);
        // Logged-out users always get false; postValue lets refresh be called from any thread.
        if (!preferences.isLoggedIn()) {
            state.postValue(NotifState.success(new NotifCount(false, -1)));
            return;
        }
        String user = preferences.getUserProfile().getUserId();
        NotifTag unreadNotifTag = preferences.getLastNotifTag();

        log.debug("current user: {}, notif tag: {}", user, unreadNotifTag);

        // True only when a last tag is stored and its user id equals the signed-in user's id, so a
        // tag saved for another account yields false.
        if (unreadNotifTag != null && user.equals(unreadNotifTag.getUserId())) {
            log.debug("unread notif tag is for current user");
            state.postValue(NotifState.success(new NotifCount(true, -1)));
        } else {
            log.debug("unread notif tag is not for current user");
            state.postValue(NotifState.success(new NotifCount(false, -1)));
        }
    }

    public LiveData<NotifState> getState() {
        return state;
    }

    public void refresh() {
        checkUnread();
    }
}
