/*
 * Holds a home menu as two lists, menu items and categories, with a version string and a last
 * refresh time. isComplete is true only when both lists are non-null. An empty list still counts
 * as present, so a menu with zero items and zero categories is complete. lastRefreshTime stays 0
 * until setLastRefreshTime is called.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.Serializable;
import java.util.List;

public class BerandaMenu implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(BerandaMenu.class);
    private String version;
    private List<MenuItem> list;
    private List<Category> categories;
    private long lastRefreshTime;

    public BerandaMenu() {

    }

    public List<Category> getCategories() {
        return categories;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public List<MenuItem> getList() {
        return list;
    }

    public boolean isComplete() {
        return list != null && categories != null;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setList(List<MenuItem> list) {
        this.list = list;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
