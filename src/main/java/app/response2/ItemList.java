/*
 * Gson maps the JSON data array to Item objects, each reading its id and label keys through
 * SerializedName; getItems returns the array as held.
 */
package app.response2;

import com.google.gson.annotations.SerializedName;

public class ItemList {
    @SerializedName("data")
    private Item[] data;

    public Item[] getItems(){
        return data;
    }

    public static class Item{
        @SerializedName("id")
        private String id;

        @SerializedName("label")
        private String label;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }
}
