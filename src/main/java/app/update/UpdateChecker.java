/*
 * Decides whether to ask a VersionService for update information about the installed version, and
 * publishes the outcome as a Result through LiveData. A check is skipped in several cases: while
 * the last posted Result reports progress, when the last successful check stored in Prefs is under
 * five minutes old, when the version name or its core part is missing, or when a request is
 * already pending. The core version string goes to the service, and its callback posts success or
 * error. Only a success records a new timestamp, so a failed check may be retried at once.
 */
package app.update;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common3.AppVersion;
import app.common3.Prefs;
import app.common3.VersionParts;
import app.model.Result;
import app.model.UpdateCheck;
import app.service.Callback;
import app.service.VersionService;

public class UpdateChecker {

    private static final Logger logger = LoggerFactory.getLogger(UpdateChecker.class);

    private final VersionService updateRepository;
    private final MutableLiveData<Result> updateState;
    private final Application application;
    private final Prefs versionPrefs;
    /**
     * Claimed by compareAndSet before each request and released in both callbacks, so at most one
     * service request is outstanding even when calls come from several threads.
     */
    private final AtomicBoolean requestPending = new AtomicBoolean(false);

    public UpdateChecker(Application application, VersionService updateRepository) {
        this.application = application;
        this.updateRepository = updateRepository;
        this.updateState = new MutableLiveData<>();
        this.versionPrefs = Prefs.getInstance(application);
    }

    /**
     * True only while the last posted Result reports progress. Because postValue applies values
     * later, this may still miss a loading state that was just posted; the pending flag covers
     * that gap.
     */
    private boolean isUpdateAvailable() {
        Result state = updateState.getValue();
        return state != null && state.getProgress();
    }

    public void checkForUpdate() {
        if (isUpdateAvailable()) {
            return;
        }
        // A stored value of 0 means no check has been recorded. The diff must also be positive, so
        // a clock set backwards does not block checks. Example: a check made 120000 ms ago is
        // below the 300000 ms limit and is skipped.
        long lastCheck = versionPrefs.getLastUpdateCheck();
        long diff = System.currentTimeMillis() - (lastCheck);
        logger.debug("Last check update {} ms ago", diff);

        // Skip when the last successful check was less than five minutes ago
        if (lastCheck > 0 && diff > 0 && diff < 5 * 60 * 1000) {
            logger.info("Update already checked recently");
            return;
        }

        logger.info("Checking update...");
        String version = AppVersion.getVersionName(application);
        if (version == null) {
            logger.info("Raw version not available");
            return;
        }
        VersionParts appVersion = new VersionParts(version);

        String mainVersion = appVersion.getCore();
        logger.debug("Raw version: {}, version: {}", version, mainVersion);

        if (mainVersion == null) {
            logger.info("Not a valid main version");
            return;
        }
        if (!requestPending.compareAndSet(false, true)) {
            return;
        }
        // Loading is posted only after the pending flag is won, so a call that loses the flag
        // leaves the state untouched.
        updateState.postValue(Result.loading());
        updateRepository.getVersion(mainVersion, new Callback<UpdateCheck>() {
            @Override
            public void onError(String e) {
                updateState.postValue(Result.error(e));
                requestPending.set(false);
            }

            @Override
            public void onSuccess(UpdateCheck entity) {
                updateState.postValue(Result.success(entity));
                // The timestamp is written only here, so errors never start the five-minute wait.
                versionPrefs.setLastUpdateCheck(System.currentTimeMillis());
                requestPending.set(false);
            }
        });
    }

    public LiveData<Result> getUpdateState() {
        return updateState;
    }
}
