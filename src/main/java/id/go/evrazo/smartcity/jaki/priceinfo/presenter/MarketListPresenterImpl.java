/*
 * Loads the market list for one location key through the interactor, filters it by name, and sorts
 * it by distance or name before handing it to the view. Both refreshMarket and filter fetch a
 * fresh list on every call and run the same filterNum switch. Each request is bracketed by
 * updateProgress, so the loading flag blocks a second request until the first one answers.
 * lastList keeps the list from the last successful refresh, and clearFilter shows it again; filter
 * never replaces it.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

import android.app.Application;
import android.util.Log;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractor;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListMarketResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.view.MarketListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MarketListPresenterImpl implements MarketListPresenter {
    private MarketListView view;
    private PriceInfoInteractor interactor;
    private Application application;

    /**
     * Location key passed unchanged to every getMarketList call.
     */
    private String poi;
    /**
     * Set only by refreshMarket, and stays null until a refresh succeeds with data.
     */
    private List<ListMarketDataResponse> lastList;

    /**
     * True from the start of a request until its success or error callback; calls made in between
     * are dropped, not queued.
     */
    private boolean loading;

    public MarketListPresenterImpl(Application application, MarketListView view, PriceInfoInteractor interactor, String poi) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.poi = poi;
    }

    @Override
    public void start() {
        // Replays the current loading state, for example to a view that has just been attached.
        view.showProgress(loading);
    }

    @Override
    public void refreshMarket(final int filterNum) {
        // While a request is in flight the call returns at once, so the new filterNum is ignored.
        if (loading) {
            return;
        }
        updateProgress(true);
        interactor.getMarketList(poi, new InteractorListener<ListMarketResponse>() {
            @Override
            public void onSuccess(ListMarketResponse data) {
                // A null data list only ends the progress state; the view keeps whatever it was
                // showing.
                if (data.getData() == null) {
                    updateProgress(false);
                    return;
                }
                // Shows the list in server order first; the switch below sorts the same list in
                // place and shows it again.
                view.showMarket(data.getData());
                lastList = data.getData();

                // filterNum 0 shows the farthest market first, 1 the nearest first, 2 names A to Z
                // and 3 names Z to A; any other value keeps the server order.
                switch (filterNum) {
                    case 0:
                        orderDistance(lastList, "desc");
                        break;
                    case 1:
                        orderDistance(lastList, "asc");
                        break;
                    case 2:
                        order(lastList, "asc");
                        break;
                    case 3:
                        order(lastList, "desc");
                        break;

                    default:
                        view.showMarket(lastList);
                }
                updateProgress(false);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
                updateProgress(false);
            }
        });
    }

    @Override
    public void filter(final String query, final int filterNum) {
        Log.d("priceinfoact", "filter " + query);
        if (loading) {
            return;
        }
        updateProgress(true);
        interactor.getMarketList(poi, new InteractorListener<ListMarketResponse>() {
            @Override
            public void onSuccess(ListMarketResponse data) {
                List<ListMarketDataResponse> marketList = data.getData();
                if (marketList == null) {
                    updateProgress(false);
                    return;
                }

                // The empty query is checked only after the fetch, and it then restores lastList
                // rather than the fetched list; if no refresh has succeeded, nothing is shown.
                if (query == null || query.length() == 0) {
                    clearFilter();
                    updateProgress(false);
                    return;
                }

                List<ListMarketDataResponse> results = new ArrayList<>();
                // Matching is a case-insensitive substring test with English lowercasing, so the
                // query "pasar" matches "Pasar Minggu"; a market with a null name never matches.
                String lowerQuery = query.toLowerCase(Locale.ENGLISH);
                for (ListMarketDataResponse marketData : marketList) {
                    String marketName = marketData.getMarketName();
                    Log.d("priceinfoact", "for " + marketData.getMarketName());
                    if (marketName != null && marketName.toLowerCase(Locale.ENGLISH).contains(lowerQuery)) {
                        results.add(marketData);

                        Log.d("priceinfoact", "add " + marketData.getMarketName());
                    }
                }

                // Same filterNum mapping as refreshMarket, applied only to the matches.
                switch (filterNum) {
                    case 0:
                        orderDistance(results, "desc");
                        break;
                    case 1:
                        orderDistance(results, "asc");
                        break;
                    case 2:
                        order(results, "asc");
                        break;
                    case 3:
                        order(results, "desc");
                        break;

                    default:
                        view.showMarket(results);
                }
                updateProgress(false);
            }

            @Override
            public void onError(String error) {
                view.showError(error);
                updateProgress(false);
            }
        });
    }

    @Override
    public void order(List<ListMarketDataResponse> results, String filterStatus) {
        if (filterStatus.equals("desc")) {
            Collections.sort(results, new Comparator<ListMarketDataResponse>() {
                @Override
                public int compare(ListMarketDataResponse o1, ListMarketDataResponse o2) {
                    // The arguments are swapped to reverse the order, which also moves null names
                    // to the end.
                    return compareNames(o2.getMarketName(), o1.getMarketName());
                }

            });
            view.showMarket(results);
        } else if (filterStatus.equals("asc")) {
            Collections.sort(results, new Comparator<ListMarketDataResponse>() {
                @Override
                public int compare(ListMarketDataResponse o1, ListMarketDataResponse o2) {
                    return compareNames(o1.getMarketName(), o2.getMarketName());
                }

            });
            view.showMarket(results);
        }
    }

    @Override
    public void orderDistance(List<ListMarketDataResponse> results, String filterStatus) {
        if (filterStatus.equals("desc")) {
            Collections.sort(results, new Comparator<ListMarketDataResponse>() {
                @Override
                public int compare(ListMarketDataResponse o1, ListMarketDataResponse o2) {
                    // The reversed comparison puts the largest distance first.
                    return (o2.getDistanceMeter().compareTo((o1.getDistanceMeter())));
                }

            });
            view.showMarket(results);
        } else if (filterStatus.equals("asc")) {
            Collections.sort(results, new Comparator<ListMarketDataResponse>() {
                @Override
                public int compare(ListMarketDataResponse o1, ListMarketDataResponse o2) {
                    return (o1.getDistanceMeter().compareTo((o2.getDistanceMeter())));
                }

            });
            view.showMarket(results);
        }
    }

    @Override
    public synchronized void clearFilter() {
        if (lastList != null) {
            view.showMarket(lastList);
        }
    }

    /**
     * Null-tolerant name comparison: null sorts before any name, so compareNames(null, "A") is -1
     * and two nulls are equal. Otherwise it uses String.compareTo, which is case-sensitive, so "Z"
     * sorts before "a".
     */
    private static int compareNames(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Keeps the flag and the view's spinner in step; every exit path of both request callbacks
     * calls this with false.
     */
    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }
}
