/*
 * Declares the three lookups a report filter screen needs (channels, statuses and sort options),
 * each delivered asynchronously to a ListInteractorListener.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.model.SortOption;
import id.go.evrazo.smartcity.jaki.report.model.Stage;

public interface ReportListFilterInteractor {

    void getChannelList(ListInteractorListener<ReportSource> listener);

    void getStatusList(ListInteractorListener<Stage> listener);

    void getSortOptions(ListInteractorListener<SortOption> listener);
}
