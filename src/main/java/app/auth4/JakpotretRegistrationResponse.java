/*
 * Envelope whose data field carries one JakpotretRegistration, read through getData.
 */
package app.auth4;

public class JakpotretRegistrationResponse {

    private JakpotretRegistration data;

    public JakpotretRegistration getData() {
        return data;
    }

}
