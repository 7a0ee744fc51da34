/*
 * Serializable list metadata for report listings, adding sort, source and stage options to the
 * common ServiceListMeta fields.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model.rest;

import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportSource;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.SortOption;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Stage;

import java.io.Serializable;
import java.util.List;

public class ReportServiceListMeta extends ServiceListMeta implements Serializable {
    /**
     * The option lists are plain references: setters store the caller's list, and getters return
     * that same instance.
     */
    private List<SortOption> availableSorts;
    private List<ReportSource> availableSources;
    private List<Stage> availableStages;

    public List<ReportSource> getAvailableSources() {
        return availableSources;
    }

    public List<Stage> getAvailableStages() {
        return availableStages;
    }

    public void setAvailableSources(List<ReportSource> availableSources) {
        this.availableSources = availableSources;
    }

    public void setAvailableStages(List<Stage> availableStages) {
        this.availableStages = availableStages;
    }
}
