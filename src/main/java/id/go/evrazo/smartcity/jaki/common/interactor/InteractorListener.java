/*
 * Callback pair for a single asynchronous result: the value or an error message.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

public interface InteractorListener<T> {
    void onSuccess(T value);
    void onError(String message);
}
