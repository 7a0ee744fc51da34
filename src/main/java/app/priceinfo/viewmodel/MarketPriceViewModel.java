/*
 * Loads market details, market lists and a market's commodities through PriceInfoService, and
 * publishes each as a view state on its own LiveData. Every load first posts a loading state. The
 * service callback then posts either an error or the result, and postValue lets those callbacks
 * run off the main thread. The market list response is cached and reused: it is sorted in place,
 * filtered by name and re-posted without another fetch, so filterMarkets and showAllMarkets post
 * nothing until loadMarkets has succeeded once.
 */
package app.priceinfo.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityInMarketViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarket;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketViewState;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetail;
import id.go.evrazo.smartcity.jaki.priceinfo.model.MarketDetailViewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.service.Callback;
import priceinfo.PriceInfoService;
import priceinfo.PriceInfoServiceImpl;

public class MarketPriceViewModel extends AndroidViewModel implements MarketViewModelApi {

    private final MutableLiveData<MarketDetailViewState> detailState;
    private final MutableLiveData<ListMarketViewState> marketListState;
    private final MutableLiveData<ListCommodityInMarketViewState> commodityState;

    /**
     * Service that performs every fetch and reports back through Callback; a constructor supplies
     * it and it is never replaced.
     */
    private final PriceInfoService repository;

    /**
     * Last market id passed to loadMarkets, reused by the lazy load in getMarketListState; it is
     * null until loadMarkets runs.
     */
    private String marketId;
    private List<ListCommodityInMarket> commodities;
    /**
     * Last market list received. Sorting reorders this same list, so later filters and
     * showAllMarkets see the latest order.
     */
    private List<ListMarket> markets;
    private MarketDetail marketDetail;

    /**
     * Builds the default PriceInfoServiceImpl from the application.
     */
    public MarketPriceViewModel(Application application) {
        this(application, new PriceInfoServiceImpl(application));
    }

    /**
     * Lets a caller supply the service implementation instead of the default one.
     */
    public MarketPriceViewModel(Application application, final PriceInfoServiceImpl repository) {
        super(application);

        this.repository = repository;

        detailState = new MutableLiveData<>();
        marketListState = new MutableLiveData<>();
        commodityState = new MutableLiveData<>();
    }

    @Override
    public LiveData<MarketDetailViewState> getMarketDetailState() {
        detailState.getValue();
        return detailState;
    }

    @Override
    public LiveData<ListMarketViewState> getMarketListState() {
        // Starts a fetch only while nothing has been posted yet, sorted ascending by name (order
        // 1) with the remembered marketId.
        if (marketListState.getValue() == null) {
            loadMarkets(1, marketId);
        }

        return marketListState;
    }

    @Override
    public LiveData<ListCommodityInMarketViewState> getCommodityInMarketState() {
        commodityState.getValue();
        return commodityState;
    }

    @Override
    public void loadMarketDetail(String marketId) {
        // Posted before the request so observers can show progress until the callback answers.
        detailState.postValue(MarketDetailViewState.loading());

        repository.fetchMarketDetail(marketId, new Callback<MarketDetail>() {
            @Override
            public void onError(String message) {
                detailState.postValue(MarketDetailViewState.ofError(message));
            }

            @Override
            public void onSuccess(MarketDetail response) {
                // Kept so the latest detail outlives the posted state.
                marketDetail = response;
                detailState.postValue(MarketDetailViewState.ofDetail(response));
            }
        });
    }

    @Override
    public void loadMarkets(int sortOrder, String marketId) {
        // Remembered before fetching so getMarketListState reuses it.
        this.marketId = marketId;

        marketListState.postValue(ListMarketViewState.loading());

        repository.fetchMarketList(marketId, new Callback<List<ListMarket>>() {
            @Override
            public void onError(String message) {
                marketListState.postValue(ListMarketViewState.ofError(message));
            }

            @Override
            public void onSuccess(List<ListMarket> response) {
                markets = response;
                // The list is posted unsorted first. The switch below reorders that same list and
                // posts it again, so observers may see two lists in a row.
                marketListState.postValue(ListMarketViewState.ofList(response));

                // Apply the requested sort order to the freshly loaded list
                switch (sortOrder) {
                    // Mapping: 0 is name descending and 1 is name ascending. 2 and 3 call
                    // sortMarketsByPrice ascending and descending, which compares getDistance. Any
                    // other value re-posts the list as received.
                    case 0:
                        sortMarketsByName(markets, "desc");
                        break;

                    case 1:
                        sortMarketsByName(markets, "asc");
                        break;

                    case 2:
                        sortMarketsByPrice(markets, "asc");
                        break;

                    case 3:
                        sortMarketsByPrice(markets, "desc");
                        break;

                    default:
                        marketListState.postValue(ListMarketViewState.ofList(markets));

                }
            }
        });
    }

    @Override
    public void loadCommoditiesInMarket(String marketId) {
        commodityState.postValue(ListCommodityInMarketViewState.loading());

        repository.fetchCommodityInMarket(marketId, new Callback<List<ListCommodityInMarket>>() {
            @Override
            public void onError(String message) {
                commodityState.postValue(ListCommodityInMarketViewState.ofError(message));
            }

            @Override
            public void onSuccess(List<ListCommodityInMarket> response) {
                // Cached like the market list, but nothing in this class sorts or filters it.
                commodities = response;
                commodityState.postValue(ListCommodityInMarketViewState.ofList(commodities));
            }
        });
    }

    @Override
    public void sortMarketsByName(List<ListMarket> markets, final String order) {
        // Sorts the given list in place. An order other than "desc" or "asc" changes nothing and
        // posts nothing, and a null order throws. A null market name makes the comparator throw.
        if (order.equals("desc")) {
            Collections.sort(markets, new Comparator<ListMarket>() {
                @Override
                public int compare(ListMarket o1, ListMarket o2) {
                    // The arguments are swapped so names sort Z to A. String.compareTo is
                    // case-sensitive, so in ascending order "Zeta" sorts before "alpha".
                    return o2.getMarketName().compareTo(o1.getMarketName());
                }
            });

            marketListState.postValue(ListMarketViewState.ofList(markets));
        }
        else if (order.equals("asc")) {
            Collections.sort(markets, new Comparator<ListMarket>() {
                @Override
                public int compare(ListMarket o1, ListMarket o2) {
                    return o1.getMarketName().compareTo(o2.getMarketName());
                }
            });
            marketListState.postValue(ListMarketViewState.ofList(markets));
        }
    }

    @Override
    public void sortMarketsByPrice(List<ListMarket> markets, final String order) {
        // Same shape as sortMarketsByName, but it compares getDistance values; "asc" puts the
        // smallest distance first.
        if (order.equals("desc")) {
            Collections.sort(markets, new Comparator<ListMarket>() {
                @Override
                public int compare(ListMarket o1, ListMarket o2) {
                    return o2.getDistance().compareTo(o1.getDistance());
                }
            });

            marketListState.postValue(ListMarketViewState.ofList(markets));
        }
        else if (order.equals("asc")) {
            Collections.sort(markets, new Comparator<ListMarket>() {
                @Override
                public int compare(ListMarket o1, ListMarket o2) {
                    return o1.getDistance().compareTo(o2.getDistance());
                }
            });

            marketListState.postValue(ListMarketViewState.ofList(markets));
        }
    }

    @Override
    public void filterMarkets(String filter, int perPage) {
        // Nothing is posted until a market list has loaded.
        if (markets == null) {
            return;
        }

        // A null or empty filter restores the full cached list.
        if (filter == null || filter.length() == 0) {
            showAllMarkets();
        } else {
            // Filtering always starts from the full cached list, so each call replaces the
            // previous result instead of narrowing it. The cache itself is not changed.
            List<ListMarket> results = markets;
            List<ListMarket> filteredList = new ArrayList<>();

            // Both sides are lowercased with Locale.ENGLISH, so matching ignores case and does not
            // depend on the device locale; for example, "sq" matches "Market Square".
            final String filterLowercase = filter.toLowerCase(Locale.ENGLISH);

            for (ListMarket result: results) {
                String name = result.getMarketName();

                // Markets without a name never match.
                if (name != null) {
                    final String nameToFilter = name.toLowerCase(Locale.ENGLISH);

                    if (nameToFilter.contains(filterLowercase)) {
                        filteredList.add(result);
                    }
                }
            }

            marketListState.postValue(ListMarketViewState.ofList(filteredList));
        }
    }

    /**
     * Re-posts the cached list in its current order, which may be sorted.
     */
    public void showAllMarkets() {
        if (markets != null) {
            marketListState.postValue(ListMarketViewState.ofList(markets));
        }
    }
}
