/*
 * Meta-carrying listener variant with a separate callback for authorization failures.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

public interface MetaAuthInteractorListener<T, M> extends MetaInteractorListener<T, M> {
    void onAuthorizationRequired(String message);
}
