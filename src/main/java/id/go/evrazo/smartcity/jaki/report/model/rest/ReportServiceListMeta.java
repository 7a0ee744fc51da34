/*
 * List metadata for report queries, extending ServiceListMeta with the sources, stages and sort
 * options on offer, which are the same types ReportFilter takes for its channels, statuses and
 * sort.
 */
package id.go.evrazo.smartcity.jaki.report.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.report.model.ReportSource;
import id.go.evrazo.smartcity.jaki.report.model.SortOption;
import id.go.evrazo.smartcity.jaki.report.model.Stage;

import java.io.Serializable;
import java.util.List;

public class ReportServiceListMeta
        extends ServiceListMeta
        implements Serializable {

    private List<ReportSource> availableSources;
    private List<Stage> availableStages;
    private List<SortOption> availableSorts;
}
