/*
 * Holds a list of KljItem together with a last-update string. Both are set once in the constructor
 * and only read through getters.
 */
package app.klj;

import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;

import java.util.List;

public class KljListData {
    private List<KljItem> list;
    private String lastUpdate;

    public KljListData(List<KljItem> list, String lastUpdate) {
        this.list = list;
        this.lastUpdate = lastUpdate;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<KljItem> getList() {
        return list;
    }
}
