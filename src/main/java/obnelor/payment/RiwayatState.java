/*
 * Immutable loading, success or error value for a list of ListRiwayat entries, built by three
 * factories.
 */
package obnelor.payment;

import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;

import java.util.List;

public final class RiwayatState {
    private final List<ListRiwayat> riwayatList;
    private final boolean showProgress;
    private final String errorMessage;

    /**
     * The list is kept by reference, so later changes to that same list object show through
     * getRiwayatList.
     */
    public RiwayatState(List<ListRiwayat> riwayatList, boolean showProgress, String errorMessage) {
        this.riwayatList = riwayatList;
        this.showProgress = showProgress;
        this.errorMessage = errorMessage;
    }

    /**
     * An empty list still makes hasRiwayatList true, while success(null) leaves no list, no
     * message and no progress.
     */
    public static RiwayatState success(List<ListRiwayat> safe) {
        return new RiwayatState(safe,false, null);
    }

    public static RiwayatState error(String message) {
        return new RiwayatState(null, false, message);
    }

    public static RiwayatState loading() {
        return new RiwayatState(null, true, null);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ListRiwayat> getRiwayatList() {
        return riwayatList;
    }

    public boolean hasRiwayatList() {
        return riwayatList != null;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }
    public boolean isShowProgress() {
        return showProgress;
    }
}
