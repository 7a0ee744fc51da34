/*
 * Holds either a list of BDTItem values or an error message, plus a cached flag. Both ofList and
 * ofError leave cached false, and only the three-argument constructor can set it.
 */
package app.bdt.model;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;

import java.util.List;

public final class BdtResult {
    private List<BDTItem> bdtList;
    private boolean cached;
    private String errorMessage;

    public static BdtResult ofList(List<BDTItem> list) {
        return new BdtResult(list, false, null);
    }

    public static BdtResult ofError(String message) {
        return new BdtResult(null, false, message);
    }

    public BdtResult() {}

    public List<BDTItem> getBdtList() {
        return bdtList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The presence checks look only at null, so an empty list still counts as a list.
     */
    public boolean hasList() {
        return bdtList != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isCached() {
        return cached;
    }

    public BdtResult(List<BDTItem> bdtList, boolean cached, String errorMessage) {
        this.bdtList = bdtList;
        this.cached = cached;
        this.errorMessage = errorMessage;
    }
}
