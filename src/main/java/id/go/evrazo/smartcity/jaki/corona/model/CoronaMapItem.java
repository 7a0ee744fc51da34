/*
 * Holds the data for one map card: a drawable resource id for the picture, the title and
 * description shown in the row, and the url opened when the card is tapped. Its fields have
 * getters only.
 */
package id.go.evrazo.smartcity.jaki.corona.model;

public class CoronaMapItem {
    private int mapImageRes;

    private String title;

    private String description;

    private String url;

    public CoronaMapItem(int mapImageRes, String title, String description, String url) {
        this.mapImageRes = mapImageRes;
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public int getMapImageRes() {
        return mapImageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
