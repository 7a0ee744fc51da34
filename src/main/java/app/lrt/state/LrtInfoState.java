package app.lrt.state;

import id.go.evrazo.smartcity.transport.lrt.model.LrtInfo;

/**
 * State of the LRT info load. Loading carries only the flag, an error only its message and a success only its data.
 */
public class LrtInfoState {
    private final LrtInfo data;
    private final boolean loading;
    private final String message;

    public LrtInfoState(LrtInfo data, boolean loading, String message) {
        this.data = data;
        this.loading = loading;
        this.message = message;
    }

    public static LrtInfoState loading() {
        return new LrtInfoState(null, true, null);
    }

    public static LrtInfoState error(String message) {
        return new LrtInfoState(null, false, message);
    }

    public static LrtInfoState success(LrtInfo data) {
        return new LrtInfoState(data, false, null);
    }

    public LrtInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return message != null;
    }
}
