/*
 * Wraps a NewReportResponse under a data field, read through getData.
 */
package reportresponse;

public class ReportDataResponse {

    private NewReportResponse data;

    public NewReportResponse getData() {
        return data;
    }

}
