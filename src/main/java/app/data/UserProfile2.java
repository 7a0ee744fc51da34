/*
 * Mutable bean for a user's display data: an avatar URL, a full name, and a connected flag that
 * stays false until it is set.
 */
package app.data;

public class UserProfile2 {

    private String avatarUrl;
    private String fullName;
    private boolean isConnected;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setFullName(String name) {
        this.fullName = name;
    }
}
