/*
 * Runs the change-PIN flow as a small state machine held in stateLiveData. onInputPin records the
 * current PIN and then the new PIN into one shared ChangePin, moving from InputCurrentPin to
 * InputNewPin to done. onReset and onCancel both return to InputCurrentPin, and only onReset
 * clears the stored values. changePin sends a request through the PinService and publishes
 * progress, then an error or success state.
 */
package app.viewmodel5;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;
import id.go.evrazo.smartcity.jaki.userpin.model.ChangePin;
import id.go.evrazo.smartcity.jaki.userpin.model.ChangePinStep;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.userpin.state.ChangePinInfo;
import app.userpin.state.ChangePinState;
import app.userpin.PinRepository;
import app.userpin.PinService;

public class ChangePinViewModel extends AndroidViewModel implements ChangePinContract {

    private static final Logger LOG = LoggerFactory.getLogger(ChangePinViewModel.class);

    private final MutableLiveData<ChangePinState> stateLiveData = new MutableLiveData<>();

    private final PinService repository;

    private final ChangePin pin;

    public ChangePinViewModel(@NonNull Application application, PinService service) {
        super(application);

        this.repository = service;

        this.pin = new ChangePin();
    }

    public ChangePinViewModel(@NonNull Application application) {
        this(application, new PinRepository(application));
    }

    @Override
    public void onInputPin(String value) {
        final ChangePinState state = stateLiveData.getValue();
        // Until a state has been published, input is dropped, so onReset or onCancel must run
        // first to seed the InputCurrentPin step.
        if (state == null) {
            return;
        }
        final ChangePinStep step = state.getStep();

        switch (step) {
            case InputCurrentPin:
                pin.setCurrentPin(value);

                // postValue is delivered later on the main thread, so getValue keeps returning the
                // old step until then. A second input arriving before delivery is handled as the
                // current PIN again.
                stateLiveData.postValue(ChangePinState.inputNewPin());

                break;
            case InputNewPin:
                pin.setNewPin(value);

                stateLiveData.postValue(ChangePinState.inputPinDone(pin));

                break;
            default:
                LOG.debug("Illegal State For Change Pin: {}", step);
        }
    }

    @Override
    public void onCancel() {
        // Values already stored in pin are kept and are overwritten by the next inputs.
        stateLiveData.postValue(ChangePinState.inputCurrentPin());
    }

    @Override
    public void onReset() {
        pin.clear();

        stateLiveData.postValue(ChangePinState.inputCurrentPin());
    }

    @Override
    public LiveData<ChangePinState> getState() {
        return stateLiveData;
    }

    @Override
    public void changePin(ChangePin pin) {
        final ChangePinState state = stateLiveData.getValue();
        if (state != null &&
                state.isProgress()) {
            return;
        }
        // setValue updates synchronously, so the progress guard rejects a second call at once;
        // this must run on the main thread, while the callbacks post from any thread.
        stateLiveData.setValue(ChangePinState.progress());

        repository.changePin(pin, new Callback<ChangePinInfo>() {
            @Override
            public void onError(String error) {
                stateLiveData.postValue(ChangePinState.error(error));
            }

            @Override
            public void onSuccess(ChangePinInfo result) {
                stateLiveData.postValue(ChangePinState.success(result));
            }
        });
    }
}
