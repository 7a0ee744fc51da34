/*
 * Declares Retrofit endpoints for profile reads and edits, credential change and reset,
 * availability checks, registration, activation-email resend, push token registration, account
 * deletion, the site agreement, a user-group lookup and sign-in. Each method only builds a Call,
 * and nothing is sent until the caller runs execute or enqueue on it. Each Body parameter is
 * serialized by the converter of the Retrofit instance that creates the service. Paths have no
 * leading slash, so they resolve against that instance's base URL.
 */
package api4;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import account.AccountDeletionRequest;

import app.auth4.AccountRegisterRequest;
import app.auth4.AuthResponse;
import app.auth4.AvailabilityResponse;
import app.auth4.ContextValue;
import app.auth4.CountdownResponse;
import app.auth4.CredentialUpdateRequest;
import app.auth4.EmailRequest;
import app.auth4.EmailUpdateRequest;
import app.auth4.EmptyResponse;
import app.auth4.GoogleRegisterRequest;
import app.auth4.GoogleTokenRequest;
import app.auth4.IdRequest;
import app.auth4.IdResponse;
import app.auth4.JakpotretRegistrationResponse;
import app.auth4.OtpStatus;
import app.auth4.PasswordChangeRequest;
import app.auth4.ProfileEditRequest;
import app.auth4.ProfileIdWrapper;
import app.auth4.ProfileMapper;
import app.auth4.RegistrationResponse;
import app.auth4.SignUpRequest;
import app.auth4.VenueResponse;

import retrofit2.Call;

public interface AccountService {
    @GET("my/profile")
    Call<ProfileMapper> getProfile();

    @POST("account/jak-potret")
    Call<JakpotretRegistrationResponse> uploadPhoto(@Body SignUpRequest request);

    @PATCH("my/profile")
    Call<ProfileMapper> updateProfile(@Body ProfileEditRequest request);

    @POST("my/credential/change")
    Call<EmptyResponse> changeCredential(@Body PasswordChangeRequest request);

    @POST("account/credential/forgot")
    Call<OtpStatus> forgotPassword(@Body EmailUpdateRequest emailRequest);

    @PUT("my/credential")
    Call<EmptyResponse> updateCredential(@Body CredentialUpdateRequest request);

    @POST("account/availability")
    Call<AvailabilityResponse> checkAvailability(@Body ContextValue contextValue);

    @POST("my/services/one-signal")
    Call<ProfileIdWrapper> registerPushToken(@Body IdRequest request);

    @POST("my/account-deletion")
    Call<IdResponse> deleteAccount(@Body AccountDeletionRequest request);

    @POST("account")
    Call<RegistrationResponse> register(@Body AccountRegisterRequest request);

    @POST("account/activation/resend-email")
    Call<CountdownResponse> resendActivationEmail(@Body EmailRequest emailRequest);

    /**
     * The body is returned as a String, so the creating Retrofit instance needs a converter that
     * can produce String.
     */
    @GET("statement/site/agreement")
    Call<String> getAgreement();

    /**
     * The id is substituted into the path and URL-encoded by Retrofit, because the Path annotation
     * is not marked as encoded.
     */
    @GET("user-groups/{id}")
    Call<VenueResponse> getUserGroup(@Path("id") String id);

    /**
     * This method and loginWithToken post to the same auth path, so the request body type is the
     * only thing that tells them apart on the wire.
     */
    @POST("auth")
    Call<AuthResponse> login(@Body GoogleRegisterRequest request);

    @POST("auth")
    Call<AuthResponse> loginWithToken(@Body GoogleTokenRequest request);
}
