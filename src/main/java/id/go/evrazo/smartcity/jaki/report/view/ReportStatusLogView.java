/*
 * Callbacks the presenter uses to show the stage list, the loading indicator and short messages.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.Stage;

import java.util.List;

public interface ReportStatusLogView {

    public void showProgressList(List<Stage> stageList);

    public void showProgress(boolean show);

    public void showMessage(String message);
}
