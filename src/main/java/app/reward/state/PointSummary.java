package app.reward.state;

/**
 * Mutable holder for a point count and a name; the point stays 0 until setPoint is called.
 */
public class PointSummary {
    private int point;
    private String name;

    public int getPoint() {
        return point;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setPoint(int point) {
        this.point = point;
    }
}
