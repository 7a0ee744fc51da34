/*
 * Immutable wrapper for loading a TjInfo: success stores the object, error the message, loading
 * the progress flag, leaving the other two fields null or false. Consumers branch on isProgress,
 * hasData and hasMessage.
 */
package transport.data2;

import id.go.evrazo.smartcity.transport.tj.model.TjInfo;

public class TjInfoState {

    private final TjInfo data;
    private final boolean progress;
    private final String message;

    /**
     * The public constructor allows states outside the three factory shapes, such as data and a
     * message together.
     */
    public TjInfoState(TjInfo data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static TjInfoState success(TjInfo object) {
        return new TjInfoState(object, false, null);
    }

    public static TjInfoState error(String message) {
        return new TjInfoState(null, false, message);
    }

    public static TjInfoState loading() {
        return new TjInfoState(null, true, null);
    }

    public TjInfo getData() {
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

    public boolean isProgress() {
        return progress;
    }
}
