/*
 * Immutable state for a commodity list screen. It is built through the ofList, ofError and loading
 * factories or through the open constructor. Each getter returns exactly what was passed in, and
 * the has methods test only for null.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import java.util.List;

public final class ListCommodityViewState {
    private final List<ListCommodity> commodityList;
    private final boolean showProgress;
    private final String errorMessage;

    /**
     * The list reference is kept as given, so the state reflects any later changes made through
     * that list.
     */
    public ListCommodityViewState(List<ListCommodity> commodityList, boolean showProgress, String errorMessage) {
        this.commodityList = commodityList;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    public static ListCommodityViewState ofList(List<ListCommodity> list) {
        return new ListCommodityViewState(list, false, null);
    }

    /**
     * ofError(null) builds a state in which all three checks return false.
     */
    public static ListCommodityViewState ofError(String message) {
        return new ListCommodityViewState(null, false, message);
    }

    public static ListCommodityViewState loading() {
        return new ListCommodityViewState(null, true, null);
    }

    public List<ListCommodity> getCommodityList() {
        return commodityList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * An empty list counts as present here, so an empty result is told apart from a missing list
     * only by its size.
     */
    public boolean hasCommodityList() {
        return commodityList != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
