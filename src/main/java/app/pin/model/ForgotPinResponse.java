/*
 * Gson target mapping six snake_case JSON keys, including forgot_pin_token and token_expired_at,
 * onto private fields. sum_of_hit is a primitive int, so an absent key leaves it 0.
 */
package app.pin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Konteks: Response saat forgot PIN
 */
public class ForgotPinResponse {
    @SerializedName("id")
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("pin")
    private String pin;

    @SerializedName("forgot_pin_token")
    private String forgotPinToken;

    @SerializedName("sum_of_hit")
    private int sumOfHit;

    @SerializedName("token_expired_at")
    private String tokenExpiredAt;
}
