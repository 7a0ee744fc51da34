package app.auth4;

/**
 * The type Sign up request.
 */
public class SignUpRequest {

    /**
     * Sign-up body. Unlike AccountRegisterRequest it carries phone and no google token. Keys
     * follow the Gson naming policy, and unset fields are left out with default settings.
     */
    private String fullname;

    private String username;

    private String email;

    private String password;

    private String phone;

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets fullname.
     *
     * @param fullname the fullname
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * Sets password.
     *
     * @param password the password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Sets phone.
     *
     * @param phone the phone number
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Sets username.
     *
     * @param username the username
     */
    public void setUsername(String username) {
        this.username = username;
    }

}
