/*
 * Abstracts where the apps list comes from. The implementation shown, AssetsAppsInteractor,
 * reports either onError or onSuccess to the listener once the load finishes.
 */
package id.go.evrazo.smartcity.jaki.jakapps.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.jakapps.model.AppItem;

/**
 * Provides interface for interactor layer.
 */

public interface JakAppsInteractor {
    void getAppsList(ListInteractorListener<AppItem> listener);
}
