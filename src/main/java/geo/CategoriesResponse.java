/*
 * Holds a list of category groups. Each group has an id, a name and its own list of categories,
 * and each category carries an id, a name and four URLs. Nothing in these classes assigns the
 * private fields, so every getter returns null until something outside sets them.
 */
package geo;

import java.util.List;

public class CategoriesResponse {
    private List<CategoryGroup> data;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up here.
     */
    public List<CategoryGroup> getData() {
        return data;
    }

    public static class CategoryGroup {
        private String id;

        public List<Category2> getCategories() {
            return categories;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private String name;

        private List<Category2> categories;
    }

    /**
     * Category2 holds no link back to its group, so a caller must keep the CategoryGroup to know
     * where a category came from.
     */
    public static class Category2 {
        public String getCollaborationUrl() {
            return collaborationUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMarkerUrl() {
            return markerUrl;
        }

        public String getName() {
            return name;
        }

        private String id;

        private String name;

        private String collaborationUrl;

        private String iconUrl;

        private String markerUrl;

        private String imageUrl;
    }

}
