/*
 * Shows the years that have health-aid data and opens a calviza list for the year the user taps. A
 * fragment-scoped ContentViewModel loads the data when the view is created and on pull-to-refresh.
 * Each ResultWrapper passes through HealthAidYearDispatcher into setRefreshing, showYears and
 * showError. Search and help taps are forwarded to the hosting activity through YearListHost.
 */
package app.calviza.health;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import kesehatan.BantuanKesehatanYearAdapter;
import res.StringRes;
import app.binding6.SwipeTabsBinding;
import app.content.ContentViewModel;
import app.content.ContentViewModelImpl;
import result.HealthAidList;
import result.ResultWrapper;

import id.go.evrazo.smartcity.jaki.calviza.common.CalvizaListActivity;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.calviza.kesehatan.model.BantuanKesehatanYearItem;

import java.util.List;

public class HealthAidYearListFragment extends Fragment implements HealthAidYearView {

  /**
   * Must be implemented by the hosting activity: onViewCreated casts getActivity() to this type,
   * and that cast throws ClassCastException for an activity that does not implement it.
   */
  public interface YearListHost {
    void onSearchClicked();

    void onHelpClicked();
  }

  private YearListHost host;

  private SwipeTabsBinding binding;
  private ContentViewModel viewModel;

  private void loadYears() {
    viewModel.loadData();
  }

  private void reloadYears() {
    // Same request as loadYears; registered as the pull-to-refresh listener.
    viewModel.loadData();
  }

  /**
   * Opens the calviza list for the clicked item's year, under the fixed health-aid id and label.
   */
  private void openYearDetail(BantuanKesehatanYearItem item, int position) {
    CalvizaItem calviza = new CalvizaItem();
    calviza.setId(getString(StringRes.healthAidItemId));
    calviza.setLabel(getString(StringRes.healthAidItemLabel));
    startActivity(CalvizaListActivity.createIntentWithYear(requireActivity(),
        calviza, item.getTahun()));
  }

  public HealthAidYearListFragment() {
    // Required empty public constructor
  }

  public static HealthAidYearListFragment newInstance() {
    Bundle args = new Bundle();
    HealthAidYearListFragment fragment = new HealthAidYearListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void onSearchClick(View view) {
    host.onSearchClicked();
  }

  private void onHelpClick(View view) {
    host.onHelpClicked();
  }

  @Override
  public void onYearsState(ResultWrapper state) {
    HealthAidYearDispatcher.dispatchYearListState(this, state);
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    binding.refreshLayout.setRefreshing(refreshing);
  }

  @Override
  public void showYears(HealthAidList list) {
    List<BantuanKesehatanYearItem> dataList = list.getList();
    // The heading is shown for both outcomes; showError is the only method here that hides it.
    binding.heading.setVisibility(View.VISIBLE);
    if (dataList.size() == 0) {
      binding.switcher.setDisplayedChild(1);
    } else {
      binding.switcher.setDisplayedChild(0);
      var adapter = new BantuanKesehatanYearAdapter(list.getList(),
          this::openYearDetail);
      binding.list.setAdapter(adapter);
      binding.titleItem.lastUpdateText.setText(list.getLastUpdate());
    }
  }

  @Override
  public void showError(String errorMessage) {
    binding.heading.setVisibility(View.GONE);
    binding.bodyItem.messageLayout.setVisibility(errorMessage != null ? View.VISIBLE : View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    binding = SwipeTabsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Taken from the activity each time a view is created; only the search and help clicks use it.
    host = (YearListHost) getActivity();
    ViewModelProvider viewModelStore = new ViewModelProvider(this);
    viewModel = viewModelStore.get(ContentViewModelImpl.class);

    binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));

    binding.refreshLayout.setOnRefreshListener(this::reloadYears);
    binding.panel.setOnClickListener(this::onHelpClick);
    binding.icon.setOnClickListener(this::onSearchClick);

    viewModel.getData().observe(getViewLifecycleOwner(), this::onYearsState);

    // The initial load comes after the observer is registered, so its states reach showYears
    // through the dispatcher.
    loadYears();
  }
}
