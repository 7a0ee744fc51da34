/*
 * Retrofit interface for the account REST endpoints: agreement text, username and email
 * availability, the registration variants, activation email resend, password recovery and change,
 * the current user's profile, a paged activity log, settings, Google sign-in, the
 * push-notification ID, and member and group lookups. Each method returns an unexecuted Call that
 * the caller enqueues. GroupInteractorImpl obtains an instance through
 * NetworkServiceFactory.createAutoRefreshService. Most replies are wrapped in ServiceResponse, but
 * the activity log and both auth calls return their own response types.
 */
package id.go.evrazo.smartcity.jaki.account.apiservice;

import id.go.evrazo.smartcity.jaki.account.model.rest.ActivationEmail;
import id.go.evrazo.smartcity.jaki.account.model.rest.AuthResponse;
import id.go.evrazo.smartcity.jaki.account.model.rest.Availability;
import id.go.evrazo.smartcity.jaki.account.model.rest.AvailabilityResult;
import id.go.evrazo.smartcity.jaki.account.model.rest.ChangePassword;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigItem;
import id.go.evrazo.smartcity.jaki.account.model.rest.ConfigValue;
import id.go.evrazo.smartcity.jaki.account.model.rest.ForgotPassword;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleAuthRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.GoogleRegisterRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.Group;
import id.go.evrazo.smartcity.jaki.account.model.rest.JakpotretRegisterRequest;
import id.go.evrazo.smartcity.jaki.account.model.rest.JakpotretRegistration;
import id.go.evrazo.smartcity.jaki.account.model.rest.Member;
import id.go.evrazo.smartcity.jaki.account.model.rest.NewPassword;
import id.go.evrazo.smartcity.jaki.account.model.rest.OneSignalId;
import id.go.evrazo.smartcity.jaki.account.model.rest.Profile;
import id.go.evrazo.smartcity.jaki.account.model.rest.Registration;
import id.go.evrazo.smartcity.jaki.account.model.rest.UpdateProfile;
import id.go.evrazo.smartcity.jaki.account.model.rest.UserActivityLogResponse;
import id.go.evrazo.smartcity.jaki.common.model.rest.Empty;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountService {

    /**
     * Returns the raw response body as a String, with no ServiceResponse wrapper.
     */
    @GET("statement/site/agreement")
    Call<String> getEula();

    @POST("account/availability")
    Call<ServiceResponse<AvailabilityResult>> checkAvailability(@Body Availability request);

    @POST("account")
    Call<ServiceResponse<Registration>> register(@Body Registration request);

    @POST("account/jak-potret")
    Call<ServiceResponse<JakpotretRegistration>> jakpotretRegister(@Body JakpotretRegisterRequest request);

    @POST("account/activation/resend-email")
    Call<ServiceResponse<ActivationEmail>> resendActivationEmail(@Body ActivationEmail request);

    @POST("account/credential/forgot")
    Call<ServiceResponse<Empty>> forgotPassword(@Body ForgotPassword request);

    @GET("my/profile")
    Call<ServiceResponse<Profile>> getCurrentUserProfile();

    /**
     * Uses PATCH with a separate UpdateProfile body, and replies with the full Profile.
     */
    @PATCH("my/profile")
    Call<ServiceResponse<Profile>> updateUserProfile(@Body UpdateProfile request);

    @POST("my/credential/change")
    Call<ServiceResponse<Empty>> changePassword(@Body ChangePassword request);

    /**
     * Uses PUT on the credential resource, while changePassword POSTs to a sub-path with a
     * different body type.
     */
    @PUT("my/credential")
    Call<ServiceResponse<Empty>> createNewPassword(@Body NewPassword request);

    /**
     * Cursor-based paging: pass the "next" value from the previous page as cursor. Retrofit leaves
     * out a query parameter whose value is null, so a null cursor sends only limit.
     */
    @GET("my/activities")
    Call<UserActivityLogResponse> getUserActivityList(@Query("next") String cursor,
                                                      @Query("limit") int limit);

    @GET("settings")
    Call<ServiceResponse<List<ConfigItem>>> getConfigList(@Query("category") String category);

    /**
     * The id is substituted into the URL path; Retrofit URL-encodes path values by default.
     */
    @PUT("settings/{id}")
    Call<ServiceResponse<ConfigItem>> saveConfigValue(@Path("id") String id,
                                                      @Body ConfigValue configValue);

    /**
     * googleLogin and googleRegister both POST to "auth" and differ only in the body type sent.
     */
    @POST("auth")
    Call<AuthResponse> googleLogin(@Body GoogleAuthRequest request);

    @POST("auth")
    Call<AuthResponse> googleRegister(@Body GoogleRegisterRequest request);

    @POST("my/services/one-signal")
    Call<ServiceResponse<OneSignalId>> saveOneSignalUserId(@Body OneSignalId oneSignalId);

    @GET("members/{id}")
    Call<ServiceResponse<Member>> getMemberProfile(@Path("id") String id);

    @GET("user-groups/{id}")
    Call<ServiceResponse<Group>> getGroupProfile(@Path("id") String id);
}
