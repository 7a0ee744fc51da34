/*
 * Fetches the user's identity-verification profile from a remote API and turns it into a
 * VerifyIdProfile. fetchProfile queues the request; a valid response body goes through toProfile,
 * which uses parseBoolean for the resident flag and parseStatus for the status text. A 400 reply
 * becomes a profile marked UNVERIFIED, while other error replies and transport failures become
 * messages from the ApiErrorHandler. Results reach the caller only through the Callback, never as
 * a return value.
 */
package app.verification3;

import android.app.Application;

import app.res2.StringRes;
import app.image.options.StyleIds;
import app.service.Callback;
import app.verification2.IdentityVerification;

import auth2.AccountService;

import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyData;
import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.ktp.api.KtpApiFactory;
import app.ktp.api.ProfileApi;
import network.ApiErrorHandler;
import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyIdRepositoryImpl extends AccountService implements VerifyIdRepository {
    protected final Application app;
    protected final ApiErrorHandler errorHandler;

    public VerifyIdRepositoryImpl(Application application) {
        super(application);
        this.app = application;
        this.errorHandler = new ApiErrorHandler(application, Collections.emptyMap());
    }

    /**
     * Only the exact strings "1" and "true" count as true; null, "0", "TRUE" and "yes" all give
     * false.
     */
    private boolean parseBoolean(String value) {
        if (value == null) {
            return false;
        }

        return value.equals("1") || value.equals("true");
    }

    private VerificationStatus parseStatus(String status) {
        if (status == null) {
            return VerificationStatus.UNKNOWN;
        }

        // Locale.ENGLISH keeps lower-casing independent of the device language, so "VERIFIED"
        // becomes "verified" even where locale rules change letters such as I.
        status = status.toLowerCase(Locale.ENGLISH);

        // A status matches only if the string resource text equals the lower-cased input exactly;
        // if several matched, the first in the chain below wins, and unmatched text yields
        // UNKNOWN.
        boolean verified = status.equals(app.getString(StringRes.status_verified));
        boolean processed = status.equals(app.getString(StringRes.status_processed));
        boolean rejected = status.equals(app.getString(StringRes.status_rejected));
        boolean requestMigration = status.equals(app.getString(StringRes.status_migration_requested));
        boolean suspended = status.equals(app.getString(StringRes.status_verification_suspended));
        boolean acceptedMigration = status.equals(app.getString(StringRes.status_migration_accepted));

        return verified ? VerificationStatus.VERIFIED :
                processed ? VerificationStatus.PROCESSED :
                        rejected ? VerificationStatus.REJECTED :
                                requestMigration ? VerificationStatus.MIGRATION_REQUESTED :
                                        suspended ? VerificationStatus.VERIFICATION_SUSPENDED :
                                                acceptedMigration ? VerificationStatus.MIGRATION_ACCEPTED :
                                                        VerificationStatus.UNKNOWN;
    }

    /**
     * Copies the response fields one by one. getHistory must return a list, because the for-each
     * loop throws on null; each history entry keeps only its status.
     */
    private VerifyIdProfile toProfile(IdentityVerification data) {
        VerifyIdProfile profile = new VerifyIdProfile();
        VerifyData verifyData = new VerifyData();
        verifyData.setId(data.getId());
        verifyData.setNik(data.getNik());
        verifyData.setName(data.getNama());
        verifyData.setDkiResident(parseBoolean(data.getIsDki()));
        verifyData.setCreatedAt(data.getCreatedAt());
        verifyData.setUpdatedAt(data.getUpdatedAt());
        verifyData.setOldId(data.getOldId());
        verifyData.setCatatan(data.getCatatan());
        verifyData.setFotoKtp(data.getFotoKtp());
        verifyData.setFotoSelfie(data.getFotoSelfie());

        ArrayList<VerifyData.History> history = new ArrayList<>();
        for (IdentityVerification.VerificationHistory data2 : data.getHistory()) {
            history.add(new VerifyData.History().setStatus(data2.getStatus()));
        }
        verifyData.setHistories(history);

        profile.setVerificationData(verifyData);
        // The profile status comes from the top-level status string, not from the history entries.
        profile.setVerificationStatus(parseStatus(data.getStatus()));
        return profile;
    }

    @Override
    public void fetchProfile(Callback<VerifyIdProfile> callback) {
        // getApi builds a fresh API instance on every fetch; the request is queued and its outcome
        // reaches the callback from the handlers below.
        getApi().getProfile().enqueue(new ResponseCallback<IdentityVerification>() {
            @Override
            protected void onSuccess(Call<IdentityVerification> call, Response<IdentityVerification> response) {
                IdentityVerification result = response.body();
                // A profile needs both NIK and name. A null body or a missing one becomes an
                // invalid-profile error, never a partial profile.
                if (result != null && result.getNik() != null && result.getNama() != null) {
                    VerifyIdProfile profile = toProfile(result);
                    callback.onSuccess(profile);
                } else {
                    callback.onError(app.getString(StyleIds.error_profile_invalid));
                }
            }

            @Override
            protected void onError(Call<IdentityVerification> call, Response<IdentityVerification> response) {
                // A 400 response is reported as an unverified profile
                if (response.code() == 400) {
                    // This UNVERIFIED profile has no verification data set, so callers cannot rely
                    // on getVerificationData for it.
                    VerifyIdProfile profile = new VerifyIdProfile();
                    profile.setVerificationStatus(VerificationStatus.UNVERIFIED);
                    callback.onSuccess(profile);
                } else {
                    callback.onError(errorHandler.getErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<IdentityVerification> call, Throwable t) {
                // Transport problems such as no connection or a timeout arrive here with a
                // Throwable instead of a response.
                callback.onError(errorHandler.getThrowableMessage(t));
            }
        });
    }

    /**
     * Protected so a subclass can supply a different ProfileApi; each call builds one through
     * KtpApiFactory.
     */
    protected ProfileApi getApi() {
        return KtpApiFactory.create(app, ProfileApi.class);
    }
}
