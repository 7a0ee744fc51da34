/*
 * Contract exposing observable persona-menu state and a way to reload it.
 */
package app.persona.viewmodel;

import androidx.lifecycle.LiveData;

import menu.state.MenuPersonaListResult;

public interface PersonaMenuContract {

    LiveData<MenuPersonaListResult> getMenuPersonas();

    void refresh();

}
