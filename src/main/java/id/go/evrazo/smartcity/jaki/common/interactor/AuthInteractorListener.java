/*
 * Adds a separate callback for authorization failures to the plain success and error listener.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

public interface AuthInteractorListener<T> extends InteractorListener<T> {
    void onAuthorizationRequired(String message);
}
