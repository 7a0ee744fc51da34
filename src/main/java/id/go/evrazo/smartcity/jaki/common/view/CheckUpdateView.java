/*
 * Callbacks the update-check presenter drives: progress toggling, error text, and the two outcomes
 * of a check.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import app.model.UpdateInfo;

public interface CheckUpdateView {
    void showProgress(boolean visible);

    void showMessage(String message);

    void onUpdateAvailable(UpdateInfo updateInfo);

    void onNoUpdate();
}
