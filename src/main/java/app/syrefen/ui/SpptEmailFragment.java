/*
 * Lists the download history for an email passed in the arguments. The view model is scoped to
 * this fragment and observed with the view lifecycle owner. A load is requested each time view
 * state is restored. Every state emission goes through SpptListDispatcher, which calls back into
 * showLoading, showList and showInfo here. showList drops repeated NOP and tax-year pairs before
 * giving the rows to the adapter.
 */
package app.syrefen.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import adapter2.ReportListAdapter;
import app.common3.ViewUtils;
import app.syrefen.SetmaViewModel;
import app.syrefen.SetmaViewModelImpl;
import app.syrefen.download.DownloadHistory;
import app.syrefen.download.DownloadHistories;
import app.syrefen.download.DownloadHistoriesResource;
import app.pkb.dialog.InfoDialog;
import app.res7.TextResIds;
import app.ui.binding10.ListLoaderBinding;

import java.util.ArrayList;
import java.util.List;

public class SpptEmailFragment extends Fragment implements SpptListView {

  private SetmaViewModel viewModel;
  private String email;
  private LegacyTracker progress;

  private ListLoaderBinding binding;

  public static SpptEmailFragment newInstance(String email) {
    Bundle b = new Bundle();
    b.putString("email", email);
    SpptEmailFragment f = new SpptEmailFragment();
    f.setArguments(b);
    return f;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle b = getArguments();
    if (b != null) {
      email = b.getString("email");
    }

  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = ListLoaderBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The provider returns the same instance across configuration changes while this fragment
    // lives. It must exist before onViewStateRestored, which runs later, calls loadSetma.
    viewModel = new ViewModelProvider(this).get(SetmaViewModelImpl.class);

    binding.imageView.setOnClickListener(this::hideView);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    viewModel.getState().observe(getViewLifecycleOwner(), this::onStateChanged);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    ViewUtils.setTextIfNotNull(binding.titleView, getString(TextResIds.emailTitle));

    // This runs on every view restoration, including after rotation, so the list is requested
    // again and a new tracker is created and logs again.
    viewModel.loadSetma(email);

    progress = LegacyTrackerFactory.create(getActivity());
    progress.logCode(TextResIds.analyticsEmailCode);
  }

  @Override
  public void onStateChanged(DownloadHistoriesResource resource) {
    SpptListDispatcher.dispatch(this, resource);
  }

  @Override
  public void showLoading(boolean show) {
    // Loader and content are always toggled in opposite directions, so exactly one of them is
    // visible.
    binding.loader.setVisibility(show ? View.VISIBLE : View.GONE);
    binding.contentLayout.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showInfo(String message) {
    InfoDialog.newInstance(message).show(SpptEmailFragment.this, "esspt_dl_info");
  }

  @Override
  public void showList(DownloadHistories histories) {
    List<DownloadHistory> filtered = new ArrayList<>();

    // Keep only the first history for each NOP and tax year pair
    for (DownloadHistory newItem : histories.getHistories()) {
      boolean isDuplicate = false;

      for (DownloadHistory existing : filtered) {
        if (existing.getNop().equals(newItem.getNop()) && existing.getTaxYear().equals(newItem.getTaxYear())) {
          isDuplicate = true;
          break;
        }
      }

      if (!isDuplicate) {
        filtered.add(newItem);
      }
    }

    // Visibility uses the unfiltered count, so the footer shows only when the incoming history
    // list is empty.
    binding.footerLayout.setVisibility(histories.getHistories().size() > 0 ? View.GONE : View.VISIBLE);

    ReportListAdapter adapter = new ReportListAdapter(filtered, SpptEmailFragment::onItemClicked);
    binding.recyclerView.setAdapter(adapter);
  }

  private static void onItemClicked(DownloadHistory item, int position) {

  }

  private void hideView(View view) {
    // This only hides the header; no code in this class shows it again.
    binding.headerLayout.setVisibility(View.GONE);
  }
}
