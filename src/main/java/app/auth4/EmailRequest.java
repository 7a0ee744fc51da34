package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * Body carrying a single value under the JSON key email.
 */
public class EmailRequest {

    @SerializedName("email")
    private String email;

    /**
     * Instantiates a new Email request.
     *
     * @param email the email
     */
    public EmailRequest(String email) {
        this.email = email;
    }

}
