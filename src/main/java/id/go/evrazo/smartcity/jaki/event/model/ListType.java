/*
 * Names three list layout variants: one small and two large kinds.
 */
package id.go.evrazo.smartcity.jaki.event.model;

public enum ListType {
    SMALL, LARGE_NEWS, LARGE_FEED,
}
