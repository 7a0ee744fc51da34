/*
 * Handles two requests: an inquiry via fetchDetail and a QR extraction via fetchMerchant. Both
 * share a single ExtractJalriLorViewState LiveData and the same progress check, so only one of
 * them can be pending at a time. Starting either while the other runs only logs a debug message.
 * Each request sets progress synchronously, then its callback posts either an error or its own
 * result state onto the shared stream.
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

import id.go.evrazo.smartcity.jaki.obnelor.model.ExtractJalriLorViewState;

import obnelor.payment.InquiryJalriLorRequest;
import obnelor.payment.InquiryJalriLorResponse;
import obnelor.payment.JalriLorExtract;
import obnelor.payment.JalriLorRequest;

public class JalriLorViewModel extends AndroidViewModel implements ExtractJalriLorView {
    private static final Logger LOG = LoggerFactory.getLogger(JalriLorViewModel.class);
    private final CityServiceApi repository;
    private final AppPreferences session;
    private final MutableLiveData<ExtractJalriLorViewState> state;
    private final LegacyTracker preferences;

    public JalriLorViewModel(Application application) {
        this(application, new CityServiceImpl(application));
    }

    public JalriLorViewModel(Application application, CityServiceApi repository) {
        super(application);

        this.repository = repository;
        this.session = AppPreferences.create(application);
        this.state = new MutableLiveData<>();
        this.preferences = LegacyTrackerFactory.create(application);
    }

    /**
     * Shared by both requests. If inquiryJalriLor has set progress and extractJalriLor is called
     * before a result is posted, the extraction is dropped, not queued.
     */
    private boolean isInProgress() {
        ExtractJalriLorViewState vs = state.getValue();
        return vs != null && vs.getProgress();
    }

    @Override
    public void inquiryJalriLor(String name, String msisdn, String description, String image) {
        if (isInProgress()) {
            LOG.debug(getApplication().getString(StringResIds.requestInProgress));
            return;
        }

        state.setValue(ExtractJalriLorViewState.forProgress());

        // Same mapping as in InquiryJalriLorViewModel: name into username, msisdn into msisdn,
        // description into amount, image into qrString.
        InquiryJalriLorRequest request = new InquiryJalriLorRequest();
        request.setUsername(name);
        request.setMsisdn(msisdn);
        request.setAmount(description);
        request.setQrString(image);

        repository.fetchDetail(request, new Callback<InquiryJalriLorResponse>() {
            @Override
            public void onError(String message) {
                state.postValue(ExtractJalriLorViewState.forError(message));
            }

            @Override
            public void onSuccess(InquiryJalriLorResponse info) {
                state.postValue(ExtractJalriLorViewState.forInquiry(info));
            }
        });
    }

    @Override
    public void extractJalriLor(String qrString) {
        if (isInProgress()) {
            LOG.debug(getApplication().getString(StringResIds.requestInProgress));
            return;
        }

        state.setValue(ExtractJalriLorViewState.forProgress());

        // The QR string is the only field sent for extraction.
        JalriLorRequest request = new JalriLorRequest();
        request.setQrString(qrString);

        // Errors from either request map to the same forError state; only successes differ, via
        // forInquiry and forExtractJalriLor.
        repository.fetchMerchant(request, new Callback<JalriLorExtract>() {
            @Override
            public void onError(String message) {
                state.postValue(ExtractJalriLorViewState.forError(message));
            }

            @Override
            public void onSuccess(JalriLorExtract info) {
                state.postValue(ExtractJalriLorViewState.forExtractJalriLor(info));
            }
        });
    }

    @Override
    public LiveData<ExtractJalriLorViewState> getViewState() {
        // One stream carries both kinds of result, so observers read the state to see which kind
        // arrived.
        return this.state;
    }
}
