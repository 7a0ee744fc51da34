/*
 * Gson model of a home menu payload: a version string, a flat array of MenuItem entries and a list
 * of MenuCategory groups. Nested types describe one item's store entry (App holding a StoreInfo),
 * its minimum version per platform (Version) and its route per platform (Route). Only the Android
 * side of Version and Route has a getter; the iOS strings are read only by toString. The toString
 * methods nest, so printing the response prints each item together with its route, minimum version
 * and app.
 */
package app.menu;

import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BerandaMenuResponse {

    /**
     * Categories carry only id strings in menuIds, not MenuItem objects.
     */
    @SerializedName("category")
    private List<MenuCategory> category;

    @SerializedName("menu")
    private MenuItem[] menu;

    @SerializedName("version")
    private String version;

    public List<MenuCategory> getCategory() {
        return category;
    }

    public MenuItem[] getMenu() {
        return menu;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // category is left out of this text. Arrays.toString prints "null" for a missing menu
        // array and otherwise calls each MenuItem.toString.
        return "BerandaMenuResponse{" +
                "version='" + version + '\'' +
                ", menu=" + Arrays.toString(menu) +
                '}';
    }

    public static class StoreInfo {
        private String id;
        public String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "StoreInfo{" +
                    "id='" + id + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Wraps only the Android store entry, which Gson reads from the key "android".
     */
    public static class App {
        private StoreInfo android;

        public StoreInfo getAndroid() {
            return android;
        }

        @Override
        public String toString() {
            return "App{" +
                    "android=" + android +
                    '}';
        }
    }

    /**
     * The field names double as the JSON keys "android" and "ios". Only android has a getter.
     */
    public static class Version {
        private String android;
        private String ios;

        public String getAndroid() {
            return android;
        }

        @Override
        public String toString() {
            return "Version{" +
                    "android='" + android + '\'' +
                    ", ios='" + ios + '\'' +
                    '}';
        }
    }

    /**
     * Has the same shape as Version but is a separate type, so a route cannot be passed where a
     * minimum version is expected.
     */
    public static class Route {
        private String android;
        private String ios;

        public String getAndroid() {
            return android;
        }

        @Override
        public String toString() {
            return "Route{" +
                    "android='" + android + '\'' +
                    ", ios='" + ios + '\'' +
                    '}';
        }
    }

    public static class MenuItem {

        @SerializedName("analyticId")
        private String analyticId;
        @SerializedName("analyticType")
        private String analyticType;
        @SerializedName("app")
        private App app;
        @SerializedName("group")
        private String group;
        @SerializedName("icon")
        private String icon;
        @SerializedName("id")
        private String id;
        @SerializedName("minVersion")
        private Version minVersion;
        @SerializedName("route")
        private Route route;
        @SerializedName("subtitle")
        private String subtitle;
        /**
         * The annotation value must match the payload's key "taging" exactly, or Gson leaves this
         * field null.
         */
        @SerializedName("taging")
        private String taging;
        @SerializedName("title")
        private String title;
        /**
         * MenuConstants holds the string values webview, app, link and route that this value can
         * be compared with.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;

        public String getAnalyticId() {
            return analyticId;
        }

        public String getAnalyticType() {
            return analyticType;
        }

        public App getApp() {
            return app;
        }

        public String getGroup() {
            return group;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public Version getMinVersion() {
            return minVersion;
        }

        public Route getRoute() {
            return route;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTaging() {
            return taging;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            // Prints the label Menu and shows url under the name link, so log text differs from
            // the class and field names.
            return "Menu{" +
                    "id='" + id + '\'' +
                    ", group='" + group + '\'' +
                    ", type='" + type + '\'' +
                    ", taging='" + taging + '\'' +
                    ", icon='" + icon + '\'' +
                    ", title='" + title + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", route=" + route +
                    ", link='" + url + '\'' +
                    ", analyticId='" + analyticId + '\'' +
                    ", analyticType='" + analyticType + '\'' +
                    ", minVersion=" + minVersion +
                    ", app=" + app +
                    '}';
        }
    }
}
