package app.identity;

/**
 * Response fields arrive through the annotated names; it has no constructor logic.
 */
public class VerificationResponse {
    @s9.c_2("isNikVerified")
    private Boolean isNikVerified;

    @s9.c_2("error")
    private String error;

    @s9.c_2("error_msg")
    private String errorMsg;

    /**
     * Prefers error over errorMsg; null when neither is set.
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
