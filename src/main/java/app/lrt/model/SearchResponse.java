package app.lrt.model;

import java.util.List;

/**
 * The stops of one journey, keyed by the train id it was requested with.
 */
public class SearchResponse {
    private String journeyCode;
    private List<StopTime> stops;

    public String getJourneyCode() {
        return journeyCode;
    }

    public List<StopTime> getStops() {
        return stops;
    }

    public void setJourneyCode(String journeyCode) {
        this.journeyCode = journeyCode;
    }

    public void setStops(List<StopTime> stops) {
        this.stops = stops;
    }
}
