/*
 * Callbacks for a report list filter screen: messages, progress, and the status stages and report
 * channels to offer.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.model.Stage;

import java.util.List;

public interface ListFilterView {
    void showMessage(String message);

    void showProgress(boolean show);

    void showStatus(List<Stage> statuses);

    void showChannel(List<ReportSource> sources);
}
