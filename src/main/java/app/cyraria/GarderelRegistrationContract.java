package app.cyraria;

import androidx.lifecycle.LiveData;

import app.payload.NikOtpPayload;
import app.payload.NikPayload;
import app.profile2.EmailHolder;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakVerifikasiGarderelViewState;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.POST.JakGarderelRegisRequest;

/**
 * Actions return immediately and report results through LiveData: the four register calls share
 * getRegistrationState, and verifyGarderelId reports on getVerificationState.
 */
public interface GarderelRegistrationContract {

    void registerByNik(String nik);

    void registerWithDocs(NikPayload payload);

    void registerDraft(NikOtpPayload payload);

    void registerRequest(JakGarderelRegisRequest request);

    LiveData<JakGarderelViewState> getRegistrationState();

    void verifyGarderelId(EmailHolder emailHolder);

    LiveData<JakVerifikasiGarderelViewState> getVerificationState();
}
