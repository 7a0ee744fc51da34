/*
 * Exposes the summary and resident detail states as LiveData, each paired with a call that
 * refreshes it.
 */
package app.summary;

import model.verification.MemberState;

import dortelix.DortelixResidentState;

public interface SummaryService {

    androidx.lifecycle.LiveData<MemberState> getSummaryState();
    void refreshSummary();

    androidx.lifecycle.LiveData<DortelixResidentState> getDetailState();
    void fetchDetail(String residentNumber);
}
