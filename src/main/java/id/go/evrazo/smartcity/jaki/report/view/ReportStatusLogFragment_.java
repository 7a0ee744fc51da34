/*
 * Subclass of ReportStatusLogFragment that supplies what the base class reads: it copies the
 * report id from the arguments, inflates the status log layout and binds the no-data, recycler and
 * swipe-refresh views. On creation it injects the argument before the base onCreate builds the
 * presenter. onViewCreated triggers view binding through a notifier, and onDestroyView clears it.
 * The show callbacks are dropped while no view exists, and a nested builder sets the id fluently.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Stage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportStatusLogFragment_
        extends ReportStatusLogFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String REPORT_ID_ARG = "reportId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true so that show calls arriving before onCreateView are ignored; volatile makes
     * writes visible across threads.
     */
    private volatile boolean viewDestroyed_ = true;
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes its own notifier current only while init_ registers this fragment, then restores
        // the previous one. The id must be injected before super.onCreate because providePresenter
        // reads reportId.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // yields null.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass gives no view, the layout is inflated without attaching it to the
        // container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_report_status_log, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bindings and setting the flag makes later show calls return early instead
        // of touching views that are gone.
        contentView_ = null;
        noDataView = null;
        recyclerView = null;
        swipeRefreshView = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged for the registered listener, which fills the view fields before
        // onActivityCreated uses them.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; putBean replaces any earlier bean of the same
        // class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noDataView = hasViews.internalFindViewById(R.id.no_data_view);
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        swipeRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments or without the key, reportId keeps its current value, which is null on
        // a fresh instance.
        if (args!= null) {
            if (args.containsKey(REPORT_ID_ARG)) {
                reportId = args.getString(REPORT_ID_ARG);
            }
        }
    }

    @Override
    public void showProgressList(List<Stage> progressList) {
        // All three show methods drop the call while no view exists.
        if (viewDestroyed_) {
            return ;
        }
        super.showProgressList(progressList);
    }

    @Override
    public void showProgress(boolean show) {
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(show);
    }

    @Override
    public void showMessage(String message) {
        if (viewDestroyed_) {
            return ;
        }
        super.showMessage(message);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ReportStatusLogFragment> {


        @Override
        public ReportStatusLogFragment build() {
            // A builder that never set reportId yields a fragment whose reportId stays null.
            ReportStatusLogFragment_ fragment_ = new ReportStatusLogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ reportId(String reportId) {
            args.putString("reportId", reportId);
            return this;
        }

    }

}
