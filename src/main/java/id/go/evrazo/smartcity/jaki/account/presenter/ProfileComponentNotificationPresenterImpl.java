/*
 * Drives a notification-settings screen by fetching the list of config items through the
 * interactor and pushing it to the view, and by saving one changed value and then reloading the
 * whole list. One loading flag gates both operations, so a second request is dropped while one is
 * in flight. The start method replays that flag to the view's progress indicator, so a recreated
 * view shows the right state.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.account.interactor.ProfileComponentNotificationInteractor;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigItem;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigValue;
import id.go.evrazo.smartcity.jaki.account.view.ProfileComponentNotificationOptionView;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

import java.util.List;

public class ProfileComponentNotificationPresenterImpl implements ProfileComponentNotificationPresenter {

    private ProfileComponentNotificationOptionView view;
    private ProfileComponentNotificationInteractor interactor;

    private Application application;

    /**
     * True from the moment a load or save starts until its callback finishes. Both public
     * operations return early while it is set.
     */
    private boolean loading;

    public ProfileComponentNotificationPresenterImpl(Application application, ProfileComponentNotificationOptionView view, ProfileComponentNotificationInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        this.view.showProgress(loading);
    }

    @Override
    public void loadNotificationConfig() {
        // Ignores repeated calls while a load or save is running, so at most one request is
        // outstanding.
        if (this.loading) {
            return;
        }

        updateProgress(true);

        this.interactor.getNotificationConfig(new InteractorListener<List<ConfigItem>>() {
            @Override
            public void onSuccess(List<ConfigItem> value) {
                view.updateView(value);
                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgress(false);
            }
        });
    }

    @Override
    public void saveNotificationConfig(ConfigValue newConfig) {
        if (this.loading) {
            return;
        }

        updateProgress(true);
        this.interactor.saveNotificationConfig(newConfig, new InteractorListener<ConfigItem>() {
            @Override
            public void onSuccess(ConfigItem value) {
                // Clears the flag directly instead of through updateProgress, so the guard in
                // loadNotificationConfig lets the reload through while the progress indicator
                // stays visible. The reload turns the indicator off when the fresh list arrives.
                loading = false;
                loadNotificationConfig();
            }

            @Override
            public void onError(String message) {
                // A failed save shows the message and leaves the view's current list as it was,
                // since no reload follows.
                view.showMessage(message);
                updateProgress(false);
            }
        });
    }

    @Override
    public boolean isLoadingConfig() {
        return loading;
    }

    private void updateProgress(boolean show) {
        this.loading = show;
        view.showProgress(show);
    }
}
