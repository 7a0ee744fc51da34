/*
 * Holds two LiveData streams for the calviza screens, one for a list of Kpdj items and one for a
 * single Kpdj. Each load method skips the request when its stream already shows progress.
 * Otherwise it posts a loading state and replaces it with success or error when the repository
 * callback fires. The family-based calls also store the family's identifiers in fields before
 * forwarding them to the repository.
 */
package calviza;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.oblelia.result.KpdjItemList;
import app.oblelia.result.KpdjItemsResult;
import app.oblelia.result.KpdjResult;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.Kpdj;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;

import kpdj.KpdjRepository;
import kpdj.KpdjRepositoryImpl;

public class KpdjViewModel extends AndroidViewModel implements CalvizaContract {

    private final KpdjRepository repository;

    private final MutableLiveData<KpdjItemsResult> calvizaState;
    private final MutableLiveData<KpdjResult> kpdjState;

    // family identifiers remembered from the last request
    private String nik;
    private String name;
    private String periode;

    public KpdjViewModel(Application application) {
        this(application, new KpdjRepositoryImpl(application));
    }

    /**
     * Lets a caller pass its own repository, while the one-argument constructor uses
     * KpdjRepositoryImpl.
     */
    public KpdjViewModel(Application application, KpdjRepository repository) {
        super(application);
        this.repository = repository;

        calvizaState = new MutableLiveData<>();
        kpdjState = new MutableLiveData<>();
    }

    @Override
    public void loadCalvizaData() {
        KpdjItemsResult currentState = calvizaState.getValue();

        // A call made while the stream shows progress returns without fetching; it is not queued.
        if (currentState != null && currentState.isProgress()) {
            return;
        }
        calvizaState.setValue(KpdjItemsResult.loading());

        repository.fetchList(new Callback<KpdjItemList>() {
            @Override
            public void onSuccess(KpdjItemList data) {
                // LiveData.setValue only works on the main thread, so the repository callbacks
                // must arrive there.
                calvizaState.setValue(KpdjItemsResult.success(data));
            }

            @Override
            public void onError(String message) {
                calvizaState.setValue(KpdjItemsResult.error(message));
            }
        });
    }

    @Override
    public LiveData<KpdjItemsResult> getCalvizaState() {
        return calvizaState;
    }

    /**
     * Shares calvizaState with loadCalvizaData, so while either call is in progress it blocks the
     * other.
     */
    @Override
    public void loadCalvizaForFamily(FamilyInfo family) {
        KpdjItemsResult currentState = calvizaState.getValue();

        // The identifiers are stored before the progress check, so even a skipped call replaces
        // those kept from the previous request.
        this.nik = family.getNik();
        this.name = family.getKk();
        this.periode = family.getName();

        if (currentState != null && currentState.isProgress()) {
            return;
        }
        calvizaState.setValue(KpdjItemsResult.loading());

        // Passes the stored fields in the order nik, name, periode.
        repository.searchList(this.nik, this.name, this.periode, new Callback<KpdjItemList>() {
            @Override
            public void onSuccess(KpdjItemList data) {
                calvizaState.setValue(KpdjItemsResult.success(data));
            }

            @Override
            public void onError(String message) {
                calvizaState.setValue(KpdjItemsResult.error(message));
            }
        });
    }

    @Override
    public void loadKpdjForFamily(KpdjItem item, FamilyInfo family) {
        KpdjResult currentState = kpdjState.getValue();

        this.nik = family.getNik();
        this.name = family.getKk();
        this.periode = family.getName();

        // loadKpdj shares kpdjState, so a pending detail fetch also blocks this submission, and
        // the reverse.
        if (currentState != null && currentState.isProgress()) {
            return;
        }
        kpdjState.setValue(KpdjResult.loading());

        repository.submitKpdj(item, this.nik, this.name, this.periode, new Callback<Kpdj>() {
            @Override
            public void onSuccess(Kpdj data) {
                kpdjState.setValue(KpdjResult.success(data));
            }

            @Override
            public void onError(String message) {
                kpdjState.setValue(KpdjResult.error(message));
            }
        });
    }

    /**
     * Unlike loadKpdjForFamily, this leaves the stored family identifiers untouched.
     */
    @Override
    public void loadKpdj(KpdjItem item) {
        KpdjResult currentState = kpdjState.getValue();

        if (currentState != null && currentState.isProgress()) {
            return;
        }
        kpdjState.setValue(KpdjResult.loading());

        repository.fetchDetail(item, new Callback<Kpdj>() {
            @Override
            public void onSuccess(Kpdj data) {
                kpdjState.setValue(KpdjResult.success(data));
            }

            @Override
            public void onError(String message) {
                kpdjState.setValue(KpdjResult.error(message));
            }
        });
    }

    @Override
    public LiveData<KpdjResult> getKpdjState() {
        return kpdjState;
    }
}
