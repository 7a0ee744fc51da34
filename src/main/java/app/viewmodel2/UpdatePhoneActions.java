/*
 * Contract for updating the phone number with observable progress, error and success state.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;

public interface UpdatePhoneActions {

    LiveData<UpdatePhoneViewState> getState();
    void updatePhone(String phone);

}
