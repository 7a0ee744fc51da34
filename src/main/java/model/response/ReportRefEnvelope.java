/*
 * Response body whose data field holds a ReportRefResponse carrying an id.
 */
package model.response;

public class ReportRefEnvelope {
    private ReportRefResponse data;

    public ReportRefResponse getData() {
        return data;
    }
}
