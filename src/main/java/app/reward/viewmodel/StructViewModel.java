/*
 * Holds the state of a struct submission and loads its data through RewardService. It keeps a
 * photo and struct info stored by setters, and handles tax types, the reward period, photo upload
 * and the final submit. Tax types, upload and submit publish loading with setValue and drop a call
 * while their last value is in progress. The period is fetched and then cached: getPeriodState
 * either republishes the cached value or starts loadPeriod, and an atomic flag keeps loadPeriod to
 * one request at a time. Upload and submit send the argument they are given, not the photo or info
 * stored through the setters.
 */
package app.reward.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.reward.RewardService;
import app.reward.RewardServiceImpl;
import app.reward.state.PeriodResult;
import app.reward.state.PhotoUploadResult;
import app.reward.state.SubmitResultState;
import app.reward.state.TaxTypeListResult;
import app.service.Callback;
import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.StructPhotoInfo;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.SubmitResult;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.TaxType;
import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class StructViewModel extends AndroidViewModel implements StructViewModelContract {

    private final RewardService repository;

    private final MutableLiveData<SubmitResultState> submitLiveData;
    private final MutableLiveData<TaxTypeListResult> taxTypesLiveData;
    private final MutableLiveData<PeriodResult> periodLiveData;
    private final MutableLiveData<PhotoUploadResult> uploadLiveData;

    /**
     * Set only by a successful period fetch; until then getPeriod returns null.
     */
    private Period period;
    /**
     * Plain holders for the screen. Neither uploadStructPhoto nor submitStruct reads them.
     */
    private StructInfo structInfo;
    private StructPhotoInfo structPhoto;

    /**
     * Covers the window in which the loading value posted by loadPeriod is not yet visible through
     * getValue, so two quick calls cannot both start a fetch.
     */
    private final AtomicBoolean periodLoading = new AtomicBoolean(false);

    public StructViewModel(@NonNull Application application) {
        // Default wiring uses RewardServiceImpl; the second constructor accepts any RewardService.
        this(application,  new RewardServiceImpl(application));
    }

    public StructViewModel(@NonNull Application application, RewardService repository) {
        super(application);
        this.repository = repository;
        this.submitLiveData = new MutableLiveData<>();
        this.taxTypesLiveData = new MutableLiveData<>();
        this.periodLiveData = new MutableLiveData<>();
        this.uploadLiveData = new MutableLiveData<>();
    }

    @Override
    public void setStructPhoto(StructPhotoInfo photo) {

        this.structPhoto = photo;
    }

    @Override
    public Period getPeriod() {

        return period;
    }

    @Override
    public LiveData<TaxTypeListResult> getTaxTypesState() {
        return taxTypesLiveData;
    }

    @Override
    public LiveData<SubmitResultState> getSubmitState() {
        return submitLiveData;
    }

    @Override
    public LiveData<PhotoUploadResult> getUploadState() {
        return uploadLiveData;
    }

    @Override
    public StructPhotoInfo getStructPhoto() {
        return structPhoto;
    }

    // ---------------- TAX TYPES ----------------

    @Override
    public void loadTaxTypes() {

        // ✅ Prevent duplicate loading
        TaxTypeListResult current = taxTypesLiveData.getValue();
        // The setValue below makes the loading state visible at once, so a second call made right
        // after this one is dropped here.
        if (current != null && current.isProgress()) {
            return;
        }

        taxTypesLiveData.setValue(TaxTypeListResult.loading());

        repository.fetchTaxTypes(new ListCallback<>() {

            @Override
            public void onSuccess(List<TaxType> data) {
                // ✅ Wrap success
                taxTypesLiveData.postValue(TaxTypeListResult.success(data));
            }

            @Override
            public void onError(String error) {
                // ✅ Wrap error
                taxTypesLiveData.postValue(TaxTypeListResult.error(error));
            }
        });
    }

    // ---------------- STRUCT INFO ----------------

    @Override
    public void setStructInfo(StructInfo info) {
        this.structInfo = info;
    }

    // ---------------- PERIOD ----------------

    @Override
    public LiveData<PeriodResult> getPeriodState() {
        if(period!=null){
            // Every call republishes the cached period, so observers receive a success again each
            // time this getter is used.
            periodLiveData.postValue(PeriodResult.success(period));
        }
        else {
            // With no cached period, asking for the state is what starts the fetch.
            loadPeriod();
        }
        return periodLiveData;
    }

    @Override
    public void uploadStructPhoto(StructPhotoInfo photo) {

        // ✅ Prevent duplicate execution
        PhotoUploadResult current = uploadLiveData.getValue();
        // A repeated upload while one is running is ignored. Observers see only the first photo's
        // result.
        if (current != null && current.isProgress()) {
            return;
        }

        uploadLiveData.setValue(PhotoUploadResult.loading());

        repository.uploadStructPhoto(photo, new Callback<UploadedStructPhoto>() {

            @Override
            public void onSuccess(UploadedStructPhoto data) {
                uploadLiveData.postValue(PhotoUploadResult.success(data));
            }

            @Override
            public void onError(String error) {
                uploadLiveData.postValue(PhotoUploadResult.error(error));
            }
        });
    }

    // ---------------- SUBMIT STRUCT ----------------

    @Override
    public void submitStruct(StructInfo info) {

        SubmitResultState current = submitLiveData.getValue();
        if (current != null && current.isProgress()) {
            return;
        }

        submitLiveData.setValue(SubmitResultState.loading());

        // Sends the info passed in, so setStructInfo has no effect on what is submitted.
        repository.submitStruct(info, new Callback<SubmitResult>() {

            @Override
            public void onSuccess(SubmitResult data) {
                submitLiveData.postValue(SubmitResultState.success(data));
            }

            @Override
            public void onError(String error) {
                submitLiveData.postValue(SubmitResultState.error(error));
            }
        });
    }

    @Override
    public StructInfo getStructInfo() {
        return structInfo;
    }

    // ---------------- INTERNAL LOADERS ----------------

    public void loadPeriod() {

        PeriodResult current = periodLiveData.getValue();
        if (current != null && current.isProgress()) {
            return;
        }
        // compareAndSet lets only the first caller through until one of the callbacks clears the
        // flag.
        if (!periodLoading.compareAndSet(false, true)) {
            return;
        }

        periodLiveData.postValue(PeriodResult.loading());

        repository.fetchPeriods(new Callback<Period>() {

            @Override
            public void onSuccess(Period data) {
                // Cached before the flag clears, so the next getPeriodState call finds it.
                period = data;
                periodLoading.set(false);
                periodLiveData.postValue(PeriodResult.success(data));
            }

            @Override
            public void onError(String error) {
                // Clearing the flag on error lets a later call retry, while period stays null.
                periodLoading.set(false);
                periodLiveData.postValue(PeriodResult.error(error));
            }
        });
    }

}
