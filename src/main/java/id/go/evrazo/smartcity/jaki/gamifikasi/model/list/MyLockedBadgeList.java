/*
 * Holds a parsed response whose "data" array lists locked badges. Each entry is a flat record of
 * code, description, id, logo and name, with no progress or nested quest. Gson sets the fields
 * from the SerializedName keys, and callers read them only through getters.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model.list;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MyLockedBadgeList implements Serializable {
    
    @SerializedName("data")
    private LockedBadge[] data;
    
    /**
     * Null when the response lacks a "data" key.
     */
    public LockedBadge[] getData() {
        return data;
    }
    
    public static class LockedBadge {
    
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
