package account;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an account deletion request: why the user leaves.
 */
public class AccountDeletionRequest {

    @SerializedName("reason")
    private final String reason;

    public AccountDeletionRequest(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
