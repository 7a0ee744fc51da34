/*
 * Looks up payment code details through a PaymentCodeDataSource and publishes each stage as a
 * DetailResource on one LiveData. Each fetch posts loading, and the data source callback then
 * posts either error or success.
 */
package app.payment.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.state.DetailResource;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.pajak.payment.model.PaymentCodeDetail;

import payment.remote.PaymentCodeDataSource;
import payment.remote.RemotePaymentCodeDataSource;

public class PaymentCodeViewModel extends AndroidViewModel implements PaymentCodeContract {

    private final PaymentCodeDataSource repository;
    private final MutableLiveData<DetailResource> result;

    public PaymentCodeViewModel(Application application) {
        this(application, new RemotePaymentCodeDataSource(application));
    }

    public PaymentCodeViewModel(Application application, PaymentCodeDataSource repository) {
        super(application);

        this.repository = repository;
        this.result = new MutableLiveData<>();
    }

    @Override
    public LiveData<DetailResource> getResult() {
        return result;
    }

    @Override
    public void fetchPaymentCode(String code) {
        // postValue queues delivery to the main thread, so if the callback answers quickly its
        // result may replace this loading value before observers see it.
        result.postValue(DetailResource.loading());

        // Nothing guards against overlapping fetches: each one posts its own outcome, and the last
        // callback to run decides the final value.
        repository.fetchPaymentCodeDetail(code, new Callback<PaymentCodeDetail>() {
            @Override
            public void onError(String message) {
                result.postValue(DetailResource.error(message));
            }

            @Override
            public void onSuccess(PaymentCodeDetail object) {
                result.postValue(DetailResource.success(object));
            }
        });
    }
}
