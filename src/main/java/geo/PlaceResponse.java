/*
 * Wraps one PlaceDetail under data. The detail carries a name, description, address, a Location, a
 * phone number, and image and collaboration URLs. No code here writes the fields, so every getter
 * returns null until they are set from outside.
 */
package geo;

import id.go.evrazo.smartcity.jaki.common.model.Location;

public class PlaceResponse {
    public static class PlaceDetail {
        public String getAddress() {
            return address;
        }

        /**
         * Returns the stored array itself. This array and the single imageUrl are both kept, and
         * nothing here chooses between them.
         */
        public String[] getArrayImageUrl() {
            return arrayImageUrl;
        }

        public String getCollaborationUrl() {
            return collaborationUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Location getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        private String name;
        private String description;
        private String address;
        private Location location;
        private String phoneNumber;

        private String[] arrayImageUrl;
        private String imageUrl;
        private String collaborationUrl;
    }

    private PlaceDetail data;

    public PlaceDetail getData() {
        return data;
    }
}
