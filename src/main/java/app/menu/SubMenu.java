/*
 * Gson model of one submenu row under a category. It holds a title, a subtitle, an icon and the
 * menu item id strings it lists. Each field is bound to the JSON key of the same name.
 */
package app.menu;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubMenu {

    @SerializedName("icon")
    private String icon;
    @SerializedName("menuIds")
    private List<String> menuIds;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;

    public String getIcon() {
        return icon;
    }

    public List<String> getMenuIds() {
        return menuIds;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
