/*
 * One leaderboard entry: a name and a point value. The point is stored as a String, so sorting or
 * arithmetic needs parsing first.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;

public class TopRankItem implements Serializable {
    private String name;
    private String point;

    public String getName() {
        return name;
    }

    public String getPoint(){
        return point;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
