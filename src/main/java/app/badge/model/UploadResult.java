package app.badge.model;

import s9.c_2;

public class UploadResult {
    /**
     * Each c_2 value equals its field name, so keep the two in step when renaming a field.
     */
    @c_2("id")
    private String id;
    @c_2("status")
    private String status;
    @c_2("token")
    private String token;
    @c_2("url")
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
