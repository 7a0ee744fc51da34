/*
 * Carries one UI update for the phone-update screen: a State tag plus the single payload that the
 * tag implies. Each factory sets the state and exactly one field, so for example ofRiwayat leaves
 * activation, errorMeta, message and userProfile null. ofProgress is the only factory that sets
 * progress to true, and it pairs it with NONE. Consumers should branch on getState before reading
 * a payload getter.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

import java.util.List;

import obnelor.payment.ActivationResponse;

import wp.ErrorMeta;

public class UpdatePhoneViewState {

	/**
	 * The View State
	 */
	public enum State {
		NONE,
		REQUEST_SUCCESS,
		REQUEST_ACTIVATION_SUCCESS,
		REQUEST_RIWAYAT_SUCCESS,
		SNACK_MESSAGE,
		ERROR_MESSAGE
	}

	private ActivationResponse activation;
	private ErrorMeta errorMeta;
	/**
	 * False for every state except the one built by ofProgress.
	 */
	private boolean progress;
	private final State state;

	/**
	 * An instance built directly has every payload null and progress false, so only the state tag
	 * carries information.
	 */
	public UpdatePhoneViewState(State state) {
		this.state = state;
	}

	/**
	 * The payload fields have no setters, so after a factory returns, only the field that factory
	 * assigned is non-null.
	 */
	private List<ListRiwayat> listRiwayats;
	private String message;
	private Profile userProfile;

	public static UpdatePhoneViewState ofError(ErrorMeta errorMeta) {
		UpdatePhoneViewState state = new UpdatePhoneViewState(State.ERROR_MESSAGE);
		state.errorMeta = errorMeta;
		return state;
	}

	public static UpdatePhoneViewState ofProgress() {
		// NONE here means no result yet; callers tell a loading state from an empty one by
		// isProgress.
		UpdatePhoneViewState state = new UpdatePhoneViewState(State.NONE);
		state.progress = true;
		return state;
	}

	public static UpdatePhoneViewState ofActivation(ActivationResponse activation) {
		UpdatePhoneViewState state = new UpdatePhoneViewState(State.REQUEST_ACTIVATION_SUCCESS);
		state.activation = activation;
		return state;
	}

	public static UpdatePhoneViewState ofRiwayat(List<ListRiwayat> listRiwayats) {
		UpdatePhoneViewState state = new UpdatePhoneViewState(State.REQUEST_RIWAYAT_SUCCESS);
		state.listRiwayats = listRiwayats;
		return state;
	}

	public static UpdatePhoneViewState ofUserProfile(Profile profile) {
		UpdatePhoneViewState state = new UpdatePhoneViewState(State.REQUEST_SUCCESS);
		state.userProfile = profile;
		return state;
	}

	public static UpdatePhoneViewState ofMessage(String message) {
		UpdatePhoneViewState state = new UpdatePhoneViewState(State.SNACK_MESSAGE);
		state.message = message;
		return state;
	}

	public ActivationResponse getActivation() {
		return activation;
	}

	public ErrorMeta getErrorMeta() {
		return errorMeta;
	}

	public List<ListRiwayat> getListRiwayats() {
		return listRiwayats;
	}

	public String getMessage() {
		return message;
	}

	public Profile getUserProfile() {
		return userProfile;
	}

	public State getState() {
		return state;
	}

	public boolean isProgress() {
		return progress;
	}
}
