/*
 * Exposes the goals menu state as LiveData, plus a way to reload it.
 */
package app.beranda.goals;

import androidx.lifecycle.LiveData;

import app.goals.MenuGoalsState;

public interface GoalsContract {
    LiveData<MenuGoalsState> observeGoals();

    void refreshGoals();
}
