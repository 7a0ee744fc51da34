/*
 * Loads a taxpayer profile from ProfileRepository and exposes it as TaxpayerResult LiveData.
 * getTaxState itself starts the work: it sets a cached profile as success, or else calls fetchTax.
 * fetchTax posts loading, then success, caching the profile, or error. Until a profile is cached,
 * each getTaxState call starts another request.
 */
package viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.TaxpayerProfile;
import app.data.TaxpayerResult;
import app.profile.data.ProfileRepository;
import app.profile.data.ProfileRepositoryImpl;
import app.service.Callback;

public class TaxViewModel extends AndroidViewModel implements TaxContract {

    private final ProfileRepository repository;

    private final MutableLiveData<TaxpayerResult> taxState;
    private TaxpayerProfile cachedTax;

    public TaxViewModel(Application application) {
        this(application, new ProfileRepositoryImpl(application));
    }

    public TaxViewModel(Application application,
                        ProfileRepository repository) {
        super(application);
        this.repository = repository;

        taxState = new MutableLiveData<>();
    }

    @Override
    public LiveData<TaxpayerResult> getTaxState() {
        if (cachedTax != null) {
            TaxpayerResult success = TaxpayerResult.success(cachedTax);
            // setValue is synchronous and allowed by LiveData only on the main thread, so
            // getTaxState must be called there once a profile is cached.
            taxState.setValue(success);
        } else {
            fetchTax();
        }
        return taxState;
    }

    public void fetchTax() {
        taxState.postValue(TaxpayerResult.loading());
        repository.loadProfile(new Callback<TaxpayerProfile>() {
            @Override
            public void onSuccess(TaxpayerProfile profile) {
                // Cached before posting, so later getTaxState calls reuse it. An error leaves the
                // cache null, so the next getTaxState fetches again.
                cachedTax = profile;
                taxState.postValue(TaxpayerResult.success(profile));
            }

            @Override
            public void onError(String message) {
                taxState.postValue(TaxpayerResult.error(message));
            }

        });
    }

}
