/*
 * Immutable result of loading a MenuCategoryList, built by the factories as data only, message
 * only, or progress only, and read through hasData, hasMessage and isProgress. The public
 * constructor accepts any other combination too.
 */
package app.beranda.state;

import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategoryList;

public final class MenuCategoryState {
    private final MenuCategoryList data;
    private final boolean progress;
    private final String message;

    public MenuCategoryState(MenuCategoryList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static MenuCategoryState success(MenuCategoryList category) {
        return new MenuCategoryState(category, false, null);
    }

    /**
     * error(null) gives a state with no data, no message and no progress, so every check returns
     * false.
     */
    public static MenuCategoryState error(String message) {
        return new MenuCategoryState(null, false, message);
    }

    public static MenuCategoryState loading() {
        return new MenuCategoryState(null, true, null);
    }

    public MenuCategoryList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasData(){
        return data != null;
    }

    public boolean hasMessage(){
        return message != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
