/*
 * Immutable view state for loading an MrtRouteList. The three factories give exclusive shapes:
 * loading() has progress true and nothing else, success(data) carries only the list and
 * error(message) carries only the text, so a consumer can branch on isProgress, hasData and
 * hasMessage.
 */
package app.mrt;

import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteList;

public class MrtRouteListState {
    private final MrtRouteList data;
    private final boolean progress;
    private final String message;


    public MrtRouteListState(MrtRouteList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public MrtRouteList getData() {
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

    public static MrtRouteListState success(MrtRouteList data) {
        return new MrtRouteListState(data,false,null);
    }

    /**
     * A null message passed here yields a state for which all three checks are false.
     */
    public static MrtRouteListState error(String message) {
        return new MrtRouteListState(null,false,message);
    }

    public static MrtRouteListState loading() {
        return new MrtRouteListState(null,true,null);
    }

}
