/*
 * Binds views, click handling and the `reportId` argument into `NotifFeedbackDetailFragment`, and
 * drops UI updates once the view is gone. A caller builds the fragment with
 * `builder().reportId(...)`, which stores the id in the arguments bundle. `onCreate` copies that
 * id into `reportId` before the superclass runs. `onViewCreated` makes the notifier call
 * `onViewChanged`, which looks up every view field by id. `onDestroyView` clears those fields and
 * raises `viewDestroyed_`, and most `show*` overrides check that flag before delegating.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotifFeedbackDetailFragment_ extends NotifFeedbackDetailFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String REPORT_ID_ARG = "reportId";
    /**
     * Owned by this instance; only listeners registered while it is the current notifier (inside
     * `onCreate`) are called from `onViewCreated`.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Starts true, so `show*` calls made before `onCreateView` are ignored; `volatile` makes each
     * write visible to any thread that reads the flag.
     */
    private volatile boolean viewDestroyed_ = true;

    public static NotifFeedbackDetailFragment_.FragmentBuilder_ builder() {
        return new NotifFeedbackDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // `replaceNotifier` installs this fragment's notifier as the current one and returns the
        // old one, which is restored after `super.onCreate` so registrations do not leak to other
        // fragments.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before `onCreateView` and after `onDestroyView`, so lookups made then leave
        // the view fields null.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the default layout when the superclass provides no view
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_notif_feedback_detail, container, false);
        }
        // From here until `onDestroyView`, the guarded `show*` methods pass through to the
        // superclass.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the destroyed hierarchy be released; the flag is set
        // only after the fields are cleared.
        contentView_ = null;
        switcher = null;
        swipeRefreshView = null;
        statusBulletView = null;
        statusDateTimeView = null;
        statusDescriptionView = null;
        imageContainer = null;
        imageView = null;
        statusShowAll = null;
        addRatingBar = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registered against the notifier installed in `onCreate`, so `onViewCreated` later calls
        // `onViewChanged` on this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before `super.onCreate`, so `reportId` is already set when the superclass's
        // `onCreate` executes.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null when no bean was stored for the class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // Any id missing from the inflated layout leaves its field null rather than failing.
        switcher = (ViewSwitcher) view.internalFindViewById(R.id.switcher);
        swipeRefreshView = (SwipeRefreshLayout) view.internalFindViewById(R.id.swipe_refresh_view);
        statusBulletView = (ImageView) view.internalFindViewById(R.id.status_bullet_view);
        statusDateTimeView = (TextView) view.internalFindViewById(R.id.status_date_time_view);
        statusDescriptionView = (TextView) view.internalFindViewById(R.id.status_description_view);
        imageContainer = (View) view.internalFindViewById(R.id.image_container);
        imageView = (ImageView) view.internalFindViewById(R.id.image_view);
        statusShowAll = (TextView) view.internalFindViewById(R.id.status_show_all);
        addRatingBar = (MaterialRatingBar) view.internalFindViewById(R.id.add_rating_bar);

        // The null check keeps a layout without this id from throwing; the click simply goes
        // unbound.
        View view_status_show_all = view.internalFindViewById(R.id.status_show_all);
        if (view_status_show_all != null) {
            view_status_show_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    statusShowAllClicked();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(NotifFeedbackDetailFragment_.REPORT_ID_ARG)) {
                // Assigned only when the key exists, so without it `reportId` keeps whatever value
                // it already had.
                reportId = args_.getString(REPORT_ID_ARG);
            }
        }
    }

    @Override
    public void showToast(final String msg) {
        // Once the view is destroyed, messages are silently dropped instead of touching released
        // views.
        if (viewDestroyed_) {
            return;
        }
        super.showToast(msg);
    }

    @Override
    public void showCriticalMessage(final String msg) {
        // Guarded on the host activity rather than the view flag, so this message can still show
        // after `onDestroyView` while the fragment stays attached.
        if (getActivity() == null) {
            return;
        }
        super.showCriticalMessage(msg);
    }

    @Override
    public void showRefreshProgress(final boolean show) {
        if (viewDestroyed_) {
            return;
        }
        super.showRefreshProgress(show);
    }

    @Override
    public void showLoadProgress(final boolean show) {
        if (viewDestroyed_) {
            return;
        }
        super.showLoadProgress(show);
    }

    @Override
    public void showCommentList(final List<Comment> comments, final int statusPosition) {
        if (viewDestroyed_) {
            return;
        }
        super.showCommentList(comments, statusPosition);
    }

    @Override
    public void showCommentProgress(final boolean show) {
        if (viewDestroyed_) {
            return;
        }
        super.showCommentProgress(show);
    }

    @Override
    public void show(final Report report) {
        if (viewDestroyed_) {
            return;
        }
        super.show(report);
    }

    /**
     * Example: `builder().reportId("42").build()` returns a `NotifFeedbackDetailFragment_` whose
     * arguments hold `"reportId"` → `"42"`, which `injectFragmentArguments_` copies into
     * `reportId` during `onCreate`.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NotifFeedbackDetailFragment> {


        @Override
        public NotifFeedbackDetailFragment build() {
            NotifFeedbackDetailFragment_ fragment_ = new NotifFeedbackDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ reportId(String reportId) {
            // The literal key must match `REPORT_ID_ARG`, or `injectFragmentArguments_` would not
            // find the value.
            args.putString("reportId", reportId);
            return this;
        }

    }
}
