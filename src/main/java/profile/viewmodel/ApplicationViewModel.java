/*
 * An AndroidViewModel that keeps the Application it was built with and implements
 * ApplicationViewModelContract, declaring no methods of its own.
 */
package profile.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class ApplicationViewModel extends AndroidViewModel implements ApplicationViewModelContract {
    private final Application application;

    public ApplicationViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }
}
