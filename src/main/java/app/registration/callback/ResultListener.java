/*
 * Declares two callbacks that each hand over a ListCallback, one typed for AirQualityAssessment
 * and the other for AirQualityReport.
 */
package app.registration.callback;

import app.service.ListCallback;

import airquality.AirQualityAssessment;
import airquality.AirQualityReport;

public interface ResultListener {
   void onFirstResult(ListCallback<AirQualityAssessment> callback);

   void onSecondResult(ListCallback<AirQualityReport> callback);
}
