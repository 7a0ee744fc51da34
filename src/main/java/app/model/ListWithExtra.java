/*
 * Pairs a list with one extra value of an independent type, both fixed at construction and
 * returned as given.
 */
package app.model;

import java.util.List;

public class ListWithExtra<T, U> {
    private final List<T> list;
    private final U extra;

    public ListWithExtra(List<T> list, U extra) {
        this.list = list;
        this.extra = extra;
    }

    public U getExtra() {
        return extra;
    }

    public List<T> getList() {
        return list;
    }
}
