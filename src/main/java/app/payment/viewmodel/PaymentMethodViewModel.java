/*
 * Loads payment methods for a config from a data source, caches the list, and publishes it on one
 * LiveData, while a second LiveData carries the method chosen by id. Selection searches only the
 * cached list, so a fetch must succeed before selectPaymentMethod has any effect.
 */
package app.payment.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.state.MethodResource;
import app.payment.state.MethodsResource;
import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethod;
import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentMethodConfig;

import java.util.List;

import payment.remote.PaymentMethodDataSource;
import payment.remote.RemotePaymentMethodDataSource;

public class PaymentMethodViewModel extends AndroidViewModel implements PaymentMethodContract {

    private final PaymentMethodDataSource repository;
    private final MutableLiveData<MethodsResource> methodsState;
    private final MutableLiveData<MethodResource> selectedState;
    /**
     * Null until the first successful fetch; each later success replaces it, and an error leaves
     * it unchanged.
     */
    private List<PaymentMethod> paymentMethods;

    public PaymentMethodViewModel(Application application) {
        this(application, new RemotePaymentMethodDataSource(application));
    }

    public PaymentMethodViewModel(Application application, PaymentMethodDataSource repository) {
        super(application);

        this.repository = repository;
        this.methodsState = new MutableLiveData<>();
        this.selectedState = new MutableLiveData<>();
    }

    @Override
    public void selectPaymentMethod(String id) {
        // Before any list has loaded, selection is silently ignored.
        if (paymentMethods == null) return;

        for (PaymentMethod method : paymentMethods) {
            // The first method with a matching id wins. With no match nothing is posted and the
            // previous selection stays. Each method's id must be non-null.
            if (method.getId().equals(id)) {
                selectedState.postValue(MethodResource.success(method));
                break;
            }
        }
    }

    @Override
    public LiveData<MethodsResource> getMethodsState() {
        return methodsState;
    }

    @Override
    public LiveData<MethodResource> getSelectedState() {
        return selectedState;
    }

    @Override
    public void ensurePaymentMethods(PaymentMethodConfig config) {
        // Reuses the cached list even if config differs from the one it was fetched with; call
        // fetchPaymentMethods to force a new request.
        if (paymentMethods != null) {
            methodsState.postValue(MethodsResource.success(paymentMethods));
        } else {
            fetchPaymentMethods(config);
        }
    }

    @Override
    public void fetchPaymentMethods(PaymentMethodConfig config) {
        if (methodsState.getValue() != null && methodsState.getValue().isProgress()) {
            return;
        }

        // Unlike postValue, setValue updates the value at once, so a second call made right after
        // sees progress and returns. It must run on the main thread.
        methodsState.setValue(MethodsResource.loading());

        repository.fetchPaymentMethods(config, new ListCallback<PaymentMethod>() {
            @Override
            public void onSuccess(List<PaymentMethod> data) {
                paymentMethods = data;
                methodsState.postValue(MethodsResource.success(data));
            }

            @Override
            public void onError(String message) {
                methodsState.postValue(MethodsResource.error(message));
            }
        });
    }
}
