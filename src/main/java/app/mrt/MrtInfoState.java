/*
 * Immutable snapshot of an MrtInfo load for the UI, in one of three shapes built by the factories:
 * loading sets only progress, success sets only data, and error sets only the message; hasData and
 * hasMessage test those fields for null.
 */
package app.mrt;

import id.go.evrazo.smartcity.transport.mrt.model.MrtInfo;

public class MrtInfoState {
    private final MrtInfo data;
    private final boolean progress;
    private final String message;


    /**
     * Called directly, the constructor allows combinations that the factories never produce.
     */
    public MrtInfoState(MrtInfo data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public MrtInfo getData() {
        return data;
    }

    public boolean hasData() {
        return data != null;
    }

    public String getMessage() {
        return message;
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public static MrtInfoState success(MrtInfo data) {
        return new MrtInfoState(data,false,null);
    }

    public static MrtInfoState error(String message) {
        return new MrtInfoState(null,false,message);
    }

    public static MrtInfoState loading() {
        return new MrtInfoState(null,true,null);
    }

}
