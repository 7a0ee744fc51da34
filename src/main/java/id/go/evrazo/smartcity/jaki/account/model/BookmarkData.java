/*
 * Holds a bookmark result in one of two shapes: a message alone, or an event list with a report
 * list. Each constructor fills only its own fields, so the fields of the other shape stay null.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

public class BookmarkData {

    private String message;

    private List<Event> eventList;

    private List<Report> reportList;

    public BookmarkData(String message) {
        this.message = message;
    }

    public BookmarkData(List<Event> eventList, List<Report> reportList) {
        this.eventList = eventList;
        this.reportList = reportList;
    }

    public List<Event> getEventList() {
        return eventList;
    }

    public List<Report> getReportList() {
        return reportList;
    }

    public String getMessage() {
        return message;
    }
}
