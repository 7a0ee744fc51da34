/*
 * Immutable load state for the goals menu: a progress flag, an optional menu goals list and an
 * optional error message. The success, error and loading factories each set one of the three.
 * There is no idle factory, so the initial state is whatever the observer receives before the
 * first factory value.
 */
package app.goals;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoalsList;

public final class MenuGoalsState {

    private final boolean progress;
    private final String message;
    private final MenuGoalsList data;

    /**
     * Takes data first, then progress, then message; swapping the two nullable arguments would
     * still compile only if the types allowed it, so follow this order.
     */
    public MenuGoalsState(MenuGoalsList data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public MenuGoalsList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static MenuGoalsState success(MenuGoalsList data) {
        return new MenuGoalsState(data, false, null);
    }

    public static MenuGoalsState error(String message) {
        return new MenuGoalsState(null, false, message);
    }

    public static MenuGoalsState loading() {
        return new MenuGoalsState(null, true, null);
    }

    /**
     * Only a null check; an empty list still counts as having data.
     */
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
