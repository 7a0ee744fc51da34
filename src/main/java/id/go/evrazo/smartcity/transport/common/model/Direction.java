/*
 * Two directions that MrtRoute uses to choose between its up and down items.
 */
package id.go.evrazo.smartcity.transport.common.model;

public enum Direction {
    UP,
    DOWN;
}
