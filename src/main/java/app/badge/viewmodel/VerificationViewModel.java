/*
 * Combines a badge detail flow, a take flow and a verification state stream with a stored
 * verification status. The status is set and read directly rather than loaded.
 */
package app.badge.viewmodel;

import androidx.lifecycle.LiveData;

import badge.state.BadgeDetailState;
import badge.state.BadgeDetailViewState;
import id.go.evrazo.smartcity.jaki.gamifikasi.model.VerificationStatus;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

public interface VerificationViewModel {

    LiveData<BadgeDetailViewState> getDetailLiveData();

    void loadDetail();

    LiveData<BadgeDetailState> getTakeLiveData();

    void takeBadge();

    /**
     * Returns verification view state LiveData. Its type comes from the verification module rather
     * than the badge state package.
     */
    LiveData<GetVerifikasiViewState> getVerificationStateLiveData();

    /**
     * Returns whatever was last passed to setVerificationStatus, or null if it was never set.
     */
    VerificationStatus getVerificationStatus();

    void setVerificationStatus(VerificationStatus status);
}
