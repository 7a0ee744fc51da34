/*
 * Contract for loading banners asynchronously, with both the result and any failure delivered
 * through the given list listener.
 */
package id.go.evrazo.smartcity.jaki.home.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.home.model.BannerItem;

public interface BannerInteractor {

    void getBanner(ListInteractorListener<BannerItem> listener);

}
