/*
 * Response wrapper whose data field holds one Report.
 */
package id.go.evrazo.smartcity.jaki.report.model.rest;

import id.go.evrazo.smartcity.jaki.report.model.Report;

public class ReportDetailResponse {

    private Report data;
}
