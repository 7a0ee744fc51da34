/*
 * Runs an app update check. checkUpdate reads the installed version name, shortens it with
 * VersionTypeUtil and passes it to the interactor. The interactor's listener then tells the view
 * either the update info or that there is no update, or shows the error message. A single loading
 * flag blocks overlapping checks and mirrors the view's progress indicator, and both listener
 * callbacks clear it.
 */
package id.go.evrazo.smartcity.jaki.common.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.CheckUpdateInteractor;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.CheckUpdate;
import app.model.UpdateInfo;
import id.go.evrazo.smartcity.jaki.common.view.CheckUpdateView;
import id.go.evrazo.smartcity.jaki.utils.VersionTypeUtil;
import id.go.evrazo.smartcity.jaki.utils.VersionUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckUpdatePresenterImpl implements CheckUpdatePresenter {
    private static final Logger logger = LoggerFactory.getLogger(CheckUpdatePresenterImpl.class);

    private CheckUpdateView view;
    private CheckUpdateInteractor interactor;
    private Application application;

    /**
     * True from the start of a check until its listener reports back; start() replays it so a
     * recreated view shows the matching progress state.
     */
    private boolean loading;

    public CheckUpdatePresenterImpl(Application application, CheckUpdateView view, CheckUpdateInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void checkUpdate() {
        // Repeated calls while a request is pending return here, so this presenter has at most one
        // check in flight.
        if (loading) {
            return;
        }
        logger.trace("Checking update...");
        updateProgress(true);

        String rawVersion = VersionUtil.getVersionName(application);
        String version = new VersionTypeUtil(rawVersion).getMainVersionName();
        logger.trace("Raw version: {}, version: {}", rawVersion, version);

        interactor.checkUpdate(version, new InteractorListener<CheckUpdate>() {
            @Override
            public void onSuccess(CheckUpdate result) {
                if (result.hasUpdate()) {
                    UpdateInfo updateInfo = result.getUpdate();
                    view.onUpdateAvailable(updateInfo);
                } else {
                    view.onNoUpdate();
                }

                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgress(false);
            }
        });
    }

    /**
     * Keeps the flag and the visible indicator in step; both callbacks finish by calling this with
     * false.
     */
    private void updateProgress(boolean value) {
        loading = value;
        view.showProgress(loading);
    }

}
