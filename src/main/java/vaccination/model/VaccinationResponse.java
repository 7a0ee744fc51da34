/*
 * Wraps a Gson-parsed reply holding a data object mapped into VaccinationData and a message
 * string; either is null when absent.
 */
package vaccination.model;

import com.google.gson.annotations.SerializedName;

public class VaccinationResponse {
    @SerializedName("data")
    private VaccinationData data;

    @SerializedName("message")
    private String message;

    public VaccinationData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
