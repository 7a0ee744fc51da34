/*
 * Subclass of ReportCommentFragment that supplies its layout, views, argument and menu using
 * AndroidAnnotations helper types. In onCreate it copies the reportId argument before the parent
 * builds its presenter. onCreateView inflates the layout, and onViewCreated fires the notifier so
 * onViewChanged assigns every protected view field. onDestroyView nulls those fields and sets
 * viewDestroyed_, after which each presenter-facing method returns without calling the parent, so
 * late callbacks never touch missing views. The options menu adds a refresh action, and
 * FragmentBuilder_ offers a chained way to build the fragment with a report id.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportCommentFragment_
      extends ReportCommentFragment
      implements BeanHolder, HasViews, OnViewChangedListener
  {

  /**
   * The same string is used as a literal in FragmentBuilder_.reportId, so both entry points fill
   * the key that injectFragmentArguments_ reads.
   */
  public static final String REPORT_ID_ARG = "reportId";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  /**
   * Starts true so that view callbacks made before onCreateView are dropped; being volatile, a
   * change is visible to any thread that reads it.
   */
  private volatile boolean viewDestroyed_ = true;

  /**
   * Beans are keyed by their class; getBean returns null for a class that was never put.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this instance's notifier so that init_ registers this fragment on it, then restores
    // the previous one. init_ runs before super.onCreate so reportId is set before
    // providePresenter reads it.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Before the view is created or after it is destroyed, every lookup gives null.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A non-null view from super takes precedence; otherwise the layout is inflated with
    // attachToRoot false, leaving the fragment manager to add it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_report_comment, container, false);
    }
    viewDestroyed_ = false;
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls every bound view so the retained instance holds no reference to the old view tree;
    // viewDestroyed_ then blocks the guarded methods.
    contentView_ = null;
    channelIconView = null;
    reportIdView = null;
    reportDescription = null;
    categoryView = null;
    statusView = null;
    regionDateView = null;
    commentLayout = null;
    swipeRefreshLayout = null;
    noCommentView = null;
    recyclerView = null;
    reportGroup = null;
    viewDestroyed_ = true;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    // Required for onCreateOptionsMenu to be called, which adds the refresh item.
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged so the fields are bound before onActivityCreated uses them.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ReportCommentFragment_.FragmentBuilder_ builder() {
    return new ReportCommentFragment_.FragmentBuilder_();
  }

  @Override
  public<T extends Object> T getBean(Class<T> beanClazz) {
    return ((T) beans_.get(beanClazz));
  }

  @Override
  public<T extends Object> void putBean(Class<T> beanClazz, T bean) {
    beans_.put(beanClazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    channelIconView = ((ImageView) hasViews.internalFindViewById(R.id.channel_icon_view));
    reportIdView = ((TextView) hasViews.internalFindViewById(R.id.report_id_view));
    reportDescription = ((TextView) hasViews.internalFindViewById(R.id.report_description));
    categoryView = ((TextView) hasViews.internalFindViewById(R.id.category_view));
    statusView = ((TextView) hasViews.internalFindViewById(R.id.status_view));
    regionDateView = ((TextView) hasViews.internalFindViewById(R.id.region_date_view));
    commentLayout = ((ViewGroup) hasViews.internalFindViewById(R.id.comment_layout));
    swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipe_refresh_layout));
    noCommentView = ((TextView) hasViews.internalFindViewById(R.id.no_comment_view));
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
    reportGroup = ((View) hasViews.internalFindViewById(R.id.report_group));
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Missing arguments or a missing key leave reportId null.
    if (args_!= null) {
      if (args_.containsKey(REPORT_ID_ARG)) {
        reportId = args_.getString(REPORT_ID_ARG);
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.fragment_comment, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The refresh item reloads through refreshAction and consumes the event; other items go to the
    // parent.
    if (item.getItemId()== R.id.action_refresh) {
      refreshAction();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showReport(final Report report) {
    // Each guarded method below follows this pattern: while the view is gone, the call is dropped,
    // not queued.
    if (!viewDestroyed_) {
      super.showReport(report);
    }
  }

  @Override
  public void refreshComment(final List<Comment> comments, final int totalComment) {
    if (!viewDestroyed_) {
      super.refreshComment(comments, totalComment);
    }
  }

  @Override
  public void updateComment(final List<Comment> comments, final int totalComment) {
    if (!viewDestroyed_) {
      super.updateComment(comments, totalComment);
    }
  }

  @Override
  public void showProgress(final boolean state) {
    if (!viewDestroyed_) {
      super.showProgress(state);
    }
  }

  @Override
  public void showMessage(final String message) {
    if (!viewDestroyed_) {
      super.showMessage(message);
    }
  }

  @Override
  public void showToast(final String message) {
    if (!viewDestroyed_) {
      super.showToast(message);
    }
  }

  @Override
  public void onPostCommentSuccess(final Report report) {
    // Dropping this call also means the host is not notified and no report broadcast is sent.
    if (!viewDestroyed_) {
      super.onPostCommentSuccess(report);
    }
  }

  @Override
  public void onPostCommentFailed() {
    if (!viewDestroyed_) {
      super.onPostCommentFailed();
    }
  }

  @Override
  public void updateCommentCount(final int totalComment) {
    if (!viewDestroyed_) {
      super.updateCommentCount(totalComment);
    }
  }

  @Override
  public void onLoadMoreComment() {
    // Guarded too, so a late adapter request does not ask the presenter for more comments once the
    // view is gone.
    if (!viewDestroyed_) {
      super.onLoadMoreComment();
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<ReportCommentFragment_.FragmentBuilder_, ReportCommentFragment>
    {

    @Override
    public ReportCommentFragment build() {
      // Builds the subclass, as newInstance does, with the collected arguments.
      ReportCommentFragment_ fragment_ = new ReportCommentFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public ReportCommentFragment_.FragmentBuilder_ reportId(String reportId) {
      args.putString("reportId", reportId);
      return this;
    }

  }

}
