/*
 * Loads a Pkb detail through a PkbRepository and puts each stage into one LiveData as a
 * PkbDetailResource. Loading comes first, then error, not-found or success from the repository
 * callback. fetchDetail starts a load only while the LiveData has never held a value.
 * requestDetail skips a call while the current value is still loading.
 */
package app.pkb;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.pajak.pkb.model.PkbDetail;

import app.pkb2.PkbCallback;
import app.pkb2.PkbRepository;
import app.pkb2.PkbRepositoryImpl;
import app.pkb.detail.PkbDetailResource;

public class PkbViewModel extends AndroidViewModel implements PkbDataSource {

    private final Application application;
    private final PkbRepository repository;
    private MutableLiveData<PkbDetailResource> result;

    public PkbViewModel(Application application) {
        this(application, new PkbRepositoryImpl(application));
    }

    /**
     * Lets a caller supply the repository; the one-argument constructor uses PkbRepositoryImpl.
     */
    public PkbViewModel(Application application,
                        PkbRepository repository) {
        super(application);
        this.application = application;
        this.repository = repository;
        result = new MutableLiveData<>();
    }

    /**
     * True only while the current value is a loading resource. An error, not-found or success
     * value lets requestDetail run again.
     */
    private boolean hasLoadedData() {
        PkbDetailResource detailResource = result.getValue();
        return detailResource != null && detailResource.isLoading();
    }

    @Override
    public LiveData<PkbDetailResource> getResult() {
        return result;
    }

    public void requestDetail(String nopol, String noUrut) {
        if (hasLoadedData()) {
            return;
        }
        // setValue is allowed only on the main thread, and there it makes loading visible to the
        // guard at once; on other threads postValue hands the value to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            result.setValue(PkbDetailResource.loading());
        } else {
            result.postValue(PkbDetailResource.loading());
        }
        // Every callback uses postValue, so the result is delivered on the main thread whichever
        // thread the repository calls back on.
        repository.fetch(nopol, noUrut, new PkbCallback() {

            @Override
            public void onError(String message) {
                result.postValue(PkbDetailResource.error(message));
            }

            @Override
            public void onEmpty() {
                result.postValue(PkbDetailResource.detailNotFound());
            }

            @Override
            public void onSuccess(PkbDetail detail) {
                result.postValue(PkbDetailResource.success(detail));
            }
        });
    }

    @Override
    public void fetchDetail(String nopol, String noUrut) {
        // Once any value is set, even an error, later calls do nothing; a new load then has to go
        // through requestDetail.
        if (result.getValue() == null) {
            requestDetail(nopol, noUrut);
        }
    }
}
