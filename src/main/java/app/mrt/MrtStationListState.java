/*
 * Immutable state holder for an MrtStationList load. loading() marks only progress, success(list)
 * holds only the data and error(text) holds only the message, so with non-null arguments exactly
 * one of isProgress, hasData and hasMessage is true.
 */
package app.mrt;

public class MrtStationListState {
    private final MrtStationList data;
    private final boolean progress;
    private final String message;


    public MrtStationListState(MrtStationList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public MrtStationList getData() {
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

    /**
     * Passing null data gives a state with no progress, data or message.
     */
    public static MrtStationListState success(MrtStationList data) {
        return new MrtStationListState(data,false,null);
    }

    public static MrtStationListState error(String message) {
        return new MrtStationListState(null,false,message);
    }

    public static MrtStationListState loading() {
        return new MrtStationListState(null,true,null);
    }

}
