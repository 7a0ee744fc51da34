/*
 * Holds the current step index and the selected JakGarderelId for a two-step screen flow;
 * selectedId is observable, while step is a plain int that callers read through getStep.
 */
package app.cyraria;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelId;

/**
 * Tracks a two-step flow plus the chosen JakGarderelId; selectedId survives configuration changes
 * with the ViewModel.
 */
public class GarderelStepViewModel extends ViewModel {
    private int step;
    private MutableLiveData<JakGarderelId> selectedId = new MutableLiveData<>();

    public int getStep() {
        return step;
    }

    public LiveData<JakGarderelId> getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(JakGarderelId selectedId) {
        this.selectedId.setValue(selectedId);
    }

    public void nextStep() {
        // Wraps around: 0 becomes 1, and 1 becomes 2, which resets to 0.
        step++;
        if (step > 1)
            step = 0;
    }
}
