/*
 * Holds an id and type read from JSON by Gson and turns them into an AnalyticEvent, returning null
 * when the source or its id is missing.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model.asset;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AnalyticsEventSource implements Serializable {

  private @SerializedName("id")
  String id;

  private @SerializedName("type")
  String type;

  public static AnalyticEvent toAnalyticEvent(AnalyticsEventSource analyticsEventSource) {
    if (analyticsEventSource != null) {
      // Only the id is required, so a null type still yields an event.
      if (analyticsEventSource.id != null) {
        return new AnalyticEvent(analyticsEventSource.id, analyticsEventSource.type);
      }
    }
    return null;
  }

}
