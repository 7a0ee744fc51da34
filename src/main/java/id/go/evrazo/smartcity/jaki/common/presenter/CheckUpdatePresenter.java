/*
 * Contract for the update-check presenter: start redraws the progress state, and checkUpdate
 * begins a check.
 */
package id.go.evrazo.smartcity.jaki.common.presenter;

public interface CheckUpdatePresenter {
    void start();

    void checkUpdate();
}
