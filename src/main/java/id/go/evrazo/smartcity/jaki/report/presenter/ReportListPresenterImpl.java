/*
 * Presents a paged list of reports that is kept across calls. start and refresh both lead to
 * loadMore, which asks the interactor for the page after the stored cursor using the current
 * filter. Each page is appended to the kept list, and the view receives the total, the list and a
 * has-more flag. The loading flag is set through updateProgress and blocks overlapping requests.
 * removeItem and replace edit the kept list in place and then redraw.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.MetaInteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportMeta;
import id.go.evrazo.smartcity.jaki.report.view.ReportListView;
import id.go.evrazo.smartcity.jaki.utils.ReportListUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportListPresenterImpl implements ReportListPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ReportListPresenterImpl.class);

    /**
     * Cursor for the following page, taken from the last response meta; it is null before the
     * first load and whenever the server returned none.
     */
    private String next;
    private Application application;
    private ReportInteractor interactor;
    private ReportListView view;
    private boolean loading;
    private ReportFilter filter;
    private int total;

    private List<Report> list;

    public ReportListPresenterImpl(Application application, ReportListView view, ReportInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;

        this.list = new ArrayList<>();
    }

    @Override
    public void start() {
        view.showProgress(loading);
        // A kept list is redrawn without a network call, so a recreated view reuses the pages
        // already fetched.
        if (list.size() > 0) {
            view.update(total, list, hasNext());
        } else {
            startLoad();
        }
    }

    private boolean hasNext() {
        // An empty list counts as having more, so the first page always loads even though next
        // starts null.
        return list.size() == 0 || next != null;
    }

    @Override
    public void refresh() {
        // Ignored while a request is in flight, so that request's page is not appended to a list
        // that was just cleared.
        if (loading) {
            return;
        }

        // Clearing the cursor and the list makes hasNext true, which lets startLoad fetch from the
        // first page again.
        next = null;
        list.clear();
        view.update(total, list, hasNext());

        startLoad();
    }

    private void startLoad() {
        loadMore();
    }

    @Override
    public void loadMore() {
        if (loading) {
            logger.debug("Still loading");
            return;
        }

        if (!hasNext()) {
            logger.debug("No more data");
            return;
        }

        updateProgress(true);

        interactor.getReportList(next, null, filter, new MetaInteractorListener<List<Report>, ReportMeta>() {
            @Override
            public void onSuccess(List<Report> result, ReportMeta meta) {
                next = meta.getNext();
                total = meta.getTotal();
                updateProgress(false);

                list.addAll(result);

                // Here has-more depends only on the cursor, unlike hasNext, so an empty last page
                // shows no further items.
                boolean hasMore = next != null;
                view.update(total, list, hasMore);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showToast(message);
            }
        });
    }

    @Override
    public void removeItem(Report report) {
        ReportListUtil.removeReport(list, report.getId());
        view.update(total, list, hasNext());
    }

    @Override
    public void setFilter(ReportFilter filter) {
        // Only stored here; it takes effect on the next loadMore or refresh.
        this.filter = filter;
    }

    @Override
    public void replace(Report report) {
        ReportListUtil.updateReport(list, report);
        view.update(total, list, hasNext());
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        this.view.showProgress(loading);
    }
}
