/*
 * Result of a receipt photo upload: the stored file name and a receipt number. The submit activity
 * attaches an instance to the shared StructInfo in showUploadedPhoto before the input form opens.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;

public class UploadedStructPhoto implements Serializable {
    public String structNumber;
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public String getStructNumber() {
        return structNumber;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setStructNumber(String structNumber) {
        this.structNumber = structNumber;
    }
}
