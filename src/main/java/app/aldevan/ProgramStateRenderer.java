/*
 * Applies a CalvizaListResult to a CalvizaView: setLoading runs first, then showItems if data
 * exists, then showError if an error exists, so one result can trigger both.
 */
package app.aldevan;

import calviza.result.CalvizaListResult;

public final class ProgramStateRenderer {
    public static void render(CalvizaView calvizaView, CalvizaListResult calvizaListResult) {
        calvizaView.setLoading(calvizaListResult.isProgress());
        if (calvizaListResult.hasData()) {
            calvizaView.showItems(calvizaListResult.getData());
        }

        if (calvizaListResult.hasError()) {
            calvizaView.showError(calvizaListResult.getErrorMessage());
        }
    }
}
