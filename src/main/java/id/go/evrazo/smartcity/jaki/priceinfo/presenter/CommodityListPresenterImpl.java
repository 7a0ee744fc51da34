/*
 * Loads the commodity list for the poi given at construction, then sorts or filters it before
 * handing it to the view. refreshCommodity stores the fetched data in lastList and sorts it in
 * place. filter fetches the list again and shows only the items whose names match, and clearFilter
 * shows lastList again. Both fetching methods share one loading flag, so only one request runs at
 * a time. Filter codes 0 to 3 select price descending, price ascending, name ascending and name
 * descending.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.presenter;

import android.app.Application;
import android.util.Log;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.priceinfo.interactor.PriceInfoInteractor;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityDataResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.model.ListCommodityResponse;
import id.go.evrazo.smartcity.jaki.priceinfo.view.CommodityListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CommodityListPresenterImpl implements CommodityListPresenter {

    private Application application;
    private CommodityListView view;
    private PriceInfoInteractor interactor;
    private String poi;
    private boolean loading;
    /**
     * Data from the most recent successful refreshCommodity; filter does not update it. Because
     * sorting works in place, the list keeps the order last applied to it.
     */
    private List<ListCommodityDataResponse> lastList;


    public CommodityListPresenterImpl(Application application, CommodityListView view, PriceInfoInteractor interactor, String poi) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.poi = poi;
    }


    @Override
    public void start() {
        view.showProgress(loading);
    }

    @Override
    public void refreshCommodity(final int filter) {
        if (loading)
            return;

        updateProgress(true);
        interactor.getCommodityList(poi, new InteractorListener<ListCommodityResponse>() {

            @Override
            public void onSuccess(ListCommodityResponse response) {
                // A response without data only hides the progress indicator, and lastList keeps
                // its previous value.
                if (response.getData() == null) {
                    updateProgress(false);
                    return;
                }
                lastList = response.getData();
                // Codes outside 0 to 3 show the list in server order; for example, filter 7 falls
                // to default.
                switch (filter){
                    case 0 :  //price desc
                        orderDistance(lastList, "desc");
                        break;
                    case 1 : //price asc
                        orderDistance(lastList, "asc");
                        break;
                    case 2 : //name asc
                        order(lastList, "asc");
                        break;
                    case 3 : //name desc
                        order(lastList, "desc");
                        break;
                    default:
                        view.showCommodity(lastList);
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
    public void filter(final String query, final int filter) {
        Log.d("priceinfoact", "filter "+query);
        if (loading) {
            return;
        }

        updateProgress(true);
        interactor.getCommodityList(poi, new InteractorListener<ListCommodityResponse>() {
            @Override
            public void onSuccess(ListCommodityResponse listCommodityResponse) {
                List<ListCommodityDataResponse> commodityList = listCommodityResponse.getData();
                if (commodityList == null) {
                    updateProgress(false);
                    return;
                }

                // An empty or null query shows lastList from the last refreshCommodity, not the
                // list just fetched, and the filter code is not applied. If refreshCommodity has
                // never succeeded, nothing is shown.
                if (query == null || query.length() == 0) {
                    clearFilter();
                    updateProgress(false);
                } else {
                    List<ListCommodityDataResponse> ret = new ArrayList<>();
                    // Matching is a case-insensitive substring test: query "RICE" becomes "rice"
                    // and keeps an item named "Brown Rice". Locale.ENGLISH makes the lowercasing
                    // independent of the device language, and items with a null name never match.
                    String q = query.toLowerCase(Locale.ENGLISH);
                    for (ListCommodityDataResponse commodity : commodityList) {
                        String name = commodity.getCommodityName();
                        Log.d("priceinfoact", "for "+commodity.getCommodityName());
                        if (name != null && name.toLowerCase(Locale.ENGLISH).contains(q)) {
                            ret.add(commodity);
                            Log.d("priceinfoact", "add "+commodity.getCommodityName());
                        }
                    }
                    // Only the matches are sorted, in a new list, so lastList is left untouched.
                    switch (filter){
                        case 0 :  //price desc
                            orderDistance(ret, "desc");
                            break;
                        case 1 : //price asc
                            orderDistance(ret, "asc");
                            break;
                        case 2 : //name asc
                            order(ret, "asc");
                            break;
                        case 3 : //name desc
                            order(ret, "desc");
                            break;
                        default:
                            view.showCommodity(ret);
                    }
                    updateProgress(false);
                }
            }

            @Override
            public void onError(String error) {
                view.showError(error);
                updateProgress(false);
            }
        });
    }

    @Override
    public void order(List<ListCommodityDataResponse> commodityList, String order) {
        if (order.equals("desc")){
            Collections.sort(commodityList, new Comparator<ListCommodityDataResponse>() {
                @Override
                public int compare(ListCommodityDataResponse t0, ListCommodityDataResponse t1) {
                    // The arguments are swapped for descending order.
                    return compareNames(t1.getCommodityName(), t0.getCommodityName());
                }
            });
            view.showCommodity(commodityList);
        } else if (order.equals("asc")){
            Collections.sort(commodityList, new Comparator<ListCommodityDataResponse>() {
                @Override
                public int compare(ListCommodityDataResponse t0, ListCommodityDataResponse t1) {
                    // String.compareTo is case-sensitive, so for instance "Zucchini" sorts before
                    // "apple".
                    return compareNames(t0.getCommodityName(), t1.getCommodityName());
                }
            });
            view.showCommodity(commodityList);
        }
    }

    @Override
    public void orderDistance(List<ListCommodityDataResponse> responseList, String order) {
        if (order.equals("desc")){
            Collections.sort(responseList, new Comparator<ListCommodityDataResponse>() {
                @Override
                public int compare(ListCommodityDataResponse t0, ListCommodityDataResponse t1) {
                    // Comparing t1 to t0 reverses the natural order, so the highest price comes
                    // first.
                    return t1.getPrice().compareTo(t0.getPrice());
                }
            });
            view.showCommodity(responseList);
        } else if (order.equals("asc")){
            Collections.sort(responseList, new Comparator<ListCommodityDataResponse>() {
                @Override
                public int compare(ListCommodityDataResponse t0, ListCommodityDataResponse t1) {
                    return t0.getPrice().compareTo(t1.getPrice());
                }
            });
            view.showCommodity(responseList);
        }
    }

    @Override
    public synchronized void clearFilter() {
        if (lastList != null) {
            view.showCommodity(lastList);
        }
    }


    /**
     * Compares names while tolerating nulls: a null name counts as smaller than any string, e.g.
     * compareNames(null, "a") is -1. Nulls therefore come first in ascending order and last when
     * order swaps the arguments for descending.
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
     * Every request path turns the flag on before calling the interactor and off in each callback,
     * after the view has been updated.
     */
    private void updateProgress(boolean inProgress) {
        loading = inProgress;
        view.showProgress(inProgress);
    }
}
