/*
 * Describes a local receipt photo by its URI (kept as a String) and display name. toString prints
 * both for logging.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;

public class StructPhotoInfo implements Serializable {
    private String photoUri;
    private String photoName;

    public String getPhotoName() {
        return photoName;
    }

    public String getPhotoUri(){
        return photoUri;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    @Override
    public String toString() {
        return "StructPhotoInfo{" +
                "photoUri='" + photoUri + '\'' +
                ", photoName='" + photoName + '\'' +
                '}';
    }
}
