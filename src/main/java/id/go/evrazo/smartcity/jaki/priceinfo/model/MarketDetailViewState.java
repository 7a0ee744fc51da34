/*
 * Immutable state for a market detail screen. It holds a detail, a progress flag and an error
 * message, which the factories fill in one of three fixed shapes. The view reads the state through
 * hasMarketDetail, hasErrorMessage and isShowProgress.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public final class MarketDetailViewState {
    private final MarketDetail marketDetail;
    private final boolean showProgress;
    private final String errorMessage;

    /**
     * The constructor performs no checks, so it can also build mixed states that the factories
     * never produce.
     */
    public MarketDetailViewState(MarketDetail marketDetail, boolean showProgress, String errorMessage) {
        this.marketDetail = marketDetail;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * The error state carries no detail and no progress. A null message makes every check return
     * false.
     */
    public static MarketDetailViewState ofError(String message) {
        return new MarketDetailViewState(null, false, message);
    }

    public static MarketDetailViewState ofDetail(MarketDetail detail) {
        return new MarketDetailViewState(detail, false, null);
    }

    public static MarketDetailViewState loading() {
        return new MarketDetailViewState(null, true, null);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public MarketDetail getMarketDetail() {
        return marketDetail;
    }

    /**
     * The check is a null test only, so a detail whose own fields are all null still returns true.
     */
    public boolean hasMarketDetail() {
        return marketDetail != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
