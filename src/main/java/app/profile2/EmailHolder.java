package app.profile2;

/**
 * Holds one email string, which is set through its setter.
 */
public class EmailHolder {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
