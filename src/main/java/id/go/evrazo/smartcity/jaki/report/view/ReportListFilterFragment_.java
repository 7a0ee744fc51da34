/*
 * Concrete subclass of the filter sheet, built with AndroidAnnotations. It inflates the sheet
 * layout, looks up every view field of the base class and attaches the four button click handlers
 * once the view exists. Binding goes through an OnViewChangedNotifier: onCreate registers this
 * fragment on its own notifier, and onViewCreated fires it, which calls onViewChanged.
 * onDestroyView clears those fields again. The overridden presenter callbacks drop calls that
 * arrive while there is no view or no activity.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.material.chip.ChipGroup;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.ReportSource;
import id.go.evrazo.smartcity.jaki.report.model.Stage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportListFilterFragment_ extends ReportListFilterFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Notifier owned by this fragment; onCreate registers the fragment on it and onViewCreated
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Starts true, so presenter callbacks that come before onCreateView are ignored. It is
     * volatile, so a write is seen by reads on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers with it, then restores the
        // previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so any lookup at those
        // times returns null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the sheet layout when the base class supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_report_list_filter, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the instance is retained across recreation, clearing these drops references to
        // the old view; the next onViewChanged binds them again.
        contentView_ = null;
        switcher = null;
        fromButton = null;
        toButton = null;
        allChannelView = null;
        allStatusView = null;
        allLocationCheckbox = null;
        locationSeekBar = null;
        locationRadiusInfo = null;
        statusFilterGroup = null;
        channelFilterGroup = null;
        channelGroup = null;
        statusGroup = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the fields are bound before the base onActivityCreated uses
        // them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReportListFilterFragment_ .FragmentBuilder_ builder() {
        return new ReportListFilterFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Per-class bean store; a class that was never put yields null.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null, and the click handlers below are attached only to
        // views that were found.
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        fromButton = ((Button) hasViews.internalFindViewById(R.id.from_button));
        toButton = ((Button) hasViews.internalFindViewById(R.id.to_button));
        allChannelView = ((CheckBox) hasViews.internalFindViewById(R.id.all_channel_view));
        allStatusView = ((CheckBox) hasViews.internalFindViewById(R.id.all_status_view));
        allLocationCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.all_location_checkbox));
        locationSeekBar = ((SeekBar) hasViews.internalFindViewById(R.id.location_seek_bar));
        locationRadiusInfo = ((TextView) hasViews.internalFindViewById(R.id.location_radius_info));
        statusFilterGroup = hasViews.internalFindViewById(R.id.status_filter_group);
        channelFilterGroup = hasViews.internalFindViewById(R.id.channel_filter_group);
        channelGroup = ((ChipGroup) hasViews.internalFindViewById(R.id.channel_group));
        statusGroup = ((ChipGroup) hasViews.internalFindViewById(R.id.status_group));
        // The reset and apply buttons need no fields, only click handlers.
        View view_reset_button = hasViews.internalFindViewById(R.id.reset_button);
        View view_apply_button = hasViews.internalFindViewById(R.id.apply_button);
        if (fromButton!= null) {
            fromButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportListFilterFragment_.this.fromButtonClicked();
                }

            }
            );
        }
        if (toButton!= null) {
            toButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportListFilterFragment_.this.toButtonClicked();
                }

            }
            );
        }
        if (view_reset_button!= null) {
            view_reset_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportListFilterFragment_.this.resetButtonClicked();
                }

            }
            );
        }
        if (view_apply_button!= null) {
            view_apply_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReportListFilterFragment_.this.applyButtonClicked();
                }

            }
            );
        }
    }

    @Override
    public void showProgress(final boolean show) {
        // After onDestroyView the widgets are null, so presenter updates are dropped.
        if (viewDestroyed_) {
            return ;
        }
        super.showProgress(show);
    }

    @Override
    public void showMessage(final String message) {
        // This checks the activity rather than the view, because the base method may queue the
        // message for onResume and needs an activity for the toast.
        if (getActivity() == null) {
            return ;
        }
        super.showMessage(message);
    }

    @Override
    public void showChannel(final List<ReportSource> sources) {
        if (viewDestroyed_) {
            return ;
        }
        super.showChannel(sources);
    }

    @Override
    public void showStatus(final List<Stage> status) {
        if (viewDestroyed_) {
            return ;
        }
        super.showStatus(status);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ReportListFilterFragment_ .FragmentBuilder_, ReportListFilterFragment>
    {


        @Override
        public ReportListFilterFragment build() {
            // Builder equivalent of newInstance, passing on the builder's argument bundle.
            ReportListFilterFragment_ fragment_ = new ReportListFilterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
