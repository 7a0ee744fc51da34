/*
 * Immutable snapshot of what a commodity detail screen shows. It carries a loaded detail, a
 * progress flag or an error text, and callers read it through the has and is checks.
 */
package id.go.evrazo.smartcity.jaki.priceinfo.model;

public final class CommodityDetailViewState {
    private final CommodityDetail commodityDetail;
    private final boolean showProgress;
    private final String errorMessage;

    /**
     * The public constructor accepts any combination, even a detail together with an error. The
     * factory methods only build the detail-only and progress-only shapes.
     */
    public CommodityDetailViewState(CommodityDetail commodityDetail, boolean showProgress, String errorMessage) {
        this.commodityDetail = commodityDetail;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * Passing null yields a state in which hasCommodityDetail, hasErrorMessage and isShowProgress
     * all return false.
     */
    public static CommodityDetailViewState ofDetail(CommodityDetail detail) {
        return new CommodityDetailViewState(detail, false, null);
    }

    public static CommodityDetailViewState loading() {
        return new CommodityDetailViewState(null, true, null);
    }

    public CommodityDetail getCommodityDetail() {
        return commodityDetail;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasCommodityDetail() {
        return commodityDetail != null;
    }

    /**
     * The check is a plain null test, so an empty error string still counts as an error.
     */
    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
