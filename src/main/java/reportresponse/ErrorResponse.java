/*
 * Holds an error's retry flag, code and message. toString prints only code and message, under the
 * label ErrorData.
 */
package reportresponse;

public class ErrorResponse {

    private Boolean tryAgain;
    private String code;
    private String message;

    @Override
    public String toString() {
        return "ErrorData{"
                + "code='" + code + '\''
                + ", message='" + message + '\''
                + '}';
    }
}
