/*
 * Callbacks for the home screen to toggle load and refresh progress and show messages, critical
 * errors or a retry prompt.
 */
package id.go.evrazo.smartcity.jaki.home.view;

public interface HomeView {
    void showLoadProgress(boolean isProgress);

    void showRefreshProgress(boolean isProgress);

    void showMessage(String message);

    void showCriticalError(String message);

    void showRetry(String message);
}
