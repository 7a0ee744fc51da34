/*
 * Android ViewModel behind the price-info commodity screens: each load method posts a loading
 * state to its LiveData, asks PriceInfoService for data, and posts either the result or the error
 * message when the callback fires. The commodity list from the last successful loadCommodities is
 * cached in a field and sorted in place. Because of that, filterCommodities and
 * publishCachedCommodities only have something to publish after that load succeeds, and they see
 * the list in its sorted order. Every state change goes through postValue, which may be called
 * from any thread, so the service callbacks need not run on the main thread.
 */
package app.priceinfo.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.CommodityDetailViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.HomeCommodityViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodity;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketInCommodityViewState;

import priceinfo.PriceInfoService;
import priceinfo.PriceInfoServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CommodityViewModel extends AndroidViewModel implements CommodityViewModelApi {

    /**
     * Backing state for the commodity list; loadCommodities, both sort methods, filterCommodities
     * and publishCachedCommodities all publish here.
     */
    private final MutableLiveData<ListCommodityViewState> commodityListState;
    /**
     * Written only by loadMarketsForCommodity.
     */
    private final MutableLiveData<ListMarketInCommodityViewState> marketInCommodityState;
    private final MutableLiveData<HomeCommodityViewState> homeCommodityState;
    /**
     * Written only by loadCommodityDetail.
     */
    private final MutableLiveData<CommodityDetailViewState> commodityDetailState;
    private final PriceInfoService priceInfoService;
    /**
     * Last successful commodity list, null until the first onSuccess; it is the same list object
     * the sort methods reorder, so later filtering keeps the chosen sort order.
     */
    private List<ListCommodity> commodities;
    private List<ListMarketInCommodity> marketsInCommodity;
    private CommodityDetail commodityDetail;

    /**
     * Default path: builds its own PriceInfoServiceImpl from the application.
     */
    public CommodityViewModel(Application application) {
        this(application, new PriceInfoServiceImpl(application));
    }

    /**
     * Lets the caller supply the service; all four LiveData start with no value, so observers
     * receive nothing until a load, sort or filter posts.
     */
    public CommodityViewModel(Application application, PriceInfoServiceImpl priceInfoService) {
        super(application);
        this.priceInfoService = priceInfoService;
        commodityListState = new MutableLiveData<>();
        marketInCommodityState = new MutableLiveData<>();
        homeCommodityState = new MutableLiveData<>();
        commodityDetailState = new MutableLiveData<>();
    }

    @Override
    public void filterCommodities(String name, int sortMode, String market) {
        // Nothing to filter before loadCommodities has succeeded, so the call returns without
        // posting.
        if (commodities == null) {
            return;
        }

        // An empty or null query republishes the full cached list instead of matching every item.
        if (name == null || name.length() == 0) {
            publishCachedCommodities();
            return;
        }

        List<ListCommodity> allCommodities = commodities;
        // Both sides are lower-cased with a fixed locale, so matching is case-insensitive: the
        // query "RIC" becomes "ric" and matches "Red Rice" through "red rice".
        String targetMerchant = name.toLowerCase(Locale.ENGLISH);
        List<ListCommodity> filtered = new ArrayList<>();
        for (ListCommodity commodity : allCommodities) {
            String commodityName = commodity.getCommodityName();
            // A commodity without a name cannot match, so it is skipped.
            if (commodityName == null) {
                continue;
            }
            if (commodityName.toLowerCase(Locale.ENGLISH).contains(targetMerchant)) {
                filtered.add(commodity);
            }

        }
        // The filtered list is new and keeps the cached order; the cache itself stays whole for
        // the next query.
        commodityListState.postValue(ListCommodityViewState.ofList(filtered));
    }

    /**
     * Reposts the cached list as it is; does nothing before the first successful load.
     */
    public void publishCachedCommodities(){
        if (commodities != null)
            commodityListState.postValue(ListCommodityViewState.ofList(commodities));
    }

    @Override
    public LiveData<CommodityDetailViewState> getCommodityDetailState() {
        commodityDetailState.getValue();
        // Returned as read-only LiveData, so observers cannot post into it.
        return commodityDetailState;
    }

    @Override
    public LiveData<ListCommodityViewState> getCommodityListState() {
        commodityListState.getValue();
        return commodityListState;
    }

    @Override
    public LiveData<ListMarketInCommodityViewState> getMarketListState() {
        marketInCommodityState.getValue();
        return marketInCommodityState;
    }

    /**
     * Sorts the given list in place with String.compareTo on the name, which is case-sensitive, so
     * "Zucchini" comes before "apple" under "asc". Any param other than "asc" or "desc" leaves the
     * list unchanged and posts nothing.
     */
    @Override
    public void sortByName(List<ListCommodity> commodities , String param) {
        if (param.equals("desc")){
            Collections.sort(commodities, new Comparator<ListCommodity>() {
                @Override
                public int compare(ListCommodity s1, ListCommodity s2) {
                    return s2.getCommodityName().compareTo(s1.getCommodityName());
                }
            });
            // Posts the same list object that was just sorted; when called from loadCommodities,
            // that object is the cache.
            commodityListState.postValue(ListCommodityViewState.ofList(commodities));

        }else if(param.equals("asc")){

            Collections.sort(commodities, new Comparator<ListCommodity>() {
                @Override
                public int compare(ListCommodity s1, ListCommodity s2) {
                    return s1.getCommodityName().compareTo(s2.getCommodityName());
                }
            });
            commodityListState.postValue(ListCommodityViewState.ofList(commodities));
        }
    }

    /**
     * Follows the same in-place sorting and posting rules as sortByName, but orders by the
     * compareTo of the values getPrice returns.
     */
    @Override
    public void sortByPrice(List<ListCommodity> commodities , String param) {
        if (param.equals("desc")){
            Collections.sort(commodities, new Comparator<ListCommodity>() {
                @Override
                public int compare(ListCommodity s1, ListCommodity s2) {
                    return s2.getPrice().compareTo(s1.getPrice());
                }
            });
            commodityListState.postValue(ListCommodityViewState.ofList(commodities));

        }else if(param.equals("asc")){

            Collections.sort(commodities, new Comparator<ListCommodity>() {
                @Override
                public int compare(ListCommodity s1, ListCommodity s2) {
                    return s1.getPrice().compareTo(s2.getPrice());
                }
            });
            commodityListState.postValue(ListCommodityViewState.ofList(commodities));
        }
    }

    @Override
    public void loadCommodities(int sortMode, String market) {
        commodityListState.postValue(ListCommodityViewState.loading());
        // The market argument goes to the service, while the sort mode is applied only after the
        // data arrives.
        priceInfoService.fetchCommodityList(market, new Callback<List<ListCommodity>>() {
            @Override
            public void onError(String message) {
                commodityListState.postValue(ListCommodityViewState.ofError(message));
            }

            @Override
            public void onSuccess(List<ListCommodity> model) {
                // Cached before sorting, so the sort reorders the cache itself.
                commodities = model;

                // 0/1: price desc/asc, 2/3: name asc/desc, otherwise unsorted
                switch (sortMode){
                    case 0 :
                        sortByPrice(commodities,"desc");
                        break;
                    case 1 :
                        sortByPrice(commodities,"asc");
                        break;
                    case 2 :
                        sortByName(commodities,"asc");
                        break;
                    case 3 :
                        sortByName(commodities,"desc");
                        break;
                    // Unknown modes skip sorting, so this branch posts directly; each sort branch
                    // posts once, so exactly one list state follows every success.
                    default:
                        commodityListState.postValue(ListCommodityViewState.ofList(commodities));
                }

            }
        });

    }

    @Override
    public void loadMarketsForCommodity(String commodityId) {
        marketInCommodityState.postValue(ListMarketInCommodityViewState.loading());
        priceInfoService.fetchMarketInCommodity(commodityId, new Callback<List<ListMarketInCommodity>>() {
            @Override
            public void onError(String message) {
                // The error state is built directly: no list, not loading, and the message.
                marketInCommodityState.postValue(new ListMarketInCommodityViewState(null, false, message));
            }

            @Override
            public void onSuccess(List<ListMarketInCommodity> model) {
                marketsInCommodity = model;
                marketInCommodityState.postValue(ListMarketInCommodityViewState.ofList(marketsInCommodity));
            }
        });

    }

    @Override
    public void loadCommodityDetail(String commodityId) {
        commodityDetailState.postValue(CommodityDetailViewState.loading());
        priceInfoService.fetchCommodityDetail(commodityId, new Callback<CommodityDetail>() {
            @Override
            public void onError(String message) {
                // Same error shape as the market list: no detail, not loading, and the message.
                commodityDetailState.postValue(new CommodityDetailViewState(null, false, message));
            }

            @Override
            public void onSuccess(CommodityDetail model) {
                commodityDetail = model;
                commodityDetailState.postValue(CommodityDetailViewState.ofDetail(commodityDetail));
            }
        });

    }

}
