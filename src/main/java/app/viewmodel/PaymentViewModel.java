/*
 * Holds payment screen state across configuration changes: the PBB detail picked earlier, the
 * payment method steps and the latest payment code request. Method steps are fetched lazily the
 * first time their LiveData is requested and then kept in memory. Payment codes are cached per
 * object number, year and method id, so repeating a request posts the cached code without calling
 * the repository. Each request publishes loading, then success or error, on its own LiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.state.CodeResource;
import app.payment.state.StepsResource;
import app.service.Callback;
import app.service.ListCallback;
import app.tax.data.PaymentCodeRepository;
import app.tax.data.PaymentCodeRepositoryImpl;
import payment.remote.PaymentMethodDataSource;
import payment.remote.RemotePaymentMethodDataSource;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCode;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodOption;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodStep;
import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentViewModel extends AndroidViewModel
        implements PaymentStore {

    private final PaymentCodeRepository repository;
    private final PaymentMethodDataSource codeRepository;
    private final MutableLiveData<CodeResource> paymentCodeState;
    private final MutableLiveData<StepsResource> paymentMethodsState;
    /**
     * Lives as long as the ViewModel; entries are only ever added.
     */
    private final Map<String, PaymentCode> paymentCodeCache;

    private PbbDetail pbbDetail;
    private List<PaymentMethodStep> paymentMethodSteps;

    public PaymentViewModel(Application application) {
        this(application, new PaymentCodeRepositoryImpl(application),
                new RemotePaymentMethodDataSource(application));
    }

    /**
     * Accepts any repository and data source; the one-argument constructor passes the default
     * implementations.
     */
    public PaymentViewModel(Application application,
                            PaymentCodeRepository repository,
                            PaymentMethodDataSource codeRepository) {
        super(application);
        this.repository = repository;
        this.codeRepository = codeRepository;
        paymentCodeState = new MutableLiveData<>();
        paymentMethodsState = new MutableLiveData<>();
        paymentCodeCache = new HashMap<>();
    }

    // Cache key for a payment code: object number, year and payment method
    private String buildCacheKey(String nop, String year,
                                 PaymentMethodOption paymentMethod) {
        // Example: nop "A1", year "Y1" and a method with id 7 give the key "A1-Y1-7".
        // paymentMethod must not be null.
        return String.format("%s-%s-%s", nop, year, paymentMethod.getId());
    }

    private void loadPaymentMethods() {
        if (paymentMethodSteps != null) {
            paymentMethodsState.postValue(StepsResource.success(paymentMethodSteps));
        } else {
            paymentMethodsState.postValue(StepsResource.loading());
            // The callbacks use postValue, which works from any thread. A failure leaves
            // paymentMethodSteps null, so the next load tries again.
            codeRepository.fetchPaymentSteps(new ListCallback<PaymentMethodStep>() {
                @Override
                public void onSuccess(List<PaymentMethodStep> items) {
                    paymentMethodSteps = items;
                    paymentMethodsState.postValue(StepsResource.success(items));
                }

                @Override
                public void onError(String errorMessage) {
                    paymentMethodsState.postValue(StepsResource.error(errorMessage));
                }
            });
        }
    }

    @Override
    public void setPbbDetail(PbbDetail item) {
        this.pbbDetail = item;
    }

    @Override
    public PbbDetail getPbbDetail() {
        return pbbDetail;
    }

    @Override
    public void resetPaymentState() {
        // setValue requires the main thread. Because empty is not a progress state, it also lets
        // loadPaymentCode start a new request afterwards.
        paymentCodeState.setValue(CodeResource.empty());
    }

    @Override
    public void getPaymentCode(String nop, String year, PaymentMethodOption paymentMethod) {
        String key = buildCacheKey(nop, year, paymentMethod);
        PaymentCode paymentCode = paymentCodeCache.get(key);
        // A cache hit publishes success at once and skips the in-progress guard in
        // loadPaymentCode.
        if (paymentCode != null) {
            paymentCodeState.setValue(CodeResource.success(paymentCode));
        } else {
            loadPaymentCode(nop, year, paymentMethod);
        }
    }

    @Override
    public LiveData<StepsResource> getPaymentMethodsState() {
        // Starts the first load only while no state has been set; later calls just return the same
        // LiveData.
        if (paymentMethodsState.getValue() == null) {
            loadPaymentMethods();
        }
        return paymentMethodsState;
    }

    public void loadPaymentCode(String nop, String year, PaymentMethodOption paymentMethod) {
        CodeResource resource = paymentCodeState.getValue();
        // A new request is dropped while one is in progress, even if its arguments differ, so the
        // caller sees only the running request's result.
        if (resource != null && resource.isProgress()) return;
        paymentCodeState.setValue(CodeResource.loading());
        // The request sends the method's value, while the cache key uses its id.
        repository.requestPaymentCode(nop, year, paymentMethod.getValue(),
                new Callback<PaymentCode>() {
                    @Override
                    public void onError(String errorMessage) {
                        // Errors are not cached, so a repeat after a failure asks the repository
                        // again.
                        paymentCodeState.postValue(CodeResource.error(errorMessage));
                    }

                    @Override
                    public void onSuccess(PaymentCode paymentCodeModel) {
                        // The key is rebuilt from the captured arguments, so each code is cached
                        // under the request that produced it.
                        String key = buildCacheKey(nop, year, paymentMethod);
                        paymentCodeCache.put(key, paymentCodeModel);
                        paymentCodeState.postValue(CodeResource.success(paymentCodeModel));
                    }
                });
    }

    @Override
    public LiveData<CodeResource> getPaymentCodeState() {
        return paymentCodeState;
    }
}
