/*
 * Checks the installed version against the server and reports update info through a listener.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

import id.go.evrazo.smartcity.jaki.common.model.CheckUpdate;

public interface CheckUpdateInteractor {
    void checkUpdate(String currentVersion, InteractorListener<CheckUpdate> listener);
}
