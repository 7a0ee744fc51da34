/*
 * Operations for a point home screen: two LiveData streams, one for the point summary and one for
 * the profile, plus calls that load, reset or refetch them.
 */
package viewmodel2;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHomeViewState;

import app.data.ProfileResult;

public interface PointHomeContract {

    LiveData<PointHomeViewState> getPointState();

    void loadPoints();

    LiveData<ProfileResult> getDetailState();

    void loadDetailIfNeeded();

    void resetPointState();

    void fetchDetail();
}
