/*
 * Read-only holder for the "id" key of a JSON response, filled by Gson.
 */
package app.identity;

public class IdResponse {
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    public String getId() { return id; }
}
