/*
 * Implements SetmaViewModel on top of a SetmaRepository, putting a loading state and then a
 * success or error state into each operation's LiveData. Interest and detail loads use request
 * counters so that only the latest request's callback publishes. Detail results are cached by
 * period and tax type code for the life of the view model. The payment code load only ignores
 * calls made while one is already in progress.
 */
package app.tax.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.repository.SetmaRepository;
import app.payment.repository.SetmaRepositoryImpl;
import app.payment.state.CodeResource;
import app.regional.SetmaBunga;
import app.regional.SetmaBungaState;
import app.regional.SetmaDetailState;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SetmaDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SetmaViewModelImpl extends AndroidViewModel implements SetmaViewModel {

    private final SetmaRepository repository;
    /**
     * A single instance created in the constructor and returned by getSetmaConfig; loadSetmaConfig
     * works on its argument, not on this field.
     */
    private final SetmaConfig setmaConfig;
    private final MutableLiveData<SetmaBungaState> setmaConfigState;
    private final MutableLiveData<SetmaDetailState> setmaDetailState;
    private final MutableLiveData<CodeResource> paymentCodeState;

    /**
     * Keyed by buildDetailKey; it is filled on every successful fetch, including results that are
     * no longer the latest, and it is never cleared.
     */
    private final Map<String, SetmaDetail> detailCache;

    /**
     * Each new request, and each shortcut that bypasses the repository, increments the counter; a
     * callback publishes only if its captured id still equals the current value.
     */
    private final AtomicInteger interestRequestId;
    private final AtomicInteger detailRequestId;
    /**
     * The key of the detail fetch in flight; it is set to null when a cached result is served.
     */
    private String loadingDetailKey;

    public SetmaViewModelImpl(Application application) {
        this(application, new SetmaRepositoryImpl(application));
    }

    public SetmaViewModelImpl(Application application, SetmaRepository repository) {
        super(application);
        this.repository = repository;
        this.setmaDetailState = new MutableLiveData<>();
        this.setmaConfigState = new MutableLiveData<>();
        this.paymentCodeState = new MutableLiveData<>();
        this.detailCache = new HashMap<>();
        this.setmaConfig = new SetmaConfig();
        this.interestRequestId = new AtomicInteger();
        this.detailRequestId = new AtomicInteger();
    }

    @Override
    public SetmaConfig getSetmaConfig() {
        return setmaConfig;
    }

    @Override
    public LiveData<SetmaBungaState> getSetmaConfigState() {
        return setmaConfigState;
    }

    @Override
    public void loadSetmaConfig(SetmaConfig setmaConfig) {
        // An inactive setma value needs no interest request. The state becomes success with
        // SetmaBunga.ZERO and the result of any request in flight is ignored.
        if (!setmaConfig.getSetmaValue().isUseBunga()) {
            // Incrementing here makes the captured id of any interest request still in flight
            // stale, so its callback is dropped.
            interestRequestId.incrementAndGet();
            setmaConfigState.postValue(SetmaBungaState.success(SetmaBunga.ZERO));
        } else {
            SetmaBungaState bungaState = setmaConfigState.getValue();
            // The check ignores which config is requested, so a call with a different config while
            // one is loading is also dropped.
            if (bungaState != null && bungaState.isLoading()) {
                // Prevent duplicates request
                return;
            }

            final int requestId = interestRequestId.incrementAndGet();
            // setValue updates synchronously and must be called on the main thread; the loading
            // state is then visible at once to the duplicate check above.
            setmaConfigState.setValue(SetmaBungaState.loading());
            repository.requestInterest(setmaConfig, new Callback<SetmaBunga>() {
                @Override
                public void onSuccess(SetmaBunga setmaBunga) {
                    // E.g. request 1 is pending when an inactive value bumps the counter to 2;
                    // when request 1 succeeds, 1 != 2 and its result is dropped.
                    if (requestId == interestRequestId.get()) {
                        setmaConfigState.postValue(SetmaBungaState.success(setmaBunga));
                    }
                }

                @Override
                public void onError(String message) {
                    if (requestId == interestRequestId.get()) {
                        setmaConfigState.postValue(SetmaBungaState.error(message));
                    }
                }
            });
        }
    }

    @Override
    public LiveData<SetmaDetailState> getSetmaDetailState() {
        return setmaDetailState;
    }

    @Override
    public void loadSetmaDetail(final String taxPeriod, final TaxType taxType) {
        // Here the loading check comes before the cache lookup. While the same detail is loading,
        // a repeated call is ignored.
        final String key = buildDetailKey(taxPeriod, taxType);
        SetmaDetailState state = setmaDetailState.getValue();
        if (state != null && state.isLoading() && key.equals(loadingDetailKey)) {
            return;
        }

        // A cache hit also bumps the counter, so a fetch still in flight for another key cannot
        // overwrite this result later.
        SetmaDetail setmaDetail = detailCache.get(buildDetailKey(taxPeriod, taxType));
        if (setmaDetail != null) {
            detailRequestId.incrementAndGet();
            loadingDetailKey = null;
            setmaDetailState.postValue(SetmaDetailState.success(setmaDetail));
            return;
        }

        // A call for a different key while another is loading gets here and supersedes that fetch.
        final int requestId = detailRequestId.incrementAndGet();
        loadingDetailKey = key;
        // Posted rather than set, so the stored state changes only when the main thread handles
        // the post.
        setmaDetailState.postValue(SetmaDetailState.loading());
        repository.fetchSetmaDetail(taxPeriod, taxType, new Callback<SetmaDetail>() {
            @Override
            public void onSuccess(SetmaDetail data) {
                // Cached before the id check, so a superseded result can still serve later calls
                // for its key.
                detailCache.put(buildDetailKey(taxPeriod, taxType), data);
                if (requestId == detailRequestId.get()) {
                    setmaDetailState.postValue(SetmaDetailState.success(data));
                }
            }

            @Override
            public void onError(String message) {
                if (requestId == detailRequestId.get()) {
                    setmaDetailState.postValue(SetmaDetailState.error(message));
                }
            }
        });
    }

    @Override
    public LiveData<CodeResource> getPaymentCodeState() {
        return paymentCodeState;
    }

    @Override
    public void loadPaymentCode(final SetmaConfig config) {
        // Only calls made while a request is in progress are ignored; there is no request id, so
        // every callback publishes its result.
        CodeResource state = paymentCodeState.getValue();
        if (state != null && state.isProgress()) {
            return;
        }

        paymentCodeState.setValue(CodeResource.loading());
        repository.requestPaymentCode(config, new Callback<PaymentCode>() {
            @Override
            public void onSuccess(PaymentCode code) {
                paymentCodeState.postValue(CodeResource.success(code));
            }

            @Override
            public void onError(String message) {
                paymentCodeState.postValue(CodeResource.error(message));
            }
        });
    }

    private String buildDetailKey(String taxPeriod, TaxType taxType) {
        // E.g. period "P1" and a tax type with code "X" give the key "P1-X".
        return taxPeriod + "-" + taxType.getCode();
    }

}
