/*
 * Mutable container for a list of BeritaJakarta items; the list stays null until setList is
 * called.
 */
package app.model2;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import java.util.List;

public class NewsListHolder {

    private List<BeritaJakarta> list;

    public List<BeritaJakarta> getList() {
        return list;
    }

    public void setList(List<BeritaJakarta> list) {
        this.list = list;
    }
}
