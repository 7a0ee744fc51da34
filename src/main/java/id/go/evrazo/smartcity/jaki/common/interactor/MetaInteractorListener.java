/*
 * Callback for a single result plus typed metadata, or an error message.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

public interface MetaInteractorListener<T, M> {
    void onSuccess(T value, M meta);
    void onError(String message);
}
