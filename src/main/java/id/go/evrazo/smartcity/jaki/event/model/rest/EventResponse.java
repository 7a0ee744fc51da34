package id.go.evrazo.smartcity.jaki.event.model.rest;

import java.io.Serializable;

import app.payload.EventPayload;

/**
 * Response wrapper holding {@link EventPayload} for events
 */
public class EventResponse implements Serializable {
    /**
     * There is no setter here; getData returns null until this field is filled.
     */
    private EventPayload data;

    public EventPayload getData() {
        return data;
    }
}
