/*
 * Sends one inquiry request through fetchDetail and publishes progress, error or the inquiry
 * result as InquiryJalriLorViewState on a single LiveData. The request is refused while the
 * current state reports progress. The progress state is set synchronously before the call, so
 * back-to-back calls are blocked. The callback type here has only error and success branches, each
 * carrying a plain value.
 */
package jalrilor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.remote2.CityServiceApi;
import app.remote2.CityServiceImpl;

import app.res8.StringResIds;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.obnelor.model.InquiryJalriLorViewState;

import obnelor.payment.InquiryJalriLorRequest;
import obnelor.payment.InquiryJalriLorResponse;

public class InquiryJalriLorViewModel extends AndroidViewModel implements InquiryJalriLorView {
    private static final Logger LOG = LoggerFactory.getLogger(InquiryJalriLorViewModel.class);
    private final CityServiceApi repository;
    private final AppPreferences session;
    private final MutableLiveData<InquiryJalriLorViewState> state;
    private final LegacyTracker preferences;

    public InquiryJalriLorViewModel(Application application) {
        this(application, new CityServiceImpl(application));
    }

    public InquiryJalriLorViewModel(Application application, CityServiceApi repository) {
        super(application);

        this.repository = repository;
        this.session = AppPreferences.create(application);
        this.state = new MutableLiveData<>();
        this.preferences = LegacyTrackerFactory.create(application);

    }

    /**
     * The value is null before the first inquiry, so the first call always proceeds.
     */
    private boolean isInProgress() {
        InquiryJalriLorViewState vs = state.getValue();
        return vs != null && vs.getProgress();
    }

    @Override
    public void inquireJalriLor(String name, String msisdn, String description, String image) {
        if (isInProgress()) {
            LOG.debug(getApplication().getString(StringResIds.requestInProgress));
            return;
        }

        state.setValue(InquiryJalriLorViewState.forProgress());

        // Arguments fill the request in order: name into username, msisdn into msisdn, description
        // into amount, image into qrString.
        InquiryJalriLorRequest request = new InquiryJalriLorRequest();
        request.setUsername(name);
        request.setMsisdn(msisdn);
        request.setAmount(description);
        request.setQrString(image);

        repository.fetchDetail(request, new Callback<InquiryJalriLorResponse>() {
            @Override
            public void onError(String message) {
                // Errors arrive as a message string and are posted with postValue, which accepts
                // calls from any thread.
                state.postValue(InquiryJalriLorViewState.forError(message));
            }

            @Override
            public void onSuccess(InquiryJalriLorResponse info) {
                state.postValue(InquiryJalriLorViewState.forInquiry(info));
            }
        });
    }

    /**
     * Returns the same LiveData instance on every call, typed as read-only.
     */
    @Override
    public LiveData<InquiryJalriLorViewState> getViewState() {
        return this.state;
    }
}
