/*
 * Lets the ViewModelProvider build a badge take view model for one badge id and the Application it
 * holds.
 */
package app.badge.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BadgeTakeViewModelFactory implements ViewModelProvider.Factory {

    private final String badgeId;
    private final Application application;

    public BadgeTakeViewModelFactory(String badgeId, Application application) {
        this.badgeId = badgeId;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; each call returns a new BadgeTakeViewModelImpl, cast unchecked to
        // T.
        return (T) new BadgeTakeViewModelImpl(badgeId, application);
    }
}
