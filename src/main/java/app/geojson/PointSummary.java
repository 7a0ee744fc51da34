/*
 * Holds one point summary: an attachment, a label and two totals, each exposed through a getter.
 */
package app.geojson;

public class PointSummary {
    private Attachment attachment;
    private String label;
    private int total;
    private int totalPoint;

    public Attachment getAttachment() {
        return attachment;
    }

    public String getLabel() {
        return label;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPoint() {
        return totalPoint;
    }
}
