/*
 * Top-level error model that combines an ErrorData, a meta block and a plain message; only error
 * and meta have getters.
 */
package wp;

public class ErrorResponse {
    private ErrorData error;
    private String message;
    private ErrorMeta meta;

    public ErrorData getError() {
        return error;
    }

    public ErrorMeta getMeta(){
        return meta;
    }

    /**
     * Nested parts print through their own toString, and null parts print as "null".
     */
    @Override
    public String toString() {
        return "ErrorResponse{" +
                "error=" + error +
                ", meta=" + meta +
                ", message='" + message + '\'' +
                '}';
    }
}
