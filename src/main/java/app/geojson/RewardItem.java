/*
 * Holds one reward entry: attachment, icon URL, info text, title, point total and a type. The type
 * field has no getter.
 */
package app.geojson;

public class RewardItem {
    private Attachment attachment;
    private String iconUrl;
    private String info;
    private String title;
    private int totalPoint;
    private String type;

    public Attachment getAttachment() {
        return attachment;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPoint() {
        return totalPoint;
    }
}
