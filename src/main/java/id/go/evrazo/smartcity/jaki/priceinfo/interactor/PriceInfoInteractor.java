/*
 * Exposes the price-data requests as callback-style methods, so callers never handle Retrofit
 * calls themselves. Each method starts one request and reports its outcome through the given
 * listener instead of returning a value. PriceInfoInteractorImpl delivers either onSuccess with
 * the response body or onError with a decoded message.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.interactor;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailResponse;

public interface PriceInfoInteractor {
    void getHomeCommodityList(@NonNull InteractorListener<HomeCommodityResponse> listener);
    /**
     * poi and id are passed through to the request unchanged; the listener is required to be
     * non-null because every outcome is delivered to it.
     */
    void getCommodityList(String poi, @NonNull InteractorListener<ListCommodityResponse> listener);
    void getMarketList(String poi, @NonNull InteractorListener<ListMarketResponse> listener);
    void getDetailCommodity(String id, @NonNull InteractorListener<CommodityDetailResponse> listener);
    void getDetailMarket(String id, @NonNull InteractorListener<MarketDetailResponse> listener);
    void getCommodityListInMarket(String id, @NonNull InteractorListener<ListCommodityInMarketResponse> listener);
    void getMarketListInCommodity(String id, @NonNull InteractorListener<ListMarketInCommodityResponse> listener);
}
