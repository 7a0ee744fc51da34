/*
 * Carries the inputs for one event-list request: a limit, a location, a next value, a search query
 * and a source. Each is set and read through plain accessors with no checks.
 */
package id.go.evrazo.smartcity.jaki.event.repository;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

/**
 * Parameters for loading the event list
 */
public class EventListParam implements Serializable {

    /**
     * Stays 0 until setLimit is called, and no lower or upper bound is enforced.
     */
    private int limit;
    private Location location;
    private String next;
    private String query;
    private String source;

    public EventListParam() {
    }

    public int getLimit() {
        return limit;
    }

    public Location getLocation() {
        return location;
    }

    public String getNext() {
        return next;
    }

    public String getQuery() {
        return query;
    }

    public String getSource() {
        return source;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
