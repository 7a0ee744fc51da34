/*
 * Generic two-outcome result listener: onSuccess receives the value, onError a message.
 */
package app.service;

public interface Callback<T> {

    void onSuccess(T value);


    void onError(String message);
}
