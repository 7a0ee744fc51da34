/*
 * Holds one listItem string. The five LIST_ITEM constants give its expected values, though
 * setListItem stores any string, null included.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model;

import java.io.Serializable;

public class Style implements Serializable {

    public static final String LIST_ITEM_CATEGORY_LABEL = "category-label";
    public static final String LIST_ITEM_LABEL = "label";
    public static final String LIST_ITEM_DEFAULT = "default";
    public static final String LIST_ITEM_OFFICIAL_SITE = "official-site";
    public static final String LIST_ITEM_VIDEO = "video";

    private String listItem;

    public String getListItem() {
        return listItem;
    }

    public void setListItem(String listItem) {
        this.listItem = listItem;
    }
}
