/*
 * Mutable holder for a server reply to a post, carrying a message and a resource title through
 * plain accessors. Both stay null until they are set.
 */
package id.go.evrazo.smartcity.jaki.common.model.deprecated;

public class PostResponse {
    private String message;
    /** resource title */
    private String resourceTitle;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }
}
