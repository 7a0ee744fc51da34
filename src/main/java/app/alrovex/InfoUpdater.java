/*
 * Static hook through which InfoFragment passes each observed progress state.
 */
package app.alrovex;

import state.ProgressState;

public final class InfoUpdater {

    public static void applyInfo(InfoView view, ProgressState state) {
    }

}
