/*
 * Declares the contract for a report list screen: starting, refreshing, paging, setting a filter,
 * and replacing or removing single reports.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;

public interface ReportListPresenter {
    void start();
    void refresh();
    void loadMore();
    void setFilter(ReportFilter filter);
    void replace(Report report);
    void removeItem(Report report);

}
