/*
 * Plain data holder for an upload response that Gson fills from the JSON keys id, status, token
 * and url. Each field has a getter and setter, so callers can read the parsed values or build an
 * instance by hand. Gson sets the fields directly by reflection rather than through the setters.
 */
package app.badge.model;

import com.google.gson.annotations.SerializedName;

public class UploadResult {
    /**
     * Each @SerializedName value equals its field name, so keep the two in step when renaming a field.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
    @SerializedName("token")
    private String token;
    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
