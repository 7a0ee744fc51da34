/*
 * Gson-mapped response envelope: the records arrive under the results key, next to an error code
 * and description, and data stays null when results is absent.
 */
package app.ispu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirQualityResponse {
    @SerializedName("results")
    private List<AirQualityRecord> data;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorDescription")
    private String errorDescription;

    public List<AirQualityRecord> getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
