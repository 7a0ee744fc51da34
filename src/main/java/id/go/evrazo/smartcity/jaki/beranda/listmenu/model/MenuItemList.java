/*
 * Wraps list-menu MenuItem entries in a Serializable holder; the list is stored and returned as
 * given, without a copy.
 */
package id.go.evrazo.smartcity.jaki.beranda.listmenu.model;

import java.io.Serializable;
import java.util.List;

public class MenuItemList implements Serializable {

    private List<MenuItem> list;

    public MenuItemList(List<MenuItem> list) {
        this.list = list;
    }

    public List<MenuItem> getList() {
        return list;
    }
}
