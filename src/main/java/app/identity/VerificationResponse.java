/*
 * Response filled by Gson, where the failure text may arrive under either the "error" or the
 * "error_msg" key.
 */
package app.identity;

public class VerificationResponse {
    @com.google.gson.annotations.SerializedName("isNikVerified")
    private Boolean isNikVerified;

    @com.google.gson.annotations.SerializedName("error")
    private String error;

    @com.google.gson.annotations.SerializedName("error_msg")
    private String errorMsg;

    /**
     * Prefers error; errorMsg is used only when error is null, and null is returned when both are
     * absent.
     */
    public String getErrorMessage() {
        return error != null ? error : errorMsg;
    }

    public Boolean getIsNikVerified() {
        return isNikVerified;
    }

    public void setError(String error) {
        this.error = error;
    }

}
