package model.response;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackRequest;

/** Wrapper holding a feedback request in the "data" field. **/
public class ReportFeedbackBody {
    private ReportFeedbackRequest data;

    /**
     * Returns null when the data field was never set.
     */
    public ReportFeedbackRequest getData() {
        return data;
    }
}
