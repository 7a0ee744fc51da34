/*
 * Serializable pair of MrtRouteItem values, one per Direction, plus the direction currently shown
 * and an expanded flag. getCurrentItem picks up or down from the direction, which starts at UP and
 * flips with each call to toggleDirection.
 */
package id.go.evrazo.smartcity.transport.mrt.model;

import id.go.evrazo.smartcity.transport.common.model.Direction;

import java.io.Serializable;

public class MrtRoute implements Serializable {
    private MrtRouteItem up;
    private MrtRouteItem down;

    private boolean expanded;
    private Direction direction = Direction.UP;

    public MrtRoute(){

    }

    public MrtRouteItem getCurrentItem(){
        // Any direction other than UP, null included, yields down. If the direction was never set,
        // this returns up.
        return direction == Direction.UP? up : down;
    }

    public Direction getDirection() {
        return direction;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleDirection() {
        if (direction == Direction.UP){
            direction = Direction.DOWN;
        } else {
            direction = Direction.UP;
        }
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setDown(MrtRouteItem down) {
        this.down = down;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setUp(MrtRouteItem up) {
        this.up = up;
    }
}
