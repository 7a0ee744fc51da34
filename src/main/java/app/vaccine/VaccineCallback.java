/*
 * Receives the outcome of a status lookup: a result, an error, or an invalid response.
 */
package app.vaccine;

import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatus;

public interface VaccineCallback {
	
	void onResult(VaccineStatus status);
	
	void onError(String message);
	
	void onInvalid(String message);
}
