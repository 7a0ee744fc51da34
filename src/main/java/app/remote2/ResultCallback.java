/*
 * Reports one of three outcomes: a result, a structured ErrorMeta, or a message string.
 */
package app.remote2;

import wp.ErrorMeta;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(ErrorMeta error);
    void onFailure(String error);
}
