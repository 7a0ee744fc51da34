package app.report8;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReport;

import java.util.List;

import reportresponse.NewReportResponse;

/**
 * Contract for submitting a new report and loading report categories, both asynchronous, with a
 * result or a message delivered to a ResultCallback.
 */
public interface NewReportRepository {

    void submitReport(NewReport newReport, ResultCallback<NewReportResponse> callback);

    void loadCategories(ResultCallback<List<Category>> callback);

}
