package app.pin.model;

import s9.c_2;

/**
 * Konteks: Response saat forgot PIN
 */
public class ForgotPinResponse {
    @c_2("id")
    private String id;

    @c_2("user_id")
    private String userId;

    @c_2("pin")
    private String pin;

    @c_2("forgot_pin_token")
    private String forgotPinToken;

    /**
     * Primitive, so it is 0 when unset. The expiry below is kept as an unparsed string.
     */
    @c_2("sum_of_hit")
    private int sumOfHit;

    @c_2("token_expired_at")
    private String tokenExpiredAt;
}
