/*
 * Data holder pairing a train id with the list of stops on its journey, filled through setters
 * after the no-argument constructor.
 */
package app.mrt;

import java.util.List;

public class TrainJourney {

    private List<JourneyStop> journey;

    private String trainId;

    public List<JourneyStop> getJourney() {
        return journey;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setJourney(List<JourneyStop> journey) {
        this.journey = journey;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public TrainJourney() {
    }
}
