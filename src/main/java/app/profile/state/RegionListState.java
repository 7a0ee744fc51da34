/*
 * Immutable state for loading a RegionList: success carries the list, error carries a message, and
 * loading carries only a true progress flag.
 */
package app.profile.state;

import id.go.evrazo.smartcity.jaki.zenraren.model.RegionList;

public final class RegionListState {
    private final RegionList data;
    private final boolean progress;
    private final String message;

    public RegionListState(RegionList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static RegionListState success(RegionList list) {
        return new RegionListState(list, false, null);
    }

    public static RegionListState error(String message) {
        return new RegionListState(null, false, message);
    }

    public static RegionListState loading() {
        return new RegionListState(null, true, null);
    }

    public RegionList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * success(null) still reports no data, because only the stored reference is checked.
     */
    public boolean hasData() {
        return data != null;
    }

    /**
     * Mirrors hasData for the message; a loading state answers false to both.
     */
    public boolean hasMessage() {
        return message != null;
    }

    public boolean getProgress() {
        return progress;
    }
}
