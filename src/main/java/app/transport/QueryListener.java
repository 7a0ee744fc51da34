/*
 * Receives each new search query text so a screen can reload its results.
 */
package app.transport;

public interface QueryListener {
    void onQueryChanged(String query);
}
