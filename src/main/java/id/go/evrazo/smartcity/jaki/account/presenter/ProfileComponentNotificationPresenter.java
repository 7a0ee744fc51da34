/*
 * Presenter contract for loading and saving notification config, with isLoadingConfig reporting a
 * load in progress.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigValue;

public interface ProfileComponentNotificationPresenter {
    void start();
    void loadNotificationConfig();
    boolean isLoadingConfig();
    void saveNotificationConfig(ConfigValue configValue);
}
