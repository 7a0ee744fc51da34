/*
 * Extends Callback with a third outcome, onUnauthorized, which receives a message.
 */
package app.service;

public interface AuthCallback<T> extends Callback<T> {
    void onUnauthorized(String message);
}
