/*
 * Model of error metadata: a code, a message and a boxed tryAgain flag that is null when absent.
 */
package wp;

public class ErrorMeta {
    private String code;

    public String getCode() {
        return code;
    }

    private String message;

    private Boolean tryAgain;

    public String getMessage() {
        return message;
    }

    /**
     * A boxed Boolean, so callers must handle null before unboxing it.
     */
    public Boolean getTryAgain(){
        return tryAgain;
    }

    @Override
    public String toString() {
        return "ErrorData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
