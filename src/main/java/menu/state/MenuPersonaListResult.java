/*
 * Immutable snapshot of a MenuPersonaList load, in three shapes built by its factories: loading
 * carries only the progress flag, success only data, and error only a message. hasData and
 * hasMessage test for null.
 */
package menu.state;

import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersonaList;

public final class MenuPersonaListResult {
    private final MenuPersonaList data;
    private final boolean progress;
    private final String message;

    /**
     * Being public, it lets callers pair data with a message or with progress, which no factory
     * does.
     */
    public MenuPersonaListResult(MenuPersonaList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static MenuPersonaListResult success(MenuPersonaList source) {
        return new MenuPersonaListResult(source, false, null);
    }

    /**
     * A null message gives a result where hasMessage and hasData are both false.
     */
    public static MenuPersonaListResult error(String message) {
        return new MenuPersonaListResult(null, false, message);
    }

    public static MenuPersonaListResult loading() {
        return new MenuPersonaListResult(null, true, null);
    }


    public MenuPersonaList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
