/*
 * Two-outcome callback: a typed result on success, a message string on error.
 */
package app.report5;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(String errorMessage);
}
