/*
 * Defines asynchronous data access for the flood feature. Each method starts a request and reports
 * the outcome later to the listener it was given, never through a return value. The map layers and
 * the flood history have their own listener types carrying the typed response. The per-flood
 * detail calls share the common InteractorListener.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.HistoryFloodResponse;

public interface PantauBanjirInteractor {

    /**
     * Used by the four map layer requests, which all deliver RawGeoJson.
     */
    interface ListenerData {

        void onSuccess(RawGeoJson response);

        void onError(String message);
    }

    interface ListenerDataFloodHistory {

        void onSuccess(HistoryFloodResponse response);

        void onError(String message);
    }

    /**
     * The implementation passes date, format and hour to the service unchanged.
     */
    void getFloods(String date, String format, String hour, ListenerData listener);
    void getPumpHouses(String date, String format, String hour, ListenerData listener);
    void getFloodGates(String date, String format, String hour, ListenerData listener);
    void getObservationPosts(String date, String format, String hour, ListenerData listener);
    void getFloodHistory(String floodId, ListenerDataFloodHistory listener);
    void getImageActivities(String id, InteractorListener listener);
    void getRefugeInfo(String id, InteractorListener listener);
    void getVictim(String id, InteractorListener listener);
    void getLocationData(String id, String type, InteractorListener listener);
    void getGivenItem(String id, InteractorListener listener);
    void getNeededItem(String id, InteractorListener listener);
}
