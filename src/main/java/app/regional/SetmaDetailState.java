/*
 * View state for a SetmaDetail load. Each factory fills exactly one of data, progress or message
 * and leaves the others null or false; observers test them with the has and is methods.
 */
package app.regional;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaDetail;

public class SetmaDetailState {

    private final SetmaDetail data;
    private final boolean progress;
    private final String message;

    /**
     * The public constructor accepts any combination, e.g. data together with a message, which no
     * factory produces.
     */
    public SetmaDetailState(SetmaDetail data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static SetmaDetailState success(SetmaDetail data) {
        return new SetmaDetailState(data, false, null);
    }

    public static SetmaDetailState error(String msg) {
        return new SetmaDetailState(null, false, msg);
    }

    public static SetmaDetailState loading() {
        return new SetmaDetailState(null, true, null);
    }

    public SetmaDetail getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only a null check, so success(null) yields hasData false.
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
