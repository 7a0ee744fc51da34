/*
 * Holds the username, email, fullname and registerWith of one registration; with no accessors,
 * toString, which quotes each text field, is its only readout.
 */
package app.auth4;

public class JakpotretRegistration {

    private String username;

    private String email;

    private String fullname;

    private String registerWith;

    @Override
    public String toString() {
        return "JakpotretRegistration{" +
                "username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", fullname='" + fullname + '\'' +
                ", registerWith='" + registerWith + '\'' +
                '}';
    }
}
