/*
 * Response body whose data field wraps a single report id.
 */
package model.response;

public class ReportIdEnvelope {
    private ReportIdResponse data;

    public ReportIdResponse getData() {
        return data;
    }
}
