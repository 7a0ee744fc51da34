/*
 * Requests tax year information for an object number and year through the payment code repository
 * and publishes loading, success or error as one LiveData. The first successful result is kept in
 * taxObject, and load reuses it instead of asking again.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.AuthCode;
import app.data.AuthCodeResult;
import app.service.Callback;
import app.tax.data.PaymentCodeRepository;
import app.tax.data.PaymentCodeRepositoryImpl;

public class TaxObjectViewModel extends AndroidViewModel implements TaxObjectStore {

    private final MutableLiveData<AuthCodeResult> state;
    private final PaymentCodeRepository repository;

    /**
     * Set only on success, so after an error load requests again.
     */
    private AuthCode taxObject;

    public TaxObjectViewModel(Application application) {
        this(application, new PaymentCodeRepositoryImpl(application));
    }

    public TaxObjectViewModel(Application application,
                              PaymentCodeRepository repository) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    private boolean isLoading() {
        AuthCodeResult result = state.getValue();
        return result != null && result.isLoading();
    }

    @Override
    public LiveData<AuthCodeResult> getState() {
        return state;
    }

    public void fetchTaxObject(String nop, String year) {
        // While a request is in progress, a second call does nothing.
        if (isLoading()) return;
        state.setValue(AuthCodeResult.loading());
        repository.requestTaxYearInfo(nop, year, new Callback<AuthCode>() {
            @Override
            public void onError(String errorMessage) {
                state.postValue(AuthCodeResult.error(errorMessage));
            }

            @Override
            public void onSuccess(AuthCode data) {
                taxObject = data;
                state.postValue(AuthCodeResult.success(data));
            }
        });
    }

    @Override
    public void load(String nop, String year) {
        if (taxObject != null) {
            // The kept result is posted whatever nop and year are passed now. postValue delivers
            // it later on the main thread, not during this call.
            state.postValue(AuthCodeResult.success(taxObject));
        } else {
            fetchTaxObject(nop, year);
        }
    }
}
