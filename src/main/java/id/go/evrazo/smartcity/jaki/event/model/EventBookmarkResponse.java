/*
 * Response wrapper pairing a string code with one EventBookmark payload, filled through setters
 * and read through getters.
 */
package id.go.evrazo.smartcity.jaki.event.model;

public class EventBookmarkResponse {
    private String code;
    private EventBookmark data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public EventBookmark getData() {
        return data;
    }

    public void setData(EventBookmark data) {
        this.data = data;
    }
}
