package state;

/**
 * What the registration wizard has gathered so far, one step at a time.
 */
public class RegistrationForm {
    private String fullname;
    private String email;
    private String username;
    private String password;
    private boolean termsAccepted;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    /**
     * True once every field is filled and the terms were accepted.
     */
    public boolean isComplete() {
        return fullname != null && email != null && username != null && password != null && termsAccepted;
    }
}
