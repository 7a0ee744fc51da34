package id.go.evrazo.smartcity.jaki.event.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.event.model.Event;

/**
 * A page of events: the events under data and the paging cursor under meta.
 */
public class EventListResponse extends ServiceListResponse<Event> {
}
