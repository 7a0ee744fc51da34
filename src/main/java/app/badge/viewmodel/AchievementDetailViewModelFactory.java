/*
 * Supplies the ViewModelProvider with a verification view model bound to one achievement parameter
 * and the Application. It keeps both values passed in at construction and hands them to every
 * instance it creates.
 */
package app.badge.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import id.go.evrazo.smartcity.jaki.gamifikasi.model.AchievementDetailParam;

public class AchievementDetailViewModelFactory implements ViewModelProvider.Factory {

    private final AchievementDetailParam achievementParam;
    private final Application application;

    public AchievementDetailViewModelFactory(AchievementDetailParam achievementParam,
                                             Application application) {
        this.achievementParam = achievementParam;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored and a VerificationViewModelImpl is always built; the unchecked
        // cast is erased, so a caller asking for an incompatible class gets a ClassCastException
        // at its own assignment.
        return (T) new VerificationViewModelImpl(achievementParam, application);
    }
}
