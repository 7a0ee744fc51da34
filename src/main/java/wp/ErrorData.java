/*
 * Model of an error with a code, a message and a boxed otp flag. toString prints only the code and
 * the message.
 */
package wp;

public class ErrorData {
    private String code;

    public String getCode() {
        return code;
    }

    private String message;

    private Boolean otp;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
