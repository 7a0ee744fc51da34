/*
 * List variant of the listener with a separate callback for authorization failures.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

public interface AuthListInteractorListener<T> extends ListInteractorListener<T> {
    void onAuthorizationRequired(String message);
}
