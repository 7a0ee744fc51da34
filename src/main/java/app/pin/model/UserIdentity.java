/*
 * Gson target for the id, user_id and pin keys; only id has a getter.
 */
package app.pin.model;

import com.google.gson.annotations.SerializedName;

public class UserIdentity {
    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("pin")
    private String pin;

    public String getId() {
        return id;
    }
}
