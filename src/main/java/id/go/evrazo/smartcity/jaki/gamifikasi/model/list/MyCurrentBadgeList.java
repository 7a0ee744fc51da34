/*
 * Holds a parsed response whose "data" array lists the user's current badges. Each entry has an
 * id, a completion time string, an integer progress and a nested quest with code, description, id,
 * logo and name. Gson fills the private fields by reflection from the SerializedName keys, and
 * callers read them only through getters.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model.list;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MyCurrentBadgeList implements Serializable {
    
    @SerializedName("data")
    private CurrentBadge[] data;
    
    /**
     * Returns the parsed array as it is; it is null when the response had no "data" key.
     */
    public CurrentBadge[] getData() {
        return data;
    }
    
    /**
     * Static nesting lets Gson create entries without an enclosing list object.
     */
    public static class CurrentBadge {
    
        /**
         * The field name differs from the JSON key, and the annotation binds it to "completedAt".
         */
        @SerializedName("completedAt")
        private String completed;
    
        @SerializedName("id")
        private String id;
    
        /**
         * Boxed, so a missing or null "progress" stays null instead of 0, and unboxing it would
         * then throw.
         */
        @SerializedName("progress")
        private Integer progress;
    
        @SerializedName("quest")
        private CurrentBadgeQuest quest;
    
        public String getCompleted() {
            return completed;
        }
    
        public String getId() {
            return id;
        }

        public Integer getProgress() {
            return progress;
        }

        public CurrentBadgeQuest getQuest() {
            return quest;
        }
    
        public static class CurrentBadgeQuest {
        
            @SerializedName("code")
            private String code;
        
            @SerializedName("description")
            private String description;
        
            @SerializedName("id")
            private String id;
        
            @SerializedName("logo")
            private String logo;
        
            @SerializedName("name")
            private String name;
        
            public String getCode() {
                return code;
            }
        
            public String getDescription() {
                return description;
            }
        
            public String getId() {
                return id;
            }
        
            public String getLogo() {
                return logo;
            }
        
            public String getName() {
                return name;
            }
        }
    }
}
