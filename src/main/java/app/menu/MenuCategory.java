/*
 * Gson model of one menu category. It holds display text, an icon and an optional Banner with
 * colour, image and a dark flag. It also holds a list of menu item ids and an array of SubMenu
 * entries, each with its own id list. Every field is bound to the JSON key of the same name.
 */
package app.menu;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MenuCategory {

    @SerializedName("banner")
    private Banner banner;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private String id;
    /**
     * Left null, not empty, when the key is missing, so a caller must check before iterating.
     */
    @SerializedName("menuIds")
    private List<String> menuIds;
    /**
     * An array rather than a List like menuIds; it is also null when absent.
     */
    @SerializedName("submenu")
    private SubMenu[] submenu;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;

    public Banner getBanner() {
        return banner;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public List<String> getMenuIds() {
        return menuIds;
    }

    public SubMenu[] getSubmenu() {
        return submenu;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public static class Banner {

        @SerializedName("backgroundColor")
        private String backgroundColor;
        /**
         * A primitive, so a missing key yields false rather than null.
         */
        @SerializedName("dark")
        private boolean dark;
        @SerializedName("imageUrl")
        private String imageUrl;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isDark() {
            return dark;
        }
    }
}
