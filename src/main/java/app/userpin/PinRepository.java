/*
 * Runs the user PIN operations against UserPinApi over Retrofit and reports each outcome through a
 * callback. Every method builds a request model and enqueues it on the service returned by pinApi.
 * It then maps the three ResponseCallback paths to the caller: onSuccess to a result object,
 * onError to a server error message, and onFailure to a throwable message. ErrorMessages turns
 * responses and throwables into user-facing text. PIN checks use PinCallback so that an attempt
 * lockout can be told apart from ordinary errors.
 */
package app.userpin;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.userpin.model.ChangePin;
import id.go.evrazo.smartcity.jaki.userpin.model.CheckPin;
import id.go.evrazo.smartcity.jaki.userpin.model.CheckPinMaxAttempt;
import id.go.evrazo.smartcity.jaki.userpin.model.NewPin;

import app.service.Callback;

import network.ResponseCallback;
import network.ErrorMessages;

import retrofit2.Call;
import retrofit2.Response;

import app.pin.model.ChangePinRequest;
import app.pin.model.CountdownResponse;
import app.pin.model.ErrorResponse;
import app.pin.model.ForgotPinResponse;
import app.pin.model.PinHolder;
import app.pin.model.PinRequest;
import app.pin.model.ResetPinRequest;
import app.pin.model.StatusMessage;
import app.pin.model.UserCredentials;
import app.pin.model.UserIdentity;

import app.userpin.state.ChangePinInfo;
import app.userpin.state.ForgotPinInfo;
import app.userpin.state.NewPinInfo;
import app.userpin.state.ResetPinInfo;

import profile.api.ProfileApiFactory;
import profile.api.UserPinApi;

public class PinRepository implements PinService {

    private final Application application;
    /**
     * Turns error responses, throwables and missing bodies into message strings; it is built from
     * the same Application.
     */
    private final ErrorMessages errorMapper;

    public PinRepository(Application application) {
        this.application = application;
        this.errorMapper = new ErrorMessages(application);
    }

    @Override
    public void createPin(NewPin newPin, final Callback<NewPinInfo> callback) {
        final PinHolder pinHolder = new PinHolder(newPin.getPin());
        pinApi()
                .createPin(pinHolder)
                .enqueue(new ResponseCallback<UserCredentials>() {
                    @Override
                    protected void onSuccess(Call<UserCredentials> call, Response<UserCredentials> response) {
                        UserCredentials userCredentials = response.body();
                        // A successful response without a body or id is reported as a parse
                        // error. The id is not kept, and NewPinInfo is passed back empty.
                        if (userCredentials == null || userCredentials.getId() == null) {
                            callback.onError(errorMapper.getParseErrorMessage());
                            return;
                        }
                        NewPinInfo info = new NewPinInfo();
                        callback.onSuccess(info);
                    }

                    @Override
                    protected void onError(Call<UserCredentials> call, Response<UserCredentials> response) {
                        // onError receives the response object, so ErrorMessages can read its
                        // status or body to build the text.
                        callback.onError(errorMapper.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<UserCredentials> call, Throwable t) {
                        // Reached when no usable response arrived, such as on a network failure;
                        // the throwable alone supplies the text.
                        callback.onError(errorMapper.getThrowableMessage(t));
                    }
                });
    }

    @Override
    public void requestPinStatus(ResetPinInfo resetPinInfo, final Callback<ResetPinInfo> callback) {
        ResetPinRequest resetPinRequest = new ResetPinRequest();
        resetPinRequest.setNewPin(resetPinInfo.getPin());
        resetPinRequest.setForgotPinToken(resetPinInfo.getToken());
        pinApi().verifyPin(resetPinRequest).enqueue(new ResponseCallback<StatusMessage>() {
            @Override
            protected void onSuccess(Call<StatusMessage> call, Response<StatusMessage> response) {
                StatusMessage statusMessage = response.body();
                callback.onSuccess(resetPinInfo);
            }

            @Override
            protected void onError(Call<StatusMessage> call, Response<StatusMessage> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<StatusMessage> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }
        });
    }

    @Override
    public void changePin(ChangePin changePin, final Callback<ChangePinInfo> callback) {
        ChangePinRequest changePinRequest = new ChangePinRequest();
        changePinRequest.setNewPin(changePin.getNewPin());
        changePinRequest.setOldPin(changePin.getCurrentPin());
        pinApi().updatePin(changePinRequest).enqueue(new ResponseCallback<UserIdentity>() {
            @Override
            protected void onSuccess(Call<UserIdentity> call, Response<UserIdentity> response) {
                UserIdentity userIdentity = response.body();
                if (userIdentity == null || userIdentity.getId() == null) {
                    callback.onError(errorMapper.getParseErrorMessage());
                    return;
                }
                ChangePinInfo info = new ChangePinInfo();
                callback.onSuccess(info);
            }

            @Override
            protected void onError(Call<UserIdentity> call, Response<UserIdentity> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<UserIdentity> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }
        });
    }

    @Override
    public void checkPin(final String pin, final PinCallback callback) {
        PinRequest pinRequest = new PinRequest(pin);
        pinApi()
                .validatePin(pinRequest)
                .enqueue(new ResponseCallback<ErrorResponse>() {
                    @Override
                    protected void onSuccess(Call<ErrorResponse> call, Response<ErrorResponse> response) {
                        ErrorResponse errorResponse = response.body();
                        if (errorResponse != null) {
                            callback.onPinChecked(new CheckPin(pin));
                            return;
                        }
                        // A successful status with no body is treated as unreadable.
                        callback.onError(errorMapper.getParseErrorMessage());
                    }

                    @Override
                    protected void onError(Call<ErrorResponse> call, Response<ErrorResponse> response) {
                        // The error body is decoded as CountdownResponse to learn whether the
                        // server reports a countdown.
                        CountdownResponse errorResponse = errorMapper.getErrorHandler().decodeErrorBody(response, CountdownResponse.class);
                        // A countdown turns the error into onMaxAttemptReached with the countdown
                        // value. Any other error, including one whose body cannot be decoded, goes
                        // to onError.
                        if (errorResponse != null && errorResponse.isCountingDown()) {
                            callback.onMaxAttemptReached(new CheckPinMaxAttempt(errorResponse.getCountdown()));
                        } else {
                            callback.onError(errorMessage(errorResponse, response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ErrorResponse> call, Throwable t) {
                        callback.onError(errorMapper.getThrowableMessage(t));
                    }
                });
    }

    /**
     * Chooses the error text: the server's own message when the decoded body has one, otherwise a
     * generic message for the HTTP code. For example, a 403 with no body gives
     * getMessageWithCode(403).
     */
    private String errorMessage(CountdownResponse errorResponse, int code) {
        if (errorResponse != null && errorResponse.getMessage() != null) {
            return errorResponse.getMessage();
        }
        return errorMapper.getMessageWithCode(code);
    }

    @Override
    public void requestPinInfo(final ForgotPinInfo forgotPinInfo, final Callback<ForgotPinInfo> callback) {
        pinApi().forgotPin().enqueue(new ResponseCallback<ForgotPinResponse>() {
            @Override
            protected void onSuccess(Call<ForgotPinResponse> call, Response<ForgotPinResponse> response) {
                ForgotPinResponse forgotPinResponse = response.body();
                callback.onSuccess(forgotPinInfo);
            }

            @Override
            protected void onError(Call<ForgotPinResponse> call, Response<ForgotPinResponse> response) {
                callback.onError(errorMapper.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ForgotPinResponse> call, Throwable t) {
                callback.onError(errorMapper.getThrowableMessage(t));
            }
        });
    }

    /**
     * Each call asks ProfileApiFactory for the service using the stored Application, instead of
     * holding the service in a field.
     */
    public UserPinApi pinApi() {
        return ProfileApiFactory.createService(application, UserPinApi.class);
    }
}
