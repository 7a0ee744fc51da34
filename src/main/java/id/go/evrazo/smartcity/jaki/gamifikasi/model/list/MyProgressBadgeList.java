/*
 * Holds a parsed response whose "data" array lists badges in progress. Each entry has an id, a
 * completedAt string, an integer progress and a nested quest holding the badge's code,
 * description, id, logo and name. Gson fills the fields by reflection from the SerializedName
 * keys, and callers read them only through getters.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model.list;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MyProgressBadgeList implements Serializable {
    
    @SerializedName("data")
    private ProgressBadge[] data;
    
    /**
     * Returns the array as parsed; it is null if the response had no "data" key.
     */
    public ProgressBadge[] getData() {
        return data;
    }
    
    public static class ProgressBadge {
    
        /**
         * Kept as the raw JSON text, with no date parsing here, and null when the key is absent.
         */
        @SerializedName("completedAt")
        private String completedAt;
    
        @SerializedName("id")
        private String id;
    
        /**
         * Boxed Integer, so an absent value reads as null and not 0; unboxing without a check
         * throws.
         */
        @SerializedName("progress")
        private Integer progress;
    
        @SerializedName("quest")
        private ProgressBadgeQuest quest;
    
        public String getCompletedAt() {
            return completedAt;
        }
    
        public String getId() {
            return id;
        }
    
        public Integer getProgress() {
            return progress;
        }
    
        public ProgressBadgeQuest getQuest() {
            return quest;
        }
    
        /**
         * One quest object per entry; a missing "quest" key leaves getQuest returning null.
         */
        public static class ProgressBadgeQuest {
        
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
