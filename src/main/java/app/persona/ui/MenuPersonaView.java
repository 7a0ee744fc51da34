/*
 * View contract driven by MenuPersonaStateRenderer: showState receives a whole result, and the
 * other three methods display its parts.
 */
package app.persona.ui;

import menu.state.MenuPersonaListResult;

import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersonaList;

public interface MenuPersonaView {
    void showState(MenuPersonaListResult result);
    void showLoading(boolean loading);
    void showError(String message);
    void showMenu(MenuPersonaList data);
}
