package app.auth4;

import com.google.gson.annotations.SerializedName;

/**
 * Body carrying the new address under the JSON key email.
 */
public class EmailUpdateRequest {

    @SerializedName("email")
    private String email;

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(String email) {
        this.email = email;
    }

}
