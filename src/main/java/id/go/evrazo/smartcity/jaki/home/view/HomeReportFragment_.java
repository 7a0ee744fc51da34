/*
 * Binds HomeReportFragment's views from the fragment_home_report layout and guards its view
 * callbacks against a destroyed view. During onCreate it installs its own OnViewChangedNotifier so
 * init_ registers this fragment. onViewCreated then fires that notifier, and onViewChanged looks
 * up the switcher, recycler, retry group and show-all button. viewDestroyed_ is cleared when a
 * view is created and set when it is destroyed. While it is set, show, showMessage and
 * showProgress return early, so a late presenter result never touches the nulled view fields.
 * FragmentBuilder_ and a class-keyed bean map back the annotation library's builder and bean
 * interfaces.
 */
package id.go.evrazo.smartcity.jaki.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeReportFragment_
        extends HomeReportFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Starts true because no view exists before onCreateView; volatile so each thread reads the
     * latest value.
     */
    private volatile boolean viewDestroyed_ = true;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so ours is swapped in first and the
        // previous one restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists; onViewChanged then stores null in the view fields and
        // skips the show-all listener.
        return contentView_ == null?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes priority; the layout is inflated only when the
        // parent returns none.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home_report, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference, because this retained fragment outlives its view and would
        // otherwise keep the detached hierarchy alive.
        contentView_ = null;
        switcher = null;
        reportRecyclerView = null;
        retryProgressGroup = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeReportFragment_.FragmentBuilder_ builder() {
        return new HomeReportFragment_.FragmentBuilder_();
    }

    @Override
    public <T>
    T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T>
    void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached from onViewCreated through the notifier; a lookup yields null if the id is
        // absent from the inflated layout.
        switcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.report_switcher);
        reportRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.report_recycler_view);
        retryProgressGroup = (ViewSwitcher) hasViews.internalFindViewById(R.id.retry_progress_group);
        View view_show_all_report_button = hasViews.internalFindViewById(R.id.show_all_report_button);
        if (view_show_all_report_button != null) {
            view_show_all_report_button.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HomeReportFragment_.this.showAllReportClicked();
                        }
                    }
            );
        }
    }

    @Override
    public void show(final List<Report> reports) {
        // Results arriving before onCreateView or after onDestroyView are dropped instead of
        // reaching null views.
        if (viewDestroyed_) {
            return;
        }
        super.show(reports);
    }

    @Override
    public void showMessage(final String message) {
        if (viewDestroyed_) {
            return;
        }
        super.showMessage(message);
    }

    @Override
    public void showProgress() {
        if (viewDestroyed_) {
            return;
        }
        super.showProgress();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<HomeReportFragment_.FragmentBuilder_, HomeReportFragment> {


        @Override
        public HomeReportFragment build() {
            // Builds the subclass with the builder's collected arguments, matching newInstance.
            HomeReportFragment_ fragment_ = new HomeReportFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
