package app.auth4;

/**
 * Partial edit body: with default Gson settings only the fields that were set are sent. cover has
 * no setter, so it stays null.
 */
public class ProfileEditRequest {

    private String avatar;

    private String cover;

    private String phone;

    private String fullname;

    /**
     * Sets phone.
     *
     * @param phone the phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Sets fullname.
     *
     * @param fullname the fullname
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * Sets avatar.
     *
     * @param avatar the avatar url
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
