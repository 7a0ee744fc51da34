/*
 * Contract for sending an authorization request and receiving token data through a callback.
 */
package app.profile.data;

import app.data.AuthorizationRequest;
import app.data.TokenResponse;
import app.service.Callback;

public interface ReportSubmitRepository {

    void submitReport(AuthorizationRequest request,
                      Callback<TokenResponse> callback);
}
