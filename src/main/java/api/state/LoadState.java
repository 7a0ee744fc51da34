/*
 * Immutable holder for one loading outcome: a grid menu list, an in-progress flag and a message,
 * each read through getters and has-checks. Each of the three factories sets only one of these,
 * while the public constructor accepts any mix.
 */
package api.state;

import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenuList;

public final class LoadState {
    private final GridMenuList data;
    private final boolean progress;
    private final String message;

    public LoadState(GridMenuList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static LoadState success(GridMenuList data) {
        return new LoadState(data, false, null);
    }

    public static LoadState error(String message) {
        return new LoadState(null, false, message);
    }

    public static LoadState loading() {
        return new LoadState(null, true, null);
    }

    public GridMenuList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * hasData and hasMessage only test for null, so success(null) yields a state that reports no
     * data.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isLoading() {
        return progress;
    }
}
