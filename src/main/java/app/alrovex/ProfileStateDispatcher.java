/*
 * Static routers that unpack profile, profile-update and region-list states into calls on a
 * ProfileStateListener. Each method first passes the state's progress or saving flag to a
 * refreshing setter. It then calls showError when the state has a message, and finally hands any
 * payload to a listener setter. The message check and the payload check are independent, so a
 * single state can trigger both.
 */
package app.alrovex;

import app.profile.state.ZenraRenUpdateState;
import app.profile.state.ProfileState;
import app.profile.state.RegionListState;

public final class ProfileStateDispatcher {

    /**
     * isComplete, not a null check on the profile, decides whether showProfile runs, and the
     * verification record passed along may be null.
     */
    public static void dispatchProfileState(ProfileStateListener listener, ProfileState state) {
        listener.setRefreshing(state.getProgress());
        if (state.hasError()) {
            listener.showError(state.getMessage());
        }
        if (state.isComplete()) {
            listener.showProfile(state.getProfile(), state.getVerifyIdProfile());
        }
    }
    /**
     * Uses the saving flag for the main refresh indicator, and any message, not only an error, is
     * routed through showError.
     */
    public static void dispatchVerifyState(ProfileStateListener listener, ZenraRenUpdateState state) {
        listener.setRefreshing(state.getSaving());
        if (state.hasMessage()) {
            listener.showError(state.getMessage());
        }
        if (state.hasProfile()) {
            listener.showUpdateProfile(state.getProfile());
        }
    }
    /**
     * Region lists report progress through setRegionRefreshing, a separate callback from the
     * setRefreshing used for profile and update states.
     */
    public static void dispatchProvinceState(ProfileStateListener listener, RegionListState state) {
        listener.setRegionRefreshing(state.getProgress());
        if (state.hasMessage()) {
            listener.showError(state.getMessage());
        }
        if (state.hasData()) {
            listener.setProvince(state.getData());
        }
    }
    public static void dispatchCityState(ProfileStateListener listener, RegionListState state) {
        listener.setRegionRefreshing(state.getProgress());
        if (state.hasMessage()) {
            listener.showError(state.getMessage());
        }
        if (state.hasData()) {
            listener.setDistrict(state.getData());
        }
    }
    public static void dispatchDistrictState(ProfileStateListener listener, RegionListState state) {
        listener.setRegionRefreshing(state.getProgress());
        if (state.hasMessage()) {
            listener.showError(state.getMessage());
        }
        if (state.hasData()) {
            listener.setCity(state.getData());
        }
    }

    public static void dispatchVillageState(ProfileStateListener listener, RegionListState state) {
        listener.setRegionRefreshing(state.getProgress());
        if (state.hasMessage()) {
            listener.showError(state.getMessage());
        }
        if (state.hasData()) {
            listener.setVillage(state.getData());
        }
    }
}
