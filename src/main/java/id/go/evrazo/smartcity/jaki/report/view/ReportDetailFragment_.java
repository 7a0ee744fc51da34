/*
 * Adds view binding, argument injection and lifecycle guards on top of ReportDetailFragment. In
 * onCreate it installs its own OnViewChangedNotifier so that init_ registers this fragment as a
 * listener and copies the reportId argument before the superclass onCreate runs. After the view is
 * created, the notifier calls onViewChanged, which looks up each view inside contentView_ and
 * attaches click handlers that forward to superclass actions. onDestroyView clears those fields
 * and sets viewDestroyed_, and the view-updating overrides check that flag so that late calls are
 * dropped. FragmentBuilder_ creates instances that carry the report id as an argument.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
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

public final class ReportDetailFragment_
    extends ReportDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder stores the report id under this key and injectFragmentArguments_ reads it back;
     * the getString call there uses the same literal value.
     */
    public final static String REPORT_ID_ARG = "reportId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object> ();
    /**
     * Starts true, so calls that update the view before onCreateView are dropped. It is false only
     * between onCreateView and onDestroyView, and volatile so that a write from the main thread is
     * visible to callers on other threads.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The static current notifier is swapped so that registerOnViewChangedListener in init_
        // attaches to this fragment's notifier, then restored afterwards. Arguments are injected
        // before super.onCreate, so reportId is already set when the superclass onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so lookups made outside that
     * window leave the bound fields null.
     */
    public<T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Keeps the root view that the superclass inflated, so internalFindViewById can search
        // within it.
        contentView_ = super.onCreateView(inflater, viewGroup, savedInstanceState);
        viewDestroyed_ = false;
        return contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The superclass tears down first; each bound view is then released so the fragment holds
        // no references into the destroyed hierarchy.
        contentView_ = null;
        switcher = null;
        swipeRefreshView = null;
        descriptionView = null;
        titleView = null;
        likeView = null;
        reportIdView = null;
        dateView = null;
        categoryIconView = null;
        categoryView = null;
        channelIconView = null;
        channelView = null;
        addRatingBar = null;
        locationTextGroup = null;
        locationGroup = null;
        locationTextView = null;
        statusGroup = null;
        addFeedbackGroup = null;
        userFeedbackGroup = null;
        commentRecyclerView = null;
        commentListCountView = null;
        noCommentView = null;
        showAllCommentLabel = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has set up its view, which triggers onViewChanged and fills
        // in the view fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReportDetailFragment_ .FragmentBuilder_ builder() {
        return new ReportDetailFragment_ .FragmentBuilder_();
    }

    /**
     * Unchecked cast from the shared map; returns null when no bean was stored for the class.
     * putBean replaces any earlier bean for the same class.
     */
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Any lookup returns null when its id is absent from the layout, so each listener is attached
     * only to a non-null view. Several views share one handler: copy_button and copy_icon both
     * copy the id, the status label and its show-all link both call statusShowAll, and so on.
     */
    public void onViewChanged(HasViews hasViews) {
        switcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.switcher));
        swipeRefreshView = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_view));
        descriptionView = ((TextView) hasViews.internalFindViewById(R.id.description_view));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.title_view));
        likeView = ((TextView) hasViews.internalFindViewById(R.id.like_view));
        reportIdView = ((TextView) hasViews.internalFindViewById(R.id.report_id_view));
        dateView = ((TextView) hasViews.internalFindViewById(R.id.date_view));
        categoryIconView = ((ImageView) hasViews.internalFindViewById(R.id.category_icon_view));
        categoryView = ((TextView) hasViews.internalFindViewById(R.id.category_view));
        channelIconView = ((ImageView) hasViews.internalFindViewById(R.id.channel_icon_view));
        channelView = ((TextView) hasViews.internalFindViewById(R.id.channel_view));
        addRatingBar = ((MaterialRatingBar) hasViews.internalFindViewById(R.id.add_rating_bar));
        locationTextGroup = ((ViewGroup) hasViews.internalFindViewById(R.id.location_text_group));
        locationGroup = ((LinearLayout) hasViews.internalFindViewById(R.id.location_group));
        locationTextView = ((TextView) hasViews.internalFindViewById(R.id.location_text_view));
        // These fields take no cast; the element type is inferred from the generic return of
        // internalFindViewById.
        statusGroup = hasViews.internalFindViewById(R.id.status_group);
        addFeedbackGroup = hasViews.internalFindViewById(R.id.add_feedback_group);
        userFeedbackGroup = hasViews.internalFindViewById(R.id.user_feedback_group);
        commentRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.comment_recycler_view));
        commentListCountView = ((TextView) hasViews.internalFindViewById(R.id.comment_list_count_view));
        noCommentView = hasViews.internalFindViewById(R.id.no_comment_view);
        showAllCommentLabel = hasViews.internalFindViewById(R.id.show_all_comment_label);
        View view_copy_button = hasViews.internalFindViewById(R.id.copy_button);
        View view_copy_icon = hasViews.internalFindViewById(R.id.copy_icon);
        View view_status_label_view = hasViews.internalFindViewById(R.id.status_label_view);
        View view_status_show_all = hasViews.internalFindViewById(R.id.status_show_all);
        View view_show_map_button = hasViews.internalFindViewById(R.id.show_map_button);
        View view_comment_list_title_group = hasViews.internalFindViewById(R.id.comment_list_title_group);
        if (view_copy_button!= null) {
            view_copy_button.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.onCopyId();
                }

            }
            );
        }
        if (view_copy_icon!= null) {
            view_copy_icon.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.onCopyId();
                }

            }
            );
        }
        if (view_status_label_view!= null) {
            view_status_label_view.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.statusShowAll();
                }

            }
            );
        }
        if (view_status_show_all!= null) {
            view_status_show_all.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.statusShowAll();
                }

            }
            );
        }
        if (view_show_map_button!= null) {
            view_show_map_button.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.showMapButtonClicked();
                }

            }
            );
        }
        // Tapping the rating bar opens the same feedback flow as tapping the add-feedback group.
        if (addRatingBar!= null) {
            addRatingBar.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.addFeedbackGroupClicked();
                }

            }
            );
        }
        if (addFeedbackGroup!= null) {
            addFeedbackGroup.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.addFeedbackGroupClicked();
                }

            }
            );
        }
        // Both the show-all label and the comment list title route to addCommentButtonClicked.
        if (showAllCommentLabel!= null) {
            showAllCommentLabel.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.addCommentButtonClicked();
                }

            }
            );
        }
        if (view_comment_list_title_group!= null) {
            view_comment_list_title_group.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    ReportDetailFragment_ .this.addCommentButtonClicked();
                }

            }
            );
        }
    }

    /**
     * If there are no arguments or the key is absent, reportId keeps its current value.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(REPORT_ID_ARG)) {
                reportId = args.getString("reportId");
            }
        }
    }

    /**
     * Comment, share and flag menu items are consumed here by returning true; any other item goes
     * to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_comment:
                addCommentButtonClicked();
                return true;
            case R.id.action_share:
                share();
                return true;
            case R.id.action_flag_report:
                flagReport();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass always sees the result first; only request code 25 is also forwarded to
        // onFlagResult, with the result code and without the data.
        if (requestCode == 25) {
            onFlagResult(resultCode);
        }
    }

    /**
     * This override and the ones after it drop the call silently once the view is destroyed, so a
     * result that arrives late never touches released views.
     */
    public void showToast(String message) {
        if (!viewDestroyed_) {
            super.showToast(message);
        }
    }

    public void showCriticalMessage(String message) {
        // Unlike the other overrides, this guard checks the attached activity rather than the
        // view, so the message still runs after onDestroyView as long as the fragment is attached.
        if (getActivity()!= null) {
            super.showCriticalMessage(message);
        }
    }

    public void showLoadProgress(boolean withProgress) {
        if (!viewDestroyed_) {
            super.showLoadProgress(withProgress);
        }
    }

    public void showRefreshProgress(boolean withProgress) {
        if (!viewDestroyed_) {
            super.showRefreshProgress(withProgress);
        }
    }

    public void showCommentList(List<Comment> commentList, int count) {
        if (!viewDestroyed_) {
            super.showCommentList(commentList, count);
        }
    }

    public void showCommentProgress(boolean withProgress) {
        if (!viewDestroyed_) {
            super.showCommentProgress(withProgress);
        }
    }

    public void show(Report report) {
        if (!viewDestroyed_) {
            super.show(report);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ReportDetailFragment_ .FragmentBuilder_, ReportDetailFragment>
    {


        @Override
        public ReportDetailFragment build() {
            // Returns the subclass, typed as ReportDetailFragment, with the arguments that the
            // builder has collected.
            ReportDetailFragment_ fragment_ = new ReportDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder so calls can be chained before build.
         */
        public ReportDetailFragment_ .FragmentBuilder_ reportId(String reportId) {
            args.putString(REPORT_ID_ARG, reportId);
            return this;
        }

    }

}
