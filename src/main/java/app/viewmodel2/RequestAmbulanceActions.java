/*
 * Contract for a screen that updates the phone number and submits an ambulance request, each with
 * its own observable progress, error or success state.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.velnolio.model.RequestAmbulanceViewState;
import id.go.evrazo.smartcity.jaki.velnolio.model.UpdatePhoneViewState;

public interface RequestAmbulanceActions {

    LiveData<RequestAmbulanceViewState> getRequestState();
    void updatePhone(String phone);

    LiveData<UpdatePhoneViewState> getUpdatePhoneState();

    void requestAmbulance(String phone, String address, String poi);

}
