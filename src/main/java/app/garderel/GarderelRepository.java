/*
 * Implements GarderelApi over Retrofit. Each method picks a KtpApi client with resolveService,
 * enqueues one call, and reports the outcome to the caller's Callback. Transport failures become
 * errorHandler.getThrowableMessage. HTTP 400 responses are parsed for a JSON "error" or
 * "error_msg" string, which is lowercased. Any other error code, or a 400 body that cannot be
 * parsed, falls back to errorHandler.getErrorMessage. Every method passes serviceKey as the
 * category, so only the KtpApiClient factories are reached; the ServiceFactory branches are used
 * only for other categories.
 */
package app.garderel;

import android.app.Application;

import account.storage.AppPreferences;

import app.auth4.EmailUpdateRequest;
import ktp.KtpApi;
import ktp.KtpApiClient;
import app.payload.NikOtpPayload;
import app.payload.NikPayload;
import app.profile2.EmailHolder;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.POST.JakGarderelRegisRequest;

import java.util.Collections;
import java.util.Locale;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.ServiceFactory;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GarderelRepository implements GarderelApi {

    /**
     * Read on every request, so a login or logout between calls changes which client the next call
     * uses.
     */
    private AppPreferences sessionManager;
    /**
     * The category compared in both builders to choose a KtpApiClient factory over a
     * ServiceFactory one.
     */
    private final String serviceKey = "jakalpukat";
    private final Application application;
    /**
     * Built with an empty map and used for every fallback error message.
     */
    private final ApiErrorHandler errorHandler;

    public GarderelRepository(Application application) {
        this.application = application;
        this.sessionManager = AppPreferences.create(application);
        this.errorHandler = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Used when no user is logged in: the serviceKey category gets
     * KtpApiClient.createServiceDefault, and any other category gets
     * ServiceFactory.createPublicService.
     */
    private KtpApi buildDefaultService(String service) {
        return service.equals(serviceKey)
                ? KtpApiClient.createServiceDefault(application, KtpApi.class)
                : ServiceFactory.createPublicService(application, KtpApi.class);
    }

    /**
     * Used for logged-in sessions: the serviceKey category gets KtpApiClient.createService, and
     * any other category gets ServiceFactory.createTokenRefreshingService.
     */
    private KtpApi buildAlternateService(String service) {
        return service.equals(serviceKey)
                ? KtpApiClient.createService(application, KtpApi.class)
                : ServiceFactory.createTokenRefreshingService(application, KtpApi.class);
    }

    // Logged-in sessions use the alternate clients, others the default ones.
    private KtpApi resolveService(String category) {
        return sessionManager.isLoggedIn()
                ? buildAlternateService(category)
                : buildDefaultService(category);
    }

    @Override
    public void registerGarderel(NikOtpPayload payload, final Callback<JakGarderelRegistrasiResponse> callback) {
        // Sends the NikOtpPayload to submitOtp with "application/json" passed as an explicit
        // argument.
        resolveService(serviceKey).submitOtp("application/json", payload).enqueue(new ResponseCallback<JakGarderelRegistrasiResponse>() {
            @Override
            public void onFailure(Call<JakGarderelRegistrasiResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<JakGarderelRegistrasiResponse> call, Response<JakGarderelRegistrasiResponse> response) {
                // Only 400 gets body parsing. For example, {"error":"","error_msg":"NIK Invalid"}
                // reports "nik invalid", while {"error":"Expired"} reports "expired".
                if (response.code() == 400) {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        // A non-empty "error" wins; "error_msg" is read only when "error" is
                        // present but empty.
                        if (!obj.getString("error").isEmpty()) {
                            callback.onError(obj.getString("error").toLowerCase(Locale.ROOT));
                        } else {
                            callback.onError(obj.getString("error_msg").toLowerCase(Locale.ROOT));
                        }
                    } catch (Exception e) {
                        callback.onError(errorHandler.getErrorMessage(response));
                    }
                } else {
                    callback.onError(errorHandler.getErrorMessage(response));
                }
            }

            @Override
            protected void onSuccess(Call<JakGarderelRegistrasiResponse> call, Response<JakGarderelRegistrasiResponse> response) {
                // The body is passed through as Retrofit gives it, with no null check.
                callback.onSuccess(response.body());
            }
        });
    }

    /**
     * Sends the EmailHolder to checkEmail.
     */
    @Override
    public void verifyIdGarderel(EmailHolder emailHolder, final Callback<GetVerifikasiIdGarderel> callback) {
        // Error handling matches registerGarderel: JSON parsing on 400, the generic message
        // otherwise.
        resolveService(serviceKey).checkEmail("application/json", emailHolder).enqueue(new ResponseCallback<GetVerifikasiIdGarderel>() {
            @Override
            public void onFailure(Call<GetVerifikasiIdGarderel> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<GetVerifikasiIdGarderel> call, Response<GetVerifikasiIdGarderel> response) {
                if (response.code() == 400) {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        if (!obj.getString("error").isEmpty()) {
                            callback.onError(obj.getString("error").toLowerCase(Locale.ROOT));
                        } else {
                            callback.onError(obj.getString("error_msg").toLowerCase(Locale.ROOT));
                        }
                    } catch (Exception e) {
                        callback.onError(errorHandler.getErrorMessage(response));
                    }
                } else {
                    callback.onError(errorHandler.getErrorMessage(response));
                }
            }

            @Override
            protected void onSuccess(Call<GetVerifikasiIdGarderel> call, Response<GetVerifikasiIdGarderel> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    @Override
    public void fetchRegistration(String nip, final Callback<JakGarderelRegistrasiResponse> callback) {

        KtpApi service = resolveService(serviceKey);

        EmailUpdateRequest request = new EmailUpdateRequest();
        request.setEmail(nip);

        // Uses the same 400 parsing rules as registerGarderel.
        service.forgotCredential(request).enqueue(new ResponseCallback<JakGarderelRegistrasiResponse>() {
            @Override
            public void onFailure(Call<JakGarderelRegistrasiResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<JakGarderelRegistrasiResponse> call, Response<JakGarderelRegistrasiResponse> response) {
                if (response.code() == 400) {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        if (!obj.getString("error").isEmpty()) {
                            callback.onError(obj.getString("error").toLowerCase(Locale.ROOT));
                        } else {
                            callback.onError(obj.getString("error_msg").toLowerCase(Locale.ROOT));
                        }
                    } catch (Exception e) {
                        callback.onError(errorHandler.getErrorMessage(response));
                    }
                } else {
                    callback.onError(errorHandler.getErrorMessage(response));
                }
            }

            @Override
            protected void onSuccess(Call<JakGarderelRegistrasiResponse> call, Response<JakGarderelRegistrasiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    @Override
    public void updateRegistration(NikPayload nikPayload, final Callback<JakGarderelRegistrasiResponse> callback) {
        // Uses the same 400 parsing rules as registerGarderel.
        resolveService(serviceKey).resendOtp("application/json", nikPayload).enqueue(new ResponseCallback<JakGarderelRegistrasiResponse>() {
            @Override
            public void onFailure(Call<JakGarderelRegistrasiResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<JakGarderelRegistrasiResponse> call, Response<JakGarderelRegistrasiResponse> response) {
                if (response.code() == 400) {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        if (!obj.getString("error").isEmpty()) {
                            callback.onError(obj.getString("error").toLowerCase(Locale.ROOT));
                        } else {
                            callback.onError(obj.getString("error_msg").toLowerCase(Locale.ROOT));
                        }
                    } catch (Exception e) {
                        callback.onError(errorHandler.getErrorMessage(response));
                    }
                } else {
                    callback.onError(errorHandler.getErrorMessage(response));
                }
            }

            @Override
            protected void onSuccess(Call<JakGarderelRegistrasiResponse> call, Response<JakGarderelRegistrasiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }

    @Override
    public void submitRegistrationRequest(JakGarderelRegisRequest registrationRequest, final Callback<JakGarderelRegistrasiResponse> callback) {
        // Uses the same 400 parsing rules as registerGarderel.
        resolveService(serviceKey).register("application/json", registrationRequest).enqueue(new ResponseCallback<JakGarderelRegistrasiResponse>() {
            @Override
            public void onFailure(Call<JakGarderelRegistrasiResponse> call, Throwable t) {
                callback.onError(errorHandler.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<JakGarderelRegistrasiResponse> call, Response<JakGarderelRegistrasiResponse> response) {
                if (response.code() == 400) {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        if (!obj.getString("error").isEmpty()) {
                            callback.onError(obj.getString("error").toLowerCase(Locale.ROOT));
                        } else {
                            callback.onError(obj.getString("error_msg").toLowerCase(Locale.ROOT));
                        }
                    } catch (Exception e) {
                        callback.onError(errorHandler.getErrorMessage(response));
                    }
                } else {
                    callback.onError(errorHandler.getErrorMessage(response));
                }
            }

            @Override
            protected void onSuccess(Call<JakGarderelRegistrasiResponse> call, Response<JakGarderelRegistrasiResponse> response) {
                callback.onSuccess(response.body());
            }
        });
    }
}
