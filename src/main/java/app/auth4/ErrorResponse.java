package app.auth4;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    public final static String ERROR_CODE_TOO_MANY_ATTEMPT = "too_many_attempt";

    @SerializedName("error")
    private ErrorDetail data;

    @SerializedName("message")
    private String message;

    /**
     * Has error code boolean.
     *
     * @param errorCode the error code
     * @return the boolean
     */
    public boolean hasErrorCode(String errorCode) {
        // A missing error object, a missing code or a null argument all give false.
        String code = getErrorCode();
        if (code == null) {
            return false;
        }

        return code.equals(errorCode);
    }

    /**
     * Gets error code.
     *
     * @return the error code
     */
    public String getErrorCode() {
        if (data == null || data.code == null) {
            return null;
        }

        return data.code;
    }

    /**
     * Gets error message.
     *
     * @return the error message
     */
    public String getErrorMessage() {
        // Falls back to the top-level message when the nested error or its message is missing. The
        // result is still null if neither is present.
        if (data == null || data.message == null) {
            return message;
        }

        return data.message;
    }

    public static class ErrorDetail {

        @SerializedName("code")
        private String code;

        @SerializedName("message")
        private String message;

    }

}
