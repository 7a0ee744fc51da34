/*
 * Base AndroidViewModel that gives subclasses a ProfileRepository, an AppPreferences store built
 * from the application, and an empty MutableLiveData<Object> for results. The one-argument
 * constructor supplies an AccountService as the repository, and the two-argument one lets a caller
 * pass its own, for example a test double.
 */
package account.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import auth2.AccountService;
import auth2.ProfileRepository;
import account.storage.AppPreferences;

public class BaseViewModel extends AndroidViewModel {

    protected final ProfileRepository repository;
    protected final AppPreferences sessionStore;
    protected final MutableLiveData<Object> resultState;

    public BaseViewModel(Application application) {
        this(application, new AccountService(application));
    }

    public BaseViewModel(Application application, ProfileRepository repository) {
        super(application);
        this.repository = repository;
        this.resultState = new MutableLiveData<>();
        this.sessionStore = AppPreferences.create(application);
    }
}
