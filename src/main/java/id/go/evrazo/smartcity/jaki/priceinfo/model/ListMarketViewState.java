/*
 * Immutable state for a market list screen. It is built through ofList, ofError, loading or the
 * open constructor. The getters return stored values, and the has checks test only for null.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import java.util.List;

public final class ListMarketViewState {
    private final List<ListMarket> marketList;
    private final boolean showProgress;
    private final String errorMessage;

    /**
     * The list is kept by reference, so changes made through that list remain visible through
     * getMarketList.
     */
    public ListMarketViewState(List<ListMarket> marketList, boolean showProgress, String errorMessage) {
        this.marketList = marketList;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * ofError(null) leaves all three checks false, just like ofList(null).
     */
    public static ListMarketViewState ofError(String message) {
        return new ListMarketViewState(null, false, message);
    }

    public static ListMarketViewState ofList(List<ListMarket> list) {
        return new ListMarketViewState(list, false, null);
    }

    public static ListMarketViewState loading() {
        return new ListMarketViewState(null, true, null);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ListMarket> getMarketList() {
        return marketList;
    }

    /**
     * An empty list returns true here, so the view must check its size to detect "no markets".
     */
    public boolean hasMarketList() {
        return marketList != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
