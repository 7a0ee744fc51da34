/*
 * Callbacks a sort-options presenter uses to toggle loading, report an error and supply the
 * options to list.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.SortOption;

import java.util.List;

public interface ReportSortDialogView {
    void showProgress(boolean inProgress);
    void showCriticalMessage(String message);
    void show(List<SortOption> options);
}
