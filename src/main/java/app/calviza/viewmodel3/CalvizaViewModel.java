/*
 * Runs the four load actions against a KljRepository and publishes each outcome through one of two
 * LiveData holders. Family-list loads write familyState, and KLJ loads write kljState. Each action
 * first stores a loading value synchronously. The repository callback then posts either an error
 * or a success. Because loadFamily and loadFamilies share familyState, a pending load of either
 * kind blocks the other. The same holds for loadKljForFamily and loadKljItem on kljState.
 */
package app.calviza.viewmodel3;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.klj.KljListData;
import app.klj.KljListResult;
import app.klj.KljResult;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.Klj;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;

import app.service.Callback;

import data.klj.KljRepository;
import data.klj.KljRepositoryImpl;

public class CalvizaViewModel extends AndroidViewModel implements CalvizaActions {

    private final KljRepository repository;

    private final MutableLiveData<KljListResult> familyState;
    private final MutableLiveData<KljResult> kljState;

    /**
     * Builds the repository from the application and delegates to the two-argument constructor.
     */
    public CalvizaViewModel(@NonNull Application application) {
        this(application, new KljRepositoryImpl(application));
    }

    /**
     * Both holders start empty, so getValue returns null until the first load; the in-progress
     * checks treat null as not busy.
     */
    public CalvizaViewModel(@NonNull Application application, @NonNull KljRepository repository) {
        super(application);

        this.repository = repository;
        this.familyState = new MutableLiveData<KljListResult>();
        this.kljState = new MutableLiveData<KljResult>();
    }

    // Each load is skipped while a previous request of the same kind is still in progress.
    @Override
    public void loadFamily(@NonNull final FamilyInfo family) {
        // Only a stored loading value blocks. A finished error or success from an earlier call
        // lets a new load start and be replaced.
        KljListResult response = familyState.getValue();
        boolean inProgress = response != null && response.isProgress();

        if (!inProgress) {
            // setValue applies at once, so a second call made before the result is blocked.
            familyState.setValue(KljListResult.loading());

            // postValue may be called from any thread and delivers on the main thread, so the
            // callbacks work whichever thread the repository uses.
            repository.fetchKajByFamily(family, new Callback<KljListData>() {
                @Override
                public void onError(@NonNull String message) {
                    // Until a posted value is delivered, getValue still returns loading, so a call
                    // made in that gap is also skipped.
                    familyState.postValue(KljListResult.error(message));
                }

                @Override
                public void onSuccess(@NonNull KljListData kaj) {
                    familyState.postValue(KljListResult.success(kaj));
                }
            });
        }
    }

    @Override
    public void loadFamilies() {
        // Shares familyState with loadFamily, so an unfinished family load also makes this call do
        // nothing.
        KljListResult response = familyState.getValue();
        boolean inProgress = response != null && response.isProgress();

        if (!inProgress) {
            familyState.setValue(KljListResult.loading());

            repository.fetchAllKaj(new Callback<KljListData>() {
                @Override
                public void onError(@NonNull String message) {
                    familyState.postValue(KljListResult.error(message));
                }

                @Override
                public void onSuccess(@NonNull KljListData kaj) {
                    familyState.postValue(KljListResult.success(kaj));
                }
            });
        }
    }

    @Override
    public void loadKljForFamily(@NonNull final FamilyInfo family, @NonNull final KljItem item) {
        // Guarded by kljState, which loadKljItem also uses; whichever starts first blocks the
        // other until its result is delivered.
        KljResult response = kljState.getValue();
        boolean inProgress = response != null && response.isProgress();

        if (!inProgress) {
            kljState.setValue(KljResult.loading());

            // On success, the Klj returned by the submission replaces the loading value.
            repository.submitKlj(family, item, new Callback<Klj>() {
                @Override
                public void onError(@NonNull String message) {
                    kljState.postValue(KljResult.error(message));
                }

                @Override
                public void onSuccess(@NonNull Klj klj) {
                    kljState.postValue(KljResult.success(klj));
                }
            });
        }
    }

    @Override
    public void loadKljItem(@NonNull final KljItem item) {
        KljResult response = kljState.getValue();
        boolean inProgress = response != null && response.isProgress();

        if (!inProgress) {
            kljState.setValue(KljResult.loading());

            // Fetches one item's detail; the result lands in the same kljState as a submission.
            repository.fetchKljDetail(item, new Callback<Klj>() {
                @Override
                public void onError(@NonNull String message) {
                    kljState.postValue(KljResult.error(message));
                }

                @Override
                public void onSuccess(@NonNull Klj klj) {
                    kljState.postValue(KljResult.success(klj));
                }
            });
        }
    }

    @Override
    public @NonNull LiveData<KljListResult> getFamilyState() {
        // Exposed as read-only LiveData so observers cannot set values; the mutable holder stays
        // private.
        return familyState;
    }

    @Override
    public @NonNull LiveData<KljResult> getKljState() {
        return kljState;
    }

}
