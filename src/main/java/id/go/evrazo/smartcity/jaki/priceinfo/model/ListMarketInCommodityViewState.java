/*
 * Immutable state for a screen listing the markets that sell a commodity. The ofList and loading
 * factories cover the list and progress cases. An error state can only be built through the
 * constructor.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

import java.util.List;

public final class ListMarketInCommodityViewState {
    private final List<ListMarketInCommodity> listMarketInCommodity;
    private final boolean showProgress;
    private final String errorMessage;

    /**
     * The three arguments are stored without checks, so combinations such as a list together with
     * an error are possible.
     */
    public ListMarketInCommodityViewState(List<ListMarketInCommodity> listMarketInCommodity, boolean showProgress, String errorMessage) {
        this.listMarketInCommodity = listMarketInCommodity;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * ofList(null) yields a state in which every has and is check returns false.
     */
    public static ListMarketInCommodityViewState ofList(List<ListMarketInCommodity> list) {
        return new ListMarketInCommodityViewState(list, false, null);
    }

    public static ListMarketInCommodityViewState loading() {
        return new ListMarketInCommodityViewState(null, true, null);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ListMarketInCommodity> getListMarketInCommodity() {
        return listMarketInCommodity;
    }

    public boolean hasListMarketInCommodity() {
        return listMarketInCommodity != null;
    }

    /**
     * The check is a null test only, so an empty message still counts as an error.
     */
    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
