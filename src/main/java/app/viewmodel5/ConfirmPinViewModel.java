/*
 * Runs two independent PIN requests through a PinService, each with its own LiveData. validatePin
 * sends ResetPinInfo via requestPinStatus and reports into validationState. submitPin sends
 * ForgotPinInfo via requestPinInfo and reports into pinState. Each flow publishes progress, then
 * error or success, and ignores new calls while its own request is in progress; one flow in
 * progress does not block the other.
 */
package app.viewmodel5;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;
import app.userpin.state.ForgotPinInfo;
import app.userpin.state.ForgotPinState;
import app.userpin.state.ResetPinInfo;
import app.userpin.state.ResetPinState;
import app.userpin.PinRepository;
import app.userpin.PinService;

public class ConfirmPinViewModel extends AndroidViewModel implements ConfirmPinContract {

    private final PinService repository;

    private final MutableLiveData<ForgotPinState> pinState;

    private final MutableLiveData<ResetPinState> validationState;

    public ConfirmPinViewModel(@NonNull Application application) {
        this(application, new PinRepository(application));
    }

    public ConfirmPinViewModel(@NonNull Application application, PinService service) {
        super(application);

        this.repository = service;
        this.pinState = new MutableLiveData<>();
        this.validationState = new MutableLiveData<>();
    }

    @Override
    public void validatePin(ResetPinInfo resetPinInfo) {
        final ResetPinState state = validationState.getValue();
        if (state != null &&
                state.isProgress()) {
            return;
        }
        // setValue is synchronous, so the next call sees progress at once; it must run on the main
        // thread, while the callbacks post from whatever thread the service uses.
        validationState.setValue(ResetPinState.progress());

        repository.requestPinStatus(resetPinInfo, new Callback<ResetPinInfo>() {
            @Override
            public void onError(String error) {
                validationState.postValue(ResetPinState.error(error));
            }

            @Override
            public void onSuccess(ResetPinInfo resetPinInfo) {
                // The success state carries the ResetPinInfo handed to this callback by the
                // service.
                validationState.postValue(ResetPinState.success(resetPinInfo));
            }
        });
    }

    @Override
    public LiveData<ResetPinState> getValidationState() {
        return validationState;
    }

    @Override
    public void submitPin(ForgotPinInfo forgotPinInfo) {
        final ForgotPinState state = pinState.getValue();
        if (state != null &&
                state.isProgress()) {
            return;
        }
        // This guard and progress state are separate from validationState, so a validation in
        // flight does not block this submission.
        pinState.setValue(ForgotPinState.progress());

        repository.requestPinInfo(forgotPinInfo, new Callback<ForgotPinInfo>() {
            @Override
            public void onError(String error) {
                pinState.postValue(ForgotPinState.error(error));
            }

            @Override
            public void onSuccess(ForgotPinInfo forgotPinInfo) {
                pinState.postValue(ForgotPinState.success(forgotPinInfo));
            }
        });
    }

    @Override
    public LiveData<ForgotPinState> getPinState() {
        return pinState;
    }
}
