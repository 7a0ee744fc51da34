/*
 * Retrofit interface for PIN operations; each method returns an unexecuted Call that the caller
 * must execute or enqueue, and the relative paths resolve against the base URL of whichever
 * Retrofit instance builds it.
 */
package profile.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import app.pin.model.ChangePinRequest;
import app.pin.model.ErrorResponse;
import app.pin.model.ForgotPinResponse;
import app.pin.model.PinHolder;
import app.pin.model.PinRequest;
import app.pin.model.ResetPinRequest;
import app.pin.model.StatusMessage;
import app.pin.model.UserCredentials;
import app.pin.model.UserIdentity;

public interface UserPinApi {

    @POST("user-pins")
    Call<UserCredentials> createPin(@Body PinHolder pin);

    @POST("user-pins/forgot")
    Call<ForgotPinResponse> forgotPin();

    @POST("user-pins/verify")
    Call<StatusMessage> verifyPin(@Body ResetPinRequest request);

    @PUT("user-pins")
    Call<UserIdentity> updatePin(@Body ChangePinRequest request);

    @POST("user-pins/validate")
    Call<ErrorResponse> validatePin(@Body PinRequest pin);
}
