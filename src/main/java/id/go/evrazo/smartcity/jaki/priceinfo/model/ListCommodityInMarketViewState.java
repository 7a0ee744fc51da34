/*
 * Immutable state for a screen listing the commodities in a market. The factories build one of
 * three shapes: a list, an error message or loading. Views are expected to branch on
 * hasCommodityInMarketList, hasErrorMessage and isShowProgress.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import java.util.List;

public final class ListCommodityInMarketViewState {
    private final List<ListCommodityInMarket> commodityInMarketList;
    private final boolean showProgress;
    private final String errorMessage;

    /**
     * The constructor stores the list reference as given, so later changes made through that list
     * show through getCommodityInMarketList.
     */
    public ListCommodityInMarketViewState(List<ListCommodityInMarket> commodityInMarketList, boolean showProgress, String errorMessage) {
        this.commodityInMarketList = commodityInMarketList;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * An error state carries no list and no progress, so only hasErrorMessage returns true, unless
     * the message itself is null.
     */
    public static ListCommodityInMarketViewState ofError(String message) {
        return new ListCommodityInMarketViewState(null, false, message);
    }

    /**
     * An empty list still makes hasCommodityInMarketList true, because the check tests only for
     * null.
     */
    public static ListCommodityInMarketViewState ofList(List<ListCommodityInMarket> list) {
        return new ListCommodityInMarketViewState(list, false, null);
    }

    /**
     * Loading carries neither list nor error, so isShowProgress is the only check that returns
     * true.
     */
    public static ListCommodityInMarketViewState loading() {
        return new ListCommodityInMarketViewState(null, true, null);
    }

    public List<ListCommodityInMarket> getCommodityInMarketList() {
        return commodityInMarketList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasCommodityInMarketList() {
        return commodityInMarketList != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
