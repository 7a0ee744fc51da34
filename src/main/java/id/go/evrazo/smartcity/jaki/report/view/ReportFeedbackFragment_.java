/*
 * Subclass of ReportFeedbackFragment that fills in its view fields, submit click handler and
 * arguments through the AndroidAnnotations notifier API. In onCreate it makes its own notifier
 * current so init_ registers this fragment as a listener and copies the reportId and initialRating
 * arguments into fields. onCreateView keeps or inflates the content view, and onViewCreated fires
 * the notifier, which calls onViewChanged to look up the views and attach the submit listener.
 * onDestroyView clears those references and sets viewDestroyed_, which showProgress checks before
 * touching the views. The nested builder writes the argument bundle read back on creation.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import id.go.evrazo.smartcity.jaki.R;

import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportFeedbackFragment_ extends ReportFeedbackFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These keys are shared by the builder setters and injectFragmentArguments_, so a change must
     * be made in both places.
     */
    public static final String REPORT_ID_ARG = "reportId";
    public static final String INITIAL_RATING_ARG = "initialRating";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Starts true so that showProgress calls made before onCreateView are dropped; it is false
     * only between onCreateView and onDestroyView.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making onViewChangedNotifier_ current lets registerOnViewChangedListener in init_ add
        // this fragment to it; restoring the previous notifier afterwards limits that registration
        // to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

        init_(savedInstanceState);
        // init_ runs first, so reportId and initialRating are already filled when super.onCreate
        // runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View contentView_ = this.contentView_;
        // Returns null before onCreateView and after onDestroyView, so a lookup at those times
        // yields null fields.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view is kept when it supplies one; only a null result falls back to
        // fragment_report_feedback, inflated with attachToRoot false so the fragment manager
        // attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_report_feedback, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference together with the content view so the fragment object does
        // not keep a torn-down hierarchy alive.
        contentView_ = null;
        ratingBar = null;
        descriptionView = null;
        improvementGroup = null;
        recyclerView = null;
        switcher = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the content view is in place when onViewChanged searches it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves that field null, since casting null succeeds.
        ratingBar = (MaterialRatingBar) hasViews.internalFindViewById(R.id.rating_bar);
        descriptionView = (EditText) hasViews.internalFindViewById(R.id.description_view);
        improvementGroup = (ChipGroup) hasViews.internalFindViewById(R.id.improvement_group);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        switcher = (ViewSwitcher) hasViews.internalFindViewById(R.id.switcher);
        View view_action_submit = hasViews.internalFindViewById(R.id.action_submit);
        // The submit handler is attached only when the layout has an action_submit view.
        if (view_action_submit != null) {
            view_action_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportFeedbackFragment_.this.actionSubmitClicked();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        // A missing bundle or key leaves reportId or initialRating at whatever value the field
        // already holds.
        if (args != null) {
            if (args.containsKey(REPORT_ID_ARG)) {
                reportId = args.getString(REPORT_ID_ARG);
            }
            if (args.containsKey(INITIAL_RATING_ARG)) {
                // Reads the Integer stored by initialRating() through putSerializable; a stored
                // null gives a null rating.
                initialRating = (Integer) args.getSerializable(INITIAL_RATING_ARG);
            }
        }
    }

    @Override
    public void showProgress(boolean progress) {
        // Progress changes are ignored while no view exists.
        if (!viewDestroyed_) {
            super.showProgress(progress);
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages are shown only while the fragment is attached to an activity.
        if (getActivity() != null) {
            super.showMessage(message);
        }
    }

    /**
     * For example builder().reportId("r1").initialRating(4).build() returns a
     * ReportFeedbackFragment_ whose arguments hold both keys.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ReportFeedbackFragment> {
        @Override
        public ReportFeedbackFragment build() {
            ReportFeedbackFragment_ fragment = new ReportFeedbackFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder_ reportId(String reportId) {
            args.putString(REPORT_ID_ARG, reportId);
            return this;
        }

        public FragmentBuilder_ initialRating(Integer initialRating) {
            args.putSerializable(INITIAL_RATING_ARG, initialRating);
            return this;
        }
    }
}
