package id.go.evrazo.smartcity.jaki.jakapps.presenter;

/**
 * Provides interface for Presenter layer.
 */

public interface JakAppsPresenter {
    /**
     * start shows the current data or loads it. refresh asks for a new load.
     */
    void start();

    void refresh();
}
