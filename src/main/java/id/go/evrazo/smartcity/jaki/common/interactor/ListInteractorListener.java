/*
 * Callback for list results, with a meta string that can be null, as the gallery picker passes.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

import java.util.List;

public interface ListInteractorListener<T> {
    void onSuccess(List<T> value, String meta);
    void onError(String message);
}
