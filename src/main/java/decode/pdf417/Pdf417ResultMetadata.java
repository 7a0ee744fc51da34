/*
 * Mutable holder for optional extra fields of a decoded PDF417 symbol, filled through setters; of
 * these fields only lastSegment can be read back.
 */
package decode.pdf417;

/**
 * <p>Optional extra metadata decoded from a PDF417 barcode.</p>
 */
public final class Pdf417ResultMetadata {

    /**
     * segmentIndex starts at 0, which cannot be told apart from an explicit setSegmentIndex(0).
     */
    private int segmentIndex;
    private String fileId;
    private boolean lastSegment;
    private String sender;
    private String addressee;
    private String fileName;
    private int[] optionalData;

    /**
     * These four start at -1 so a value never set can be told from a real one; the fields above
     * start at 0, false or null.
     */
    private int checksum = -1;
    private long fileSize = -1L;
    private long timestamp = -1L;
    private int segmentCount = -1;

    public boolean isLastSegment() {
        return lastSegment;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    @Deprecated
    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
