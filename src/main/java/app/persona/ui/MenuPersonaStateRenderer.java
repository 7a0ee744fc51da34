/*
 * Maps a MenuPersonaListResult onto view calls: loading always follows the progress flag, and data
 * and message are each shown when present, possibly both for one result.
 */
package app.persona.ui;

import menu.state.MenuPersonaListResult;

public final class MenuPersonaStateRenderer {

    public static void render(MenuPersonaView view, MenuPersonaListResult result) {
        view.showLoading(result.isProgress());
        if(result.hasData()) {
            view.showMenu(result.getData());
        }
        if(result.hasMessage()) {
            view.showError(result.getMessage());
        }
    }
}
