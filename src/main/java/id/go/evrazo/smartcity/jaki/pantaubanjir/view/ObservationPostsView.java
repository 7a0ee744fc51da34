/*
 * Callback contract for observation-post loading: a progress toggle, two message levels, and
 * delivery of the posts as a RawGeoJson object to the implementing screen.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.view;

import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to show postObservation</p>
 *
 */
public interface ObservationPostsView {
    void showObservationPostsProgress(boolean isShow);
    void showObservationPostsMessage(String message);
    void showObservationPostsCriticalMessage(String message);
    void showObservationPosts(RawGeoJson geoJson);
}
