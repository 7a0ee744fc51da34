package app.regional;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;

/**
 * View state for a SkpdDetail load, produced by one of three factories. loading gives progress
 * true with no data or message, error gives a message only, and success gives data only.
 */
public class SkpdDetailState {

    private final SkpdDetail data;
    private final boolean progress;
    private final String message;

    /**
     * Direct construction can set several parts at once, unlike the factories.
     */
    public SkpdDetailState(SkpdDetail data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static SkpdDetailState success(SkpdDetail data) {
        return new SkpdDetailState(data, false, null);
    }

    public static SkpdDetailState error(String msg) {
        return new SkpdDetailState(null, false, msg);
    }

    public static SkpdDetailState loading() {
        return new SkpdDetailState(null, true, null);
    }

    public SkpdDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * success(null) makes this false while isLoading is also false.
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
