/*
 * Listener for list results: onSuccess gets the values, onError a message.
 */
package app.service;

import java.util.List;

public interface ListCallback<T> {

    void onSuccess(List<T> values);

    void onError(String message);
}
