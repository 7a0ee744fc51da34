/*
 * Final holder for persona MenuItem entries; the list reference cannot change after construction,
 * though the list is stored uncopied.
 */
package id.go.evrazo.smartcity.jaki.beranda.persona.model;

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
