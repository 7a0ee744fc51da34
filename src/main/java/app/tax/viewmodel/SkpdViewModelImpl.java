/*
 * Implements SkpdViewModel on top of an SkpdRepository. Each load sets a loading state and then
 * posts success or error, and a call made while the same operation is still loading is ignored.
 * The last successful detail is kept in memory and handed out by getCachedSkpdDetail. There are no
 * request ids, so every request that starts publishes its result.
 */
package app.tax.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.callback.Consumer;
import app.payment.repository.SkpdRepository;
import app.payment.repository.SkpdRepositoryImpl;
import app.payment.state.CodeResource;
import app.regional.SkpdDetailState;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdConfig;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.SkpdDetail;
import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

public class SkpdViewModelImpl extends AndroidViewModel implements SkpdViewModel {

    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(SkpdViewModelImpl.class);

    private final SkpdRepository repository;
    private final MutableLiveData<SkpdDetailState> skpdDetailState;
    private final MutableLiveData<CodeResource> paymentCodeState;
    /**
     * The latest successful detail, whatever period and tax type it was fetched for; it is null
     * until the first success.
     */
    private SkpdDetail cachedSkpdDetail;

    public SkpdViewModelImpl(Application application) {
        this(application, new SkpdRepositoryImpl(application));
    }

    public SkpdViewModelImpl(Application application, SkpdRepository repository) {
        super(application);
        this.repository = repository;
        this.paymentCodeState = new MutableLiveData<>();
        this.skpdDetailState = new MutableLiveData<>();
    }

    @Override
    public void getCachedSkpdDetail(Consumer<SkpdDetail> callback) {
        // The consumer is called synchronously, and only when a detail is cached; otherwise it is
        // never called.
        SkpdDetail skpd = cachedSkpdDetail;
        if (skpd != null) {
            callback.accept(skpd);
        }
    }

    @Override
    public LiveData<SkpdDetailState> getSkpdDetailState() {
        return skpdDetailState;
    }

    @Override
    public void loadSkpdDetail(String taxPeriod, TaxType taxType) {
        SkpdDetailState state = skpdDetailState.getValue();
        // Any detail load in progress blocks this call, even one for a different period or tax
        // type.
        if (state != null && state.isLoading()) {
            return;
        }

        // setValue must run on the main thread and makes the loading state visible at once to the
        // check above.
        skpdDetailState.setValue(SkpdDetailState.loading());
        repository.fetchSkpdDetail(taxPeriod, taxType, new Callback<SkpdDetail>() {
            @Override
            public void onSuccess(SkpdDetail data) {
                // Stored before posting, so the cache already holds the detail when observers
                // receive the success state.
                cachedSkpdDetail = data;
                skpdDetailState.postValue(SkpdDetailState.success(data));
            }

            @Override
            public void onError(String msg) {
                skpdDetailState.postValue(SkpdDetailState.error(msg));
            }
        });
    }

    @Override
    public LiveData<CodeResource> getPaymentCodeState() {
        return paymentCodeState;
    }

    @Override
    public void loadPaymentCode(final SkpdConfig skpdConfig) {
        CodeResource state = paymentCodeState.getValue();
        // Calls made while a payment code request is in progress are dropped; after success or
        // error a new request is allowed.
        if (state != null && state.isProgress()) {
            return;
        }

        paymentCodeState.setValue(CodeResource.loading());

        repository.requestPaymentCode(skpdConfig, new Callback<PaymentCode>() {
            @Override
            public void onSuccess(PaymentCode paymentCode) {
                paymentCodeState.postValue(CodeResource.success(paymentCode));
            }

            @Override
            public void onError(String message) {
                paymentCodeState.postValue(CodeResource.error(message));
            }
        });
    }

}
