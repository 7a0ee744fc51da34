/*
 * Runs the create-PIN flow as a step machine held in stateLiveData. onInputPin stores the first
 * entry in the shared NewPin and moves to RepeatInputPin. It then stores the repeat and publishes
 * inputPinDone with that object. onReset and onCancel both return to InputPin, and only onReset
 * clears the stored values. createPin submits a NewPin through the PinService and publishes
 * progress, then an error or success state.
 */
package app.viewmodel5;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;
import id.go.evrazo.smartcity.jaki.userpin.model.CreatePinStep;
import id.go.evrazo.smartcity.jaki.userpin.model.NewPin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.userpin.state.CreatePinState;
import app.userpin.state.NewPinInfo;
import app.userpin.PinRepository;
import app.userpin.PinService;

public class CreatePinViewModel extends AndroidViewModel implements CreatePinContract {

    private static final Logger LOG = LoggerFactory.getLogger(CreatePinViewModel.class);

    private final PinService repository;

    private final MutableLiveData<CreatePinState> stateLiveData;

    private final NewPin pin;

    public CreatePinViewModel(@NonNull Application application, PinService service) {
        super(application);

        this.repository = service;
        this.stateLiveData = new MutableLiveData<>();

        this.pin = new NewPin();
    }

    public CreatePinViewModel(@NonNull Application application) {
        this(application, new PinRepository(application));
    }

    @Override
    public void onInputPin(String value) {
        final CreatePinState state = stateLiveData.getValue();
        // Until a state has been published, input is ignored, so onReset or onCancel must run
        // first to seed the InputPin step.
        if (state == null) {
            return;
        }
        final CreatePinStep step = state.getStep();

        switch (step) {
            case InputPin:
                pin.setPin(value);

                stateLiveData.postValue(CreatePinState.repeatInputPin());

                break;
            case RepeatInputPin:
                pin.setRepeatPin(value);

                stateLiveData.postValue(CreatePinState.inputPinDone(pin));

                break;
            default:
                // Any other step, such as progress or a result, only logs at debug level and
                // leaves the state unchanged.
                LOG.debug("Illegal State For Input Pin: {}", step);
        }
    }

    @Override
    public void onCancel() {
        stateLiveData.postValue(CreatePinState.inputPin());
    }

    @Override
    public void onReset() {
        pin.clear();

        stateLiveData.postValue(CreatePinState.inputPin());
    }

    @Override
    public void createPin(NewPin pin) {
        final CreatePinState state = stateLiveData.getValue();
        if (state != null &&
                state.isProgress()) {
            return;
        }
        // setValue marks progress synchronously so a repeated call is rejected by the guard above;
        // this needs the main thread, while the callbacks post their results.
        stateLiveData.setValue(CreatePinState.progress());

        repository.createPin(pin, new Callback<NewPinInfo>() {
            @Override
            public void onError(String error) {
                stateLiveData.postValue(CreatePinState.error(error));
            }

            @Override
            public void onSuccess(NewPinInfo result) {
                stateLiveData.postValue(CreatePinState.success(result));
            }
        });
    }

    @Override
    public LiveData<CreatePinState> getState() {
        return stateLiveData;
    }
}
