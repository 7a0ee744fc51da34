/*
 * Callback contract for image-activity loading; besides progress, ordinary and critical messages
 * and the ImageActivitiesResponse result, it offers a separate argument-free emptyImageActivities
 * callback for the empty case.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.view.dinsos;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.ImageActivitiesResponse;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to show Image Activities</p>
 *
 */
public interface ImageActivitiesView {

  void showImageActivitiesProgress(boolean isShow);
  void showImageActivitiesMessage(String message);
  void showImageActivitiesCriticalMessage(String message);
  void showImageActivities(ImageActivitiesResponse response);
  void emptyImageActivities();
}
