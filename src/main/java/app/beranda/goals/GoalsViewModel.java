/*
 * Keeps one MutableLiveData of MenuGoalsState and fills it from a MenuCallbacks source, which is
 * MenuLoader by default. Each load posts loading first, then error or success when the callback
 * fires. observeGoals starts a load only while no value is set, and refreshGoals always starts
 * one.
 */
package app.beranda.goals;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoalsList;

import app.service.Callback;
import app.beranda.menu3.MenuCallbacks;
import app.beranda.menu3.MenuLoader;
import app.goals.MenuGoalsState;

public class GoalsViewModel extends AndroidViewModel implements GoalsContract {
    private final MenuCallbacks repository;
    private final MutableLiveData<MenuGoalsState> goalsLiveData;

    public GoalsViewModel(Application application) {
        this(application,  new MenuLoader(application));
    }

    private void loadGoals() {
        // This is posted, not set, so getValue stays null until the main thread runs the post.
        // Because observeGoals checks getValue, each call in that window starts its own load.
        goalsLiveData.postValue(MenuGoalsState.loading());
        repository.fetchGoals(new Callback<MenuGoalsList>() {
            @Override
            public void onError(String message) {
                goalsLiveData.postValue(MenuGoalsState.error(message));
            }

            @Override
            public void onSuccess(MenuGoalsList data) {
                goalsLiveData.postValue(MenuGoalsState.success(data));
            }
        });
    }

    @Override
    public LiveData<MenuGoalsState> observeGoals() {
        if (goalsLiveData.getValue() == null) {
            loadGoals();
        }

        return goalsLiveData;
    }

    @Override
    public void refreshGoals() {
        loadGoals();
    }

    public GoalsViewModel(Application application, MenuCallbacks repository) {
        super(application);
        this.repository = repository;
        goalsLiveData = new MutableLiveData<>();
    }
}
