/*
 * Final holder for moment MenuItem entries; the list reference cannot change, but the list itself
 * is stored uncopied.
 */
package id.go.evrazo.smartcity.jaki.beranda.moment.model;

import java.io.Serializable;
import java.util.List;

public final class MenuItemList implements Serializable {

    private final List<MenuItem> list;

    public MenuItemList(List<MenuItem> list) {
        this.list = list;
    }

    public List<MenuItem> getList() {
        return list;
    }
}
