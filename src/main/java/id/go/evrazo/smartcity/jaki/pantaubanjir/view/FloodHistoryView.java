/*
 * Callback contract through which flood-history loading reports a progress toggle, ordinary or
 * critical messages, and the loaded HistoryFloodResponse to whichever screen implements it.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.view;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.HistoryFloodResponse;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> interface flood history view</p>
 *
 */
public interface FloodHistoryView {

    void showProgressFloodHistory(boolean isShow);
    void showMessageFloodHistory(String message);
    void showCriticalMessageFloodHistory(String message);
    void showFloodHistory(HistoryFloodResponse response);

}
