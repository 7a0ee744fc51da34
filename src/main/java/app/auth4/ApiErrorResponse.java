package app.auth4;

import com.google.gson.annotations.SerializedName;

public class ApiErrorResponse {

    public final static String CODE_TOO_MANY_ATTEMPT = "too_many_attempt";

    @SerializedName("error")
    private ApiErrorDetail error;

    @SerializedName("message")
    private String message;

    /**
     * Has error code boolean.
     *
     * @param errorCode the error code
     * @return the boolean
     */
    public boolean hasErrorCode(String errorCode) {
        // A null code gives false. The argument itself must not be null, because equals is called
        // on it.
        String code = getErrorCode();
        if (code == null) {
            return false;
        }

        return errorCode.equals(getErrorCode());
    }

    /**
     * Gets error code.
     *
     * @return the error code
     */
    public String getErrorCode() {
        if (error != null) {
            return error.code;
        }

        return null;
    }

    /**
     * Gets error message.
     *
     * @return the error message
     */
    public String getErrorMessage() {
        // Once an error object exists, its message is returned even when that message is null. The
        // top-level message is used only when error is absent.
        if (error != null) {
            return error.message;
        }

        return message;
    }

    public static class ApiErrorDetail {

        @SerializedName("code")
        private String code;

        @SerializedName("message")
        private String message;

    }

}
