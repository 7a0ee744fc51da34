/*
 * Lets the ViewModelProvider build a badge detail view model for one badge id, which it holds from
 * construction.
 */
package app.badge.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BadgeDetailViewModelFactory implements ViewModelProvider.Factory {

    private final String badgeId;
    private final Application application;

    public BadgeDetailViewModelFactory(String badgeId, Application application) {
        this.badgeId = badgeId;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted; each call returns a new BadgeDetailViewModelImpl for the
        // same badgeId, cast unchecked to T.
        return (T) new BadgeDetailViewModelImpl(badgeId, application);
    }
}
