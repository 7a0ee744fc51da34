/*
 * Final-field snapshot of banner loading: success carries data, error carries a message, and
 * loading sets only the progress flag; hasData and hasMessage test for null, so success(null)
 * reports no data.
 */
package banner;

import id.go.evrazo.smartcity.jaki.beranda.banner.model.BerandaBanner;

public final class BerandaBannerState {
    private final BerandaBanner data;
    private final boolean progress;
    private final String message;

    /**
     * Public, so callers may build combinations the factories never produce, such as data together
     * with a message.
     */
    public BerandaBannerState(BerandaBanner data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static BerandaBannerState success(BerandaBanner data) {
        return new BerandaBannerState(data, false, null);
    }

    public static BerandaBannerState error(String message) {
        return new BerandaBannerState(null, false, message);
    }

    public static BerandaBannerState loading() {
        return new BerandaBannerState(null, true, null);
    }

    public BerandaBanner getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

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
