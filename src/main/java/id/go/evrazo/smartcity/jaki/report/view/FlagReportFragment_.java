/*
 * Subclass of FlagReportFragment that inflates the flag-report layout, binds its ten widgets,
 * reads reportId from the arguments and guards view callbacks. onCreate installs this fragment's
 * own notifier, and init_ registers the fragment with it and injects the argument. onCreateView
 * inflates fragment_flag_report when the superclass returns no view, onViewCreated fires the
 * binding, and onDestroyView clears the widgets and sets viewDestroyed_. Callbacks that touch
 * widgets return early while the view is gone, and those that need only the activity are dropped
 * while detached.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportOption;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FlagReportFragment_
    extends FlagReportFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    private volatile boolean viewDestroyed_ = true;
    /**
     * The base class's newInstance stores reportId under this key, so both creation paths are read
     * back by injectFragmentArguments_.
     */
    public final static String REPORT_ID_ARG = "reportId";

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        // The static notifier is swapped so registration inside init_ reaches this fragment's
        // notifier; the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs first so reportId is set before the superclass's onCreate creates the presenter.
        init_(aSavedInstanceState);
        super.onCreate(aSavedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists, so bindings made then are null.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view wins; fragment_flag_report is inflated only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState) ;
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_flag_report, container, false);
        }
        viewDestroyed_ = false ;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing each widget pairs with viewDestroyed_ so the retained fragment holds no view
        // past its destruction.
        contentView_ = null;
        this.optionListGroup = null;
        this.descriptionView = null;
        this.sendButton = null;
        this.switcher = null;
        this.channelIconView = null;
        this.reportIdView = null;
        this.reportDescription = null;
        this.categoryView = null;
        this.statusView = null;
        this.regionDateView = null;
        this.viewDestroyed_ = true ;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is already set, so onViewChanged finds the inflated widgets.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FlagReportFragment_.FragmentBuilder_ builder() {
        return new FlagReportFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        optionListGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.option_list_group));
        descriptionView = ((EditText) hasViews.internalFindViewById(R.id.description_view));
        sendButton = ((Button) hasViews.internalFindViewById(R.id.send_button));
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        channelIconView = ((ImageView) hasViews.internalFindViewById(R.id.channel_icon_view));
        reportIdView = ((TextView) hasViews.internalFindViewById(R.id.report_id_view));
        reportDescription = ((TextView) hasViews.internalFindViewById(R.id.report_description));
        categoryView = ((TextView) hasViews.internalFindViewById(R.id.category_view));
        statusView = ((TextView) hasViews.internalFindViewById(R.id.status_view));
        regionDateView = ((TextView) hasViews.internalFindViewById(R.id.region_date_view));
    }

    private void injectFragmentArguments_() {
        // A missing key leaves reportId unchanged.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(REPORT_ID_ARG)) {
                reportId = args.getString(REPORT_ID_ARG);
            }
        }
    }

    @Override
    public void showReport(Report report) {
        // showReport, showProgress and showFlagOption write to widgets, so they return early while
        // the view is destroyed or not yet created.
        if (viewDestroyed_) {
            return ;
        }
        super.showReport(report);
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
        // The message, critical and toast callbacks need an activity rather than a view, so they
        // are dropped only while detached; while attached but not resumed, the superclass queues
        // the dialogs.
        if (getActivity()!= null) {
            super.showMessage(message);
        }
    }

    @Override
    public void showCriticalMessage(String message) {
        if (getActivity()!= null) {
            super.showCriticalMessage(message);
        }
    }

    @Override
    public void showToast(String message) {
        if (getActivity()!= null) {
            super.showToast(message);
        }
    }

    @Override
    public void showFlagOption(List<FlagReportOption> options) {
        if (viewDestroyed_) {
            return ;
        }
        super.showFlagOption(options);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FlagReportFragment_.FragmentBuilder_, FlagReportFragment>
    {


        @Override
        public FlagReportFragment build() {
            // Always builds this subclass so injection, binding and guards apply.
            FlagReportFragment_ fragment_ = new FlagReportFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FlagReportFragment_.FragmentBuilder_ reportId(String reportId) {
            args.putString(REPORT_ID_ARG, reportId);
            return this;
        }

    }

}
