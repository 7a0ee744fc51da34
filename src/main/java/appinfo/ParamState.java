/*
 * Holds one immutable snapshot of a user-parameter screen: the loaded data, an in-progress flag or
 * an error message. The success, error and loading factories each fill exactly one of the three.
 * The public constructor accepts any mix of them.
 */
package appinfo;

import id.go.evrazo.smartcity.jaki.eregisfaskes.model.UserParam;

public class ParamState {
    private final UserParam data;
    private final boolean progress;
    private final String errorMessage;

    public ParamState(UserParam data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static ParamState success(UserParam data) {
        return new ParamState(data, false, null);
    }

    /**
     * A null message gives a state where hasError() and hasData() are both false and isProgress()
     * is false, which reads as an idle state.
     */
    public static ParamState error(String message) {
        return new ParamState(null, false, message);
    }

    public static ParamState loading() {
        return new ParamState(null, true, null);
    }

    public UserParam getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Presence is tested by null rather than by a flag, so success(null) reports no data.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
