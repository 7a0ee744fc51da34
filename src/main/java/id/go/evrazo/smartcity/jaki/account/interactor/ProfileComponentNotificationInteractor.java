/*
 * Lists notification settings and saves a single setting value, reporting either a list of
 * ConfigItem or the saved ConfigItem to the listener.
 */
package id.go.evrazo.smartcity.jaki.account.interactor;

import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigItem;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigValue;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;

import java.util.List;

public interface ProfileComponentNotificationInteractor {
    void getNotificationConfig(InteractorListener<List<ConfigItem>> listener);
    void saveNotificationConfig(ConfigValue request, InteractorListener<ConfigItem> listener);
}
