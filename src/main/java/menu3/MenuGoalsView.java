/*
 * Callbacks MenuGoalsStateRenderer drives; a screen's renderState passes each state to that
 * renderer.
 */
package menu3;

import app.goals.MenuGoalsState;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoalsList;

public interface MenuGoalsView {
    void showGoals(MenuGoalsList goals);

    void renderState(MenuGoalsState state);
    void showLoading(boolean isProgress);
    void showError(String message);
}
