/*
 * Groups a titled list of menu items with a description and an icon url; Category keeps a list of
 * these. Every field starts null and is filled through setters after the no-argument constructor,
 * so getMenuList can return null rather than an empty list. toString labels the list menuItems
 * even though the field is menuList, and prints each item through MenuItem.toString.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model;

import java.io.Serializable;
import java.util.List;

public class Section implements Serializable {

    private String title;
    private String description;
    private String iconUrl;
    private List<MenuItem> menuList;


    public Section() {}


    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<MenuItem> getMenuList() {
        return menuList;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMenuList(List<MenuItem> menuList) {
        this.menuList = menuList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Section{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", menuItems=" + menuList +
                '}';
    }
}
