/*
 * Gson maps the JSON data array to Group objects, each reading its id and label keys through
 * SerializedName; getGroups returns the array as held.
 */
package app.response2;

import com.google.gson.annotations.SerializedName;

public class GroupList {
    @SerializedName("data")
    private Group[] data;

    public Group[] getGroups(){
        return data;
    }

    public static class Group{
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
