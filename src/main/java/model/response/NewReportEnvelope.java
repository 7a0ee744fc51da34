/*
 * Response body whose data field wraps the new report's id.
 */
package model.response;

public class NewReportEnvelope {
    private NewReportResponse data;

    public NewReportResponse getData() {
        return data;
    }
}
