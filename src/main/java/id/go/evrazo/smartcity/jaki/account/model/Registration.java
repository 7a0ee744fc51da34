/*
 * Serializable bean for the four values collected during sign-up: email, full name, password and
 * username. It does no validation, and each field stays null until its setter is called.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import java.io.Serializable;

public class Registration implements Serializable {
    private String email;
    private String fullname;
    private String password;
    private String username;

    public String getEmail() {
        return email;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
