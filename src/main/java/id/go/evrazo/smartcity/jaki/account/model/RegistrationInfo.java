/*
 * Serializable registration result holding email, full name, username and the resend wait in
 * seconds. Only the wait has a getter, which RegisterStepActivity reads to set up the
 * email-confirmation screen.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import java.io.Serializable;

public class RegistrationInfo implements Serializable {
    private String email;
    /**
     * A boxed Integer, so it is null when never set.
     */
    private Integer waitResendEmailInSecond;
    private String fullname;
    private String username;

    public Integer getWaitResendEmailInSecond() {
        return waitResendEmailInSecond;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWaitResendEmailInSecond(Integer waitResendEmailInSecond) {
        this.waitResendEmailInSecond = waitResendEmailInSecond;
    }
}
