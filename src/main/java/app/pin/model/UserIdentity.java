package app.pin.model;

import s9.c_2;

/**
 * Only id has a getter. The userId and pin fields have no accessors here.
 */
public class UserIdentity {
    @c_2("id")
    private String id;

    @c_2("user_id")
    private String userId;

    @c_2("pin")
    private String pin;

    public String getId() {
        return id;
    }
}
