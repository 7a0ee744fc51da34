package id.go.evrazo.smartcity.jaki.common.model;

import android.net.Uri;

/**
 * One gallery photo offered by the image picker: its display name, content URI and the time it
 * was last modified (milliseconds since the epoch).
 */
public class ImagePickerItem {

    private String name;
    private Uri uri;
    private long dateModified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setModified(long modified) {
        this.dateModified = modified;
    }
}
