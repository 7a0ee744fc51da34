/*
 * Finds, removes and updates reports in a list by id, using the ListUtils first-match helpers with
 * an id.equals test.
 */
package id.go.evrazo.smartcity.jaki.utils;

import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReportListUtil {
    private static final Logger logger = LoggerFactory.getLogger(ReportListUtil.class);

    public static Report findReportById(List<Report> reports, String id) {
        // equals is called on the argument, so id must be non-null, while report ids may be null.
        return ListUtils.getFirstMatch(reports, item -> id.equals(item.getId()));
    }

    public static Report removeReport(List<Report> reports, String id) {
        logger.debug("removing report with id: {}", id);
        return ListUtils.removeFirstMatch(reports, item -> id.equals(item.getId()));
    }


    /**
     * Banned reports are removed instead of updated; otherwise the matching report is changed in
     * place through copyFrom, keeping its object identity and list position. An update whose id is
     * not in the list is ignored.
     */
    public static void updateReport(final List<Report> reports, final Report updated) {
        // If banned, remove from list and subject to ignore.
        if (updated.isBanned()) {
            removeReport(reports, updated.getId());
            return;
        }

        final Report current = findReportById(reports, updated.getId());
        if (current != null) {
            current.copyFrom(updated);
        }
    }

}
