/*
 * Declares lookups of commodity and market price data by an id string. Each method returns nothing
 * and hands its outcome to the given Callback instead. The four list methods deliver a List of row
 * models, and the two detail methods deliver a single model object.
 */
package priceinfo;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetail;

import java.util.List;

import app.service.Callback;

/**
 * An implementation can answer with Callback.onSuccess or Callback.onError, so callers must handle
 * both and must not expect a result when the method returns.
 */
public interface PriceInfoService {

    void fetchCommodityInMarket(String id, Callback<List<ListCommodityInMarket>> callback);

    void fetchMarketInCommodity(String id, Callback<List<ListMarketInCommodity>> callback);

    void fetchCommodityList(String id, Callback<List<ListCommodity>> callback);

    void fetchCommodityDetail(String id, Callback<CommodityDetail> callback);

    void fetchMarketList(String id, Callback<List<ListMarket>> callback);

    void fetchMarketDetail(String id, Callback<MarketDetail> callback);
}
