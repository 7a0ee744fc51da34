/*
 * Keeps the backend informed of this device's OneSignal push subscription id. syncId runs its
 * checks in order: no request may be running, the session must be logged in, the SDK must report a
 * non-empty id, and then the cache decides. A cache miss, or a cached id that is empty or
 * different, leads to sendId. sendId publishes progress and calls repository.sendPushId. On
 * success it caches the id and stores it in AppPreferences. On failure it evicts the cache entry,
 * so that the next sync sends again.
 */
package account.viewmodel;

import android.app.Application;

import com.onesignal.OneSignal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import auth2.ProfileRepository;
import app.cache.CacheCallback;
import app.cache.ResponseCache;
import app.cache.ResponseCacheFactory;
import app.model.Sentinel;
import app.service.Callback;
import state.OneSignalState;
import state.PushIdRequest;
import account.storage.AppPreferences;

public class OneSignalManager {
    private static final Logger log = LoggerFactory.getLogger(OneSignalManager.class);

    private final ProfileRepository repository;
    private final ResponseCache cache;
    private final MutableLiveData<OneSignalState> pushState;
    private final AppPreferences sessionStore;

    private final Application application;

    public OneSignalManager(Application application, ProfileRepository repository) {
        this.application = application;
        this.repository = repository;
        this.sessionStore = AppPreferences.create(application);
        this.pushState = new MutableLiveData<>();
        // 7 * 60 * 1000L is 420,000, which is seven minutes if read as milliseconds.
        this.cache = ResponseCacheFactory.create(application, 7 * 60 * 1000L);
    }

    /**
     * Opts the push subscription, as obtained from the SDK, in directly; nothing is sent to the
     * backend here.
     */
    public void optIn2() {
        OneSignal.d().getPushSubscription().optIn();
    }

    public LiveData<OneSignalState> getPushState() {
        return pushState;
    }

    private void sendIfChanged(String lastSentId, String oneSignalId) {
        // For example, if the cached id is "abc" and the current id is "abc", nothing is sent. If
        // the current id is "xyz", or the cached id is empty, sendId runs.
        if (lastSentId.length() > 0 && lastSentId.equals(oneSignalId)) {
            log.debug("one signal already sent: {}", oneSignalId);
        } else {
            log.debug("one signal id changed: {}", oneSignalId);
            sendId(oneSignalId);
        }
    }

    private boolean isLoading() {
        // Reports true only when the OneSignalState held by pushState is a progress state; syncId
        // uses this to drop calls made while a send is running.
        OneSignalState currentState = pushState.f();
        return currentState != null && currentState.isProgress();
    }

    private void sendId(String oneSignalId) {
        this.pushState.l(OneSignalState.createProgress());
        log.info("Sending one signal id...");
        PushIdRequest request = new PushIdRequest();
        request.setOneSignalId(oneSignalId);
        repository.sendPushId(request, new Callback<>() {
            @Override
            public void onError(String message) {
                log.debug("Sending onesignal id failed: {}", message);
                // Removing the cached id turns the next syncId lookup into a miss, so a failed
                // send is retried rather than treated as already sent.
                cache.remove(ONE_SIGNAL_KEY, string -> ignoreResult(string));
                pushState.l(OneSignalState.createError(message));
            }

            @Override
            public void onSuccess(Sentinel response) {
                log.info("Sending onesignal id success");
                cache.put(ONE_SIGNAL_KEY, oneSignalId, string -> logIdSaved(string));
                // The id is also kept in the session store, next to the cache entry, which is the
                // only copy that syncId compares against.
                sessionStore.setOneSignalId(oneSignalId);
                pushState.l(OneSignalState.createSuccess());
            }

            private void logIdSaved(Boolean string) {
                log.debug("id saved");
            }

            private void ignoreResult(Boolean string) {

            }
        });
    }

    /**
     * Cache key that syncId reads and that sendId writes on success and removes on failure.
     */
    private static final String ONE_SIGNAL_KEY = "one-signal-id";

    public void syncId() {
        if (isLoading()) {
            //Still loading
            log.info("Still loading");
            return;
        }

        if (!sessionStore.isLoggedIn()) {
            log.info("User is not logged in");
            return;
        }

        String id = OneSignal.d().getPushSubscription().getId();
        log.debug("Current one signal id: {}", id);
        if (id == null || id.length() == 0) {
            //Unable to get id
            log.debug("One signal id is null");
            return;
        }
        // syncId returns early, with no state change, when a send is in progress, when the user is
        // logged out, or when the id is null or empty.
        String oneSignalId = id;
        cache.get(ONE_SIGNAL_KEY, String.class, new CacheCallback<>() {
            @Override
            public void onMiss() {
                sendId(oneSignalId);
            }

            @Override
            public void onHit(String lastSentId) {
                sendIfChanged(lastSentId, oneSignalId);
            }
        });
    }
}
