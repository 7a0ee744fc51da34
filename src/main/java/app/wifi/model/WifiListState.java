/*
 * Immutable state for a location list, built by three factories: loading, a loaded
 * WifiLocationList, or an error message.
 */
package app.wifi.model;

import androidx.core.util.Consumer;

public class WifiListState {

    private final WifiLocationList wifiList;

    private final boolean progress;

    private final String errorMessage;

    public WifiListState(WifiLocationList wifiList, boolean progress, String errorMessage) {
        this.wifiList = wifiList;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static WifiListState error(String message) {
        return new WifiListState(null, false, message);
    }

    public static WifiListState loading() {
        return new WifiListState(null, true, null);
    }

    public static WifiListState success(WifiLocationList list) {
        return new WifiListState(list, false, null);
    }

    /**
     * ifError and ifSuccess run the consumer only when their field is non-null. A loading state
     * triggers neither, so a caller can invoke both unconditionally.
     */
    public void ifError(Consumer<String> consumer) {
        if (this.errorMessage != null) consumer.accept(this.errorMessage);
    }

    public void ifSuccess(Consumer<WifiLocationList> consumer) {
        if (this.wifiList != null) consumer.accept(this.wifiList);
    }

    public boolean isLoading() {
        return this.progress == true;
    }

}
