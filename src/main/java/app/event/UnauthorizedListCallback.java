/*
 * Adds a separate outcome for requests rejected as unauthorized.
 */
package app.event;

public interface UnauthorizedListCallback<T> extends ListCallback<T> {
    void onUnauthorized(String error);
}
