/*
 * Lists reports and lets the user search, sort, filter and switch layout, passing each choice to
 * one ReportListFragment that holds the current filter. The toolbar, filter bar and search bar are
 * driven by mediator objects that call back into this activity, and the sort and filter dialogs
 * answer through listener methods. A filter with a radius first opens a location dialog, and the
 * location found is set on that filter before the list applies it. When a location arrives while
 * the activity is not resumed, the work is queued and replayed in onResume.
 */
package id.go.evrazo.smartcity.jaki.report;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.ToolbarWithIconMediator;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportLayout;
import id.go.evrazo.smartcity.jaki.report.model.SortOption;
import id.go.evrazo.smartcity.jaki.report.view.ReportGetNearestLocationFragment;
import id.go.evrazo.smartcity.jaki.report.view.ReportListFilterFragment;
import id.go.evrazo.smartcity.jaki.report.view.ReportListFilterMediator;
import id.go.evrazo.smartcity.jaki.report.view.ReportListFragment;
import id.go.evrazo.smartcity.jaki.report.view.ReportSearchMediator;
import id.go.evrazo.smartcity.jaki.report.view.ReportSortDialogFragment;
import id.go.evrazo.smartcity.jaki.utils.DefaultTextWatcher;
import id.go.evrazo.smartcity.jaki.utils.KeyboardUtil;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportListActivity extends AppCompatActivity
    implements ReportListFilterMediator.Listener, ReportSortDialogFragment.Listener,
    ReportSearchMediator.Listener, ReportListFilterFragment.Listener,
    ReportGetNearestLocationFragment.Listener, ReportListFragment.Listener {

  private static final Logger logger = LoggerFactory.getLogger(ReportListActivity.class);

  public static final Intent newIntent(Context context, String title, ReportFilter filter) {
    Intent intent = newIntent(context);
    intent.putExtra("filter", filter);
    intent.putExtra("title", title);
    return intent;
  }

  public static final Intent newIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, ReportListActivity_.class);
    return intent;
  }

  /**
   * Initial filter shared by the filter mediator and the first list fragment; filters applied
   * later live in the list fragment, not in this field.
   */
  protected ReportFilter filter;

  protected String title;

  protected View toolbarIconGroup;

  protected View filterGroup;

  protected View searchGroup;

  /**
   * searchView and clearButton are dereferenced in initSearchView, so both must be set before
   * onCreate reaches it.
   */
  protected EditText searchView;

  protected View clearButton;

  private ToolbarWithIconMediator toolbarWithIcon;

  private ReportListFilterMediator filterMediator;

  private ReportSearchMediator searchMediator;

  private ReportListFragment listFragment;

  private Analytics analytics;

  private RunnableQueue pendingFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_report_list);

    analytics = Analytics.newInstance(this);

    toolbarWithIcon = new ToolbarWithIconMediator(toolbarIconGroup);
    // A null title falls back to the generic report feature label.
    toolbarWithIcon.setTitle(title != null ? title : getString(R.string.label_report_feature));
    toolbarWithIcon.setIcon(R.drawable.ic_module_report);
    toolbarWithIcon.setUpListener(view -> finish());

    filterMediator = new ReportListFilterMediator(filterGroup, filter, this);
    searchMediator = new ReportSearchMediator(searchGroup, this);

    pendingFragment = new RunnableQueue();

    initSearchView();
    initFragment();
  }

  private void initFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();

    // Reusing the fragment restored under its tag keeps its loaded list and current filter,
    // instead of starting again from the launch filter.
    listFragment = (ReportListFragment) fragmentManager.findFragmentByTag("response_list");
    if (listFragment == null) {
      listFragment = ReportListFragment.newInstance(filter);

      fragmentManager.beginTransaction()
          .replace(R.id.content_view, listFragment, "response_list").commit();
    }
  }

  private void initSearchView() {
    // Sets the starting visibility, since the watcher only reacts to later edits.
    showHideClearButton();

    searchView.addTextChangedListener(new DefaultTextWatcher() {
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        showHideClearButton();
      }
    });
  }

  private void showHideClearButton() {
    // For example, the text "bus" has length 3 and shows the button; empty text hides it with
    // GONE, so it takes no space.
    clearButton.setVisibility(searchView.getText().length() > 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs location results that arrived while the activity was not resumed, now that the dialog
    // can be dismissed safely.
    pendingFragment.executeAll();
  }

  @Override
  public void onLayoutOptionClicked(ReportLayout layout) {
    listFragment.setLayout(layout);
    analytics.trackAction(R.string.analytics_category_report,
        R.string.analytics_action_report_change_layout);
  }

  @Override
  public void onFilterButtonClicked() {
    ReportListFilterFragment filterFragment = ReportListFilterFragment.newInstance();
    // Seeds the dialog with the filter the list currently uses, not the launch filter, so earlier
    // choices stay selected.
    filterFragment.setFilter(listFragment.getFilter());
    filterFragment.show(getSupportFragmentManager(), "crm_filter");
    analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_show_filter);
  }

  @Override
  public void onSortButtonClicked() {
    // The current sort option is passed so the dialog can mark it; the user's pick comes back
    // through onSortBy.
    ReportSortDialogFragment.newInstance(listFragment.getFilter().getSortOption())
        .show(getSupportFragmentManager(), "crmreport_sort");
    analytics.trackAction(R.string.analytics_category_report, R.string.analytics_action_report_show_sort);
  }

  @Override
  public void onSortBy(SortOption sortOption) {
    listFragment.setSortOption(sortOption);
  }

  @Override
  public void onSearchClicked(@NonNull String term) {
    listFragment.search(term);
    KeyboardUtil.mayHideSoftKeyboard(this);
  }

  @Override
  public void onApplyFilter(@NonNull ReportListFilterFragment filterFragment,
      @NonNull ReportFilter filter) {

    // The dialog is dismissed in both branches, so at most the location dialog stays on screen.
    filterFragment.dismiss();

    // With a radius, applying waits for the current location; without one, the filter goes to the
    // list at once.
    if (filter.getRadius() != null) {
      getCurrentLocation(filter);
    } else {
      listFragment.apply(filter);
    }
  }

  protected void clearButtonClicked() {
    // Clearing the text also hides the clear button through the watcher; the list fragment then
    // gets the empty string as its new term.
    searchView.setText("");
    listFragment.search("");
    KeyboardUtil.mayHideSoftKeyboard(this);
  }

  private void getCurrentLocation(ReportFilter filter) {
    ReportGetNearestLocationFragment locationFragment = ReportGetNearestLocationFragment.newInstance();
    // The filter is kept in the fragment arguments until a location arrives.
    locationFragment.getArguments().putSerializable("filter", filter);
    locationFragment.show(getSupportFragmentManager(), "crm_list_location");
  }

  @Override
  public void onLocationUpdate(@NonNull ReportGetNearestLocationFragment fragment,
      @NonNull Location location) {
    logger.debug("Got location: {}", location);
    // Dismissing a dialog commits a fragment transaction, which throws IllegalStateException after
    // the state is saved, so the work is queued unless the activity is resumed.
    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      dismissAndApplyLocation(fragment, location);
    } else {
      pendingFragment.queue(() -> dismissAndApplyLocation(fragment, location));
    }
  }

  private void dismissAndApplyLocation(@NonNull ReportGetNearestLocationFragment fragment,
      @NonNull Location location) {
    // The filter is the one getCurrentLocation stored in the dialog's arguments, so the radius the
    // user chose is kept and only the location is added.
    ReportFilter filter = (ReportFilter) fragment.getArguments().getSerializable("filter");
    fragment.dismiss();
    filter.setLocation(
        id.go.evrazo.smartcity.jaki.common.model.Location.fromAndroidLocation(location));
    listFragment.apply(filter);
  }

  @Override
  public void onListUpdated(@NonNull ReportListFragment fragment,
      int totalCount,
      @Nullable List<Report> reports) {
    // Do nothing.
  }
}
