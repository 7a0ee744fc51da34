/*
 * Schedule for one station, split into up and down DirectionSchedule halves; collapse resets the
 * expanded flag of every time in both directions.
 */
package app.mrt;

public class StationSchedule {

    private String stationId;

    private String stationName;

    private DirectionSchedule up;

    private DirectionSchedule down;

    /**
     * Both up and down must be set before this is called, since each is dereferenced.
     */
    public void collapse() {
        up.collapseAll();
        down.collapseAll();
    }

    public DirectionSchedule getDown() {
        return down;
    }

    public String getStationName() {
        return stationName;
    }

    public DirectionSchedule getUp() {
        return up;
    }

    public void setDown(DirectionSchedule down) {
        this.down = down;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setUp(DirectionSchedule up) {
        this.up = up;
    }

    public StationSchedule() {
    }
}
