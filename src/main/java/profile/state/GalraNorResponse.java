/*
 * Pairs a list of GalraNorItem with its last-update text. getListSize reads the size straight from
 * the list, so it throws NullPointerException when the list was passed as null.
 */
package profile.state;

import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import java.util.List;

public class GalraNorResponse {
    private List<GalraNorItem> list;
    private String lastUpdate;

    public GalraNorResponse(List<GalraNorItem> list, String lastUpdate) {
        this.list = list;
        this.lastUpdate = lastUpdate;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<GalraNorItem> getList() {
        return list;
    }

    public int getListSize() {
        return list.size();
    }
}
