/*
 * Mutable holder for one authorization code string, with no validation.
 */
package app.data;

public class AuthCode {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
