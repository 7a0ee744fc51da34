/*
 * Contract for a presenter that is started and then asked to refresh.
 */
package app.auth2;

public interface RefreshContract {
    void start();
    void refresh();
}
