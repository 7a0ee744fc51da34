/*
 * Mutable holder for a profile edit: name, phone and an uploaded avatar id, each read and written
 * through a plain getter and setter pair; every field stays null until its setter is called.
 */
package account.state;

public class ProfileForm {
    private String name;
    private String phone;
    private String uploadedAvatarId;

    public String getName() {
        return this.name;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getUploadedAvatarId() {
        return this.uploadedAvatarId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUploadedAvatarId(String uploadedAvatarId) {
        this.uploadedAvatarId = uploadedAvatarId;
    }
}
