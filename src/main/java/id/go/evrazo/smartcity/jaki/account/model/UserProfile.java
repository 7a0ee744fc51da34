/*
 * Holds the signed-in user's account data as plain mutable fields, filled either from a server
 * profile by fromProfile or field by field through setters. Two pairs of accessors share storage:
 * avatar url and photo use one field, phone and phone number another, so writing through either
 * name changes what both getters return.
 */
package id.go.evrazo.smartcity.jaki.account.model;

/**
 * The signed-in user's profile as kept in the app preferences. Any string may be null.
 */
public class UserProfile {
    /**
     * The strings start null and both flags start false until a setter or fromProfile assigns
     * them.
     */
    private String userId, fullName, username, email, photo, phoneNumber;
    private boolean hasPassword, hasPin;
    private String coverUrl;

    /**
     * Copies the fields that the preferences keep from a profile fetched from the server; the
     * avatar url becomes the photo.
     */
    public static UserProfile fromProfile(Profile profile) {
        // coverUrl is not copied and stays null, while the two boolean flags come straight from
        // the profile. A null profile throws NullPointerException at the first getter call.
        UserProfile userProfile = new UserProfile();
        userProfile.setUserId(profile.getUserId());
        userProfile.setFullName(profile.getFullname());
        userProfile.setUsername(profile.getUsername());
        userProfile.setEmail(profile.getEmail());
        userProfile.setPhoto(profile.getAvatarUrl());
        userProfile.setPhoneNumber(profile.getPhone());
        userProfile.setHasPassword(profile.hasPassword());
        userProfile.setHasPin(profile.hasPin());
        return userProfile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean hasPin() {
        return hasPin;
    }

    public void setHasPin(boolean hasPin) {
        this.hasPin = hasPin;
    }

    // The names utils.SessionHandler reads and writes: the avatar url is the photo.
    public String getAvatarUrl() {
        return photo;
    }

    /**
     * Overwrites photo. For example, after setPhoto(a) and then setAvatarUrl(b), getPhoto returns
     * b.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.photo = avatarUrl;
    }

    public String getPhone() {
        return phoneNumber;
    }

    /**
     * Writes phoneNumber, the same field that setPhoneNumber assigns.
     */
    public void setPhone(String phone) {
        this.phoneNumber = phone;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * The only way to set coverUrl, since fromProfile leaves it unset.
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
