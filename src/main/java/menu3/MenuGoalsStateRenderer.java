/*
 * Maps one MenuGoalsState onto a MenuGoalsView: progress is always forwarded, while data and
 * message are shown only when present, so a state holding both shows the goals and then the error.
 */
package menu3;

import app.goals.MenuGoalsState;

public final class MenuGoalsStateRenderer {
    public static void render(MenuGoalsView view, MenuGoalsState state) {
        view.showLoading(state.isProgress());
        if (state.hasData()) {
            view.showGoals(state.getData());
        }

        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
