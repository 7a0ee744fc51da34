/*
 * Subclass that every ReportListFragment.newInstance call creates: it copies the "filterParam" and
 * "refreshAfterResume" arguments into the inherited fields, supplies the fragment_crmreport_list
 * layout, and binds the no-data view, RecyclerView and SwipeRefreshLayout fields once the view
 * exists. View binding goes through an OnViewChangedNotifier: the fragment registers itself during
 * onCreate and is notified from onViewCreated. A viewDestroyed_ flag, true outside the window from
 * onCreateView to onDestroyView, makes the view methods the presenter calls do nothing while there
 * is no view. FragmentBuilder_ fills the same argument keys through a builder.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportListFragment_
    extends ReportListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String FILTER_PARAM_ARG = "filterParam";
    public static final String REFRESH_AFTER_RESUME_ARG = "refreshAfterResume";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true because no view exists before onCreateView; volatile, so a change made on one
     * thread is seen by reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own while init_ registers the
        // listener, then restored, so the registration lands on onViewChangedNotifier_. Arguments
        // are injected before super.onCreate because the base onCreate reads filterParam.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after it is destroyed.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the report list layout when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_crmreport_list, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound views and setting the flag keeps later presenter callbacks away from
        // the destroyed view.
        contentView_ = null;
        noDataView = null;
        recyclerView = null;
        swipeRefreshLayout = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the view fields; this runs before onActivityCreated,
        // where the base class first uses them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReportListFragment_ .FragmentBuilder_ builder() {
        return new ReportListFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // The unchecked cast holds for values stored through putBean, which keys each bean by its
        // own class.
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is not in the layout.
        noDataView = ((View) hasViews.internalFindViewById(R.id.no_data_view));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        // Keys absent from the arguments leave the fields as they are, null and false on a new
        // instance.
        if (args!= null) {
            if (args.containsKey(ReportListFragment_.FILTER_PARAM_ARG)) {
                filterParam = ((ReportFilter) args.getSerializable(ReportListFragment_.FILTER_PARAM_ARG));
            }
            if (args.containsKey(ReportListFragment_.REFRESH_AFTER_RESUME_ARG)) {
                refreshAfterResume = args.getBoolean(ReportListFragment_.REFRESH_AFTER_RESUME_ARG);
            }
        }
    }

    /**
     * Each presenter-facing method is guarded like this: while there is no view the call is
     * dropped, not queued.
     */
    public void showProgress(final boolean inProgress) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(inProgress);
    }

    public void showToast(final String message) {
        if (viewDestroyed_) {
            return ;
        }
        super.showToast(message);
    }

    public void showCriticalMessage(final String message) {
        if (viewDestroyed_) {
            return ;
        }
        super.showCriticalMessage(message);
    }

    /**
     * A page delivered while no view exists is lost, not replayed on the next view.
     */
    public void update(final int page, final List<Report> reportList, final boolean hasNext) {
        if (viewDestroyed_) {
            return ;
        }
        super.update(page, reportList, hasNext);
    }

    /**
     * Builder that writes the same argument keys as ReportListFragment.newInstance and always
     * builds this subclass.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ReportListFragment_ .FragmentBuilder_, ReportListFragment>
    {


        @Override
        public ReportListFragment build() {
            ReportListFragment_ fragment_ = new ReportListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ReportListFragment_ .FragmentBuilder_ filterParam(ReportFilter filterParam) {
            args.putSerializable(ReportListFragment_.FILTER_PARAM_ARG, filterParam);
            return this;
        }

        public ReportListFragment_ .FragmentBuilder_ refreshAfterResume(boolean refreshAfterResume) {
            args.putBoolean(ReportListFragment_.REFRESH_AFTER_RESUME_ARG, refreshAfterResume);
            return this;
        }

    }

}
