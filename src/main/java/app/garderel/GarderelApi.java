/*
 * Declares the asynchronous Garderel registration calls. Each takes a request object and a
 * Callback that later gets either the parsed response or an error string. GarderelRepository
 * implements them over Retrofit.
 */
package app.garderel;

import app.payload.NikOtpPayload;
import app.payload.NikPayload;
import app.profile2.EmailHolder;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.POST.JakGarderelRegisRequest;

public interface GarderelApi {
    void registerGarderel(NikOtpPayload payload, Callback<JakGarderelRegistrasiResponse> callback);

    void verifyIdGarderel(EmailHolder emailHolder, Callback<GetVerifikasiIdGarderel> callback);

    void fetchRegistration(String email, Callback<JakGarderelRegistrasiResponse> callback);

    void updateRegistration(NikPayload nikPayload, Callback<JakGarderelRegistrasiResponse> callback);

    void submitRegistrationRequest(JakGarderelRegisRequest registrationRequest, Callback<JakGarderelRegistrasiResponse> callback);
}
