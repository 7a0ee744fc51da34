package app.alrovex;

import state.InfoState;

public final class InfoUpdater {

    /**
     * The body is empty, so every state leaves the view unchanged.
     */
    public static void applyInfo(InfoView view, InfoState state) {
    }

}
