/*
 * Response body whose data field holds a ReportStatusResponse with an id.
 */
package model.response;

public class ReportStatusEnvelope {
    private ReportStatusResponse data;

    public ReportStatusResponse getData() {
        return data;
    }
}
