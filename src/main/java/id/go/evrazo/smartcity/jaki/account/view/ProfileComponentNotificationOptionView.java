/*
 * Callbacks the notification-settings presenter uses to show progress, show a message and render
 * config items.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigItem;

import java.util.List;

public interface ProfileComponentNotificationOptionView {
    void showProgress(boolean show);
    void showMessage(String message);
    void updateView(List<ConfigItem> configItem);
}
