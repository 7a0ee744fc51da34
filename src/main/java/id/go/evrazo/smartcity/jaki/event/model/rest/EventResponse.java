package id.go.evrazo.smartcity.jaki.event.model.rest;

import java.io.Serializable;

import data.EventListData;

/**
 * Response wrapper holding {@link EventListData} for events
 */
public class EventResponse implements Serializable {
    /**
     * There is no setter here; getData returns null until this field is filled.
     */
    private EventListData data;

    public EventListData getData() {
        return data;
    }
}
