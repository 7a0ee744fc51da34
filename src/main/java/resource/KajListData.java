/*
 * Pairs a KAJ item list with its last-update text. The list reference is kept as passed, not
 * copied, and no setter changes either field.
 */
package resource;

import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;

import java.util.List;

/**
 * Daftar KAJ beserta waktu pembaruan terakhir.
 */
public class KajListData {
    private List<KajItem> list;
    private String lastUpdate;

    public KajListData(List<KajItem> list, String lastUpdate) {
        this.list = list;
        this.lastUpdate = lastUpdate;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public List<KajItem> getList() {
        return list;
    }
}
