/*
 * Immutable result of loading a Category, built by the factories in one of three shapes: data
 * only, message only, or progress only, tested with hasData, hasMessage and isProgress. The public
 * constructor also allows other mixes.
 */
package app.beranda.state;

import id.go.evrazo.smartcity.jaki.beranda.common.model.Category;

public final class CategoryState {
    private final Category data;
    private final boolean progress;
    private final String message;

    public CategoryState(Category data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static CategoryState success(Category category) {
        return new CategoryState(category, false, null);
    }

    public static CategoryState error(String message) {
        return new CategoryState(null, false, message);
    }

    public static CategoryState loading() {
        return new CategoryState(null, true, null);
    }

    public Category getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * success(null) yields a state with neither data nor message.
     */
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
