/*
 * Loads two tax type lists, a general one and a regional one, each through its own repository call
 * into its own LiveData. The first successful result of each list is cached in memory, and later
 * loads republish it without a request. A call made while a load is in progress is dropped. The
 * selected tax type is a plain field set and read by callers.
 */
package app.tax.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.repository.TaxTypeCallbackApi;
import app.payment.repository.TaxTypeRepositoryImpl;
import app.regional.TaxTypesState;
import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.List;

public class TaxTypeViewModelImpl extends AndroidViewModel implements TaxTypeViewModel {

    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(TaxTypeViewModelImpl.class);

    private final TaxTypeCallbackApi repository;
    private final MutableLiveData<TaxTypesState> regionalTaxTypesState;
    private final MutableLiveData<TaxTypesState> taxTypesState;
    /**
     * Set only through setSelectedTaxType; it is null until set and is not used by the loads.
     */
    private TaxType selectedTaxType;

    /**
     * Null until the first successful fetch; an error leaves it null, so the next load tries the
     * repository again.
     */
    private List<TaxType> regionalTaxTypes;
    private List<TaxType> taxTypes;

    public TaxTypeViewModelImpl(Application application) {
        this(application, new TaxTypeRepositoryImpl(application));
    }

    public TaxTypeViewModelImpl(Application application, TaxTypeCallbackApi repository) {
        super(application);
        this.repository = repository;
        this.regionalTaxTypesState = new MutableLiveData<>();
        this.taxTypesState = new MutableLiveData<>();
    }

    @Override
    public void loadTaxTypes() {
        // The cache is checked before the loading guard, so once a list is cached every call posts
        // a success state again.
        if (taxTypes != null) {
            taxTypesState.postValue(TaxTypesState.success(taxTypes));
            return;
        }

        TaxTypesState state = taxTypesState.getValue();
        if (state != null && state.isLoading()) {
            // Prevent duplicates request
            return;
        }

        // setValue must run on the main thread; it marks the state loading at once for the
        // duplicate check.
        taxTypesState.setValue(TaxTypesState.loading());
        repository.fetchTaxTypes(new ListCallback<TaxType>() {
            @Override
            public void onSuccess(List<TaxType> result) {
                taxTypes = result;
                taxTypesState.postValue(TaxTypesState.success(result));
            }

            @Override
            public void onError(String message) {
                taxTypesState.postValue(TaxTypesState.error(message));
            }
        });
    }

    @Override
    public LiveData<TaxTypesState> getRegionalTaxTypes() {
        return regionalTaxTypesState;
    }

    @Override
    public LiveData<TaxTypesState> getTaxTypes() {
        return taxTypesState;
    }

    @Override
    public TaxType getSelectedTaxType() {
        return selectedTaxType;
    }

    @Override
    public void loadRegionalTaxTypes() {
        // Same flow as loadTaxTypes, but for the regional list, which comes from fetchTaxTypesAlt.
        if (regionalTaxTypes != null) {
            regionalTaxTypesState.postValue(TaxTypesState.success(regionalTaxTypes));
            return;
        }

        TaxTypesState state = regionalTaxTypesState.getValue();
        if (state != null && state.isLoading()) {
            // Prevent duplicates request
            return;
        }

        regionalTaxTypesState.setValue(TaxTypesState.loading());
        repository.fetchTaxTypesAlt(new ListCallback<TaxType>() {
            @Override
            public void onSuccess(List<TaxType> data) {
                regionalTaxTypes = data;
                regionalTaxTypesState.postValue(TaxTypesState.success(data));
            }

            @Override
            public void onError(String message) {
                regionalTaxTypesState.postValue(TaxTypesState.error(message));
            }
        });
    }

    @Override
    public void setSelectedTaxType(TaxType taxType) {
        this.selectedTaxType = taxType;
    }

}
