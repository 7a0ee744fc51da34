/*
 * Contract for the four identity-verification calls. Each method returns void and reports its
 * outcome only through the listener passed in, and VerifyIdRepository implements it over Retrofit.
 */
package verifyid;

import app.identity.AccountMoveRequest;
import app.identity.IdentityRequest;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;

public interface VerifyIdDataSource {
    void submitVerification(IdentityRequest request, VerifySubmitListener listener);

    void fetchVerifikasiStatus(VerifikasiIdListener listener);

    void submitMigration(AccountMoveRequest request, MigrasiSubmitListener listener);

    void fetchVerifikasi(String nik, Callback<GetVerifikasiId> listener);
}
