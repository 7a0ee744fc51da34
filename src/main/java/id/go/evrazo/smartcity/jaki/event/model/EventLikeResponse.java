/*
 * Response wrapper holding a string code and one EventLike payload, set and read through plain
 * accessors.
 */
package id.go.evrazo.smartcity.jaki.event.model;

public class EventLikeResponse {
    private String code;
    private EventLike data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public EventLike getData() {
        return data;
    }

    public void setData(EventLike data) {
        this.data = data;
    }
}
