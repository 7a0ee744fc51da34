/*
 * Response body whose data field holds a ReportLinkResponse with one id.
 */
package model.response;

public class ReportLinkEnvelope {
    private ReportLinkResponse data;

    public ReportLinkResponse getData() {
        return data;
    }
}
