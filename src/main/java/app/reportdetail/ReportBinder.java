/*
 * Applies a ReportResource to a ReportView. Loading always follows progress, then the report and
 * the error note are shown only when present, in that order.
 */
package app.reportdetail;

import app.map.model.ReportResource;

public final class ReportBinder {

    public static void bind(ReportView view, ReportResource reportResource) {
        view.showLoading(reportResource.isProgress());
        if (reportResource.hasData()) {
            view.showReport(reportResource.getData());
        }
        if (reportResource.hasError()) {
            view.showNote(reportResource.getErrorMessage());
        }
    }
}
