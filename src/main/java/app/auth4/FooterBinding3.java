package app.auth4;

/**
 * The password is fixed when the object is built; the class has no setter or getter.
 */
public class FooterBinding3 {

    private String password;

    /**
     * Instantiates a new Footer binding.
     *
     * @param password the password
     */
    public FooterBinding3(String password) {
        this.password = password;
    }
}
