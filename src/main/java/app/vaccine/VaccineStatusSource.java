package app.vaccine;

/**
 * Provides vaccine status information to a {@link VaccineCallback}.
 */
public interface VaccineStatusSource {
	
	/**
	 * The result is delivered through the callback, not returned.
	 */
	void fetchStatus(VaccineCallback callback);
}
