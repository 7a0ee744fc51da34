package id.go.evrazo.smartcity.jaki.pajak.syrefen.model;

import java.io.Serializable;

/**
 * A choice of the downloader form: the id sent to the server and the label shown in the list.
 */
public class SyrefenDownloaderLocation implements Serializable {
    private final String id;
    private final String label;

    public SyrefenDownloaderLocation(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return String.valueOf(label);
    }
}
