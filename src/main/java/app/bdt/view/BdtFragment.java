/*
 * Shows a pull-to-refresh list of items for the current member and opens a detail screen when one
 * is tapped. Once the view exists, it gets the fragment-scoped view model, wires refresh and the
 * header's help screen, observes a member-state stream and a list-state stream, and asks for data.
 * Member states pass through BdtProfileStateDispatcher into onProfileLoaded, which saves the
 * member's id and name and asks for that member's list. List states pass through
 * BdtViewStateDispatcher into showLoading, showBdtList and showError.
 */
package app.bdt.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calviza.viewmodel2.CalvizaInfoContract;
import app.calviza.viewmodel2.CalvizaInfoViewModel;
import app.bdt2.BdtAdapter;
import app.bdt.model.BdtResult;
import app.home.binding.RefreshListBinding;
import app.picker.ItemClickListener;
import app.pkb.dialog.ExitDialog;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTDetailActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.activity.BDTHelpActivity;
import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;

import java.util.List;

import model.verification.MemberState;
import model.verification.RegistrationRecord;

/**
 * BdtFragment to show BDT info.
 */
public class BdtFragment extends Fragment implements BdtListView, BdtProfileView, ItemClickListener<BDTItem> {

  /**
   * Set in onCreateView. The view setup and the list, loading and error callbacks all read it.
   */
  private RefreshListBinding binding;

  /**
   * View model.
   */
  private CalvizaInfoContract viewModel;

  /**
   * Stays empty until onProfileLoaded runs. It and username are passed on to the detail screen.
   */
  private String nik = "";

  private String username = "";

  private RegistrationRecord profile;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments throws if the fragment has no arguments bundle. newInstance always attaches
    // one.
    this.profile = (RegistrationRecord) requireArguments().getSerializable("profile");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = RefreshListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Scoped to this fragment, so the same view model and its pending state survive a recreated
    // view.
    this.viewModel = new ViewModelProvider(this).get(CalvizaInfoViewModel.class);
    binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.refresher.setOnRefreshListener(this::refreshData);
    binding.header.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), BDTHelpActivity.class);
        startActivity(intent);
      }
    });
    // Bound to the view lifecycle so no state is delivered to a destroyed view and its stale
    // binding.
    viewModel.getBdtState().observe(getViewLifecycleOwner(), this::onStateChanged);
    viewModel.getListState().observe(getViewLifecycleOwner(), this::onUiState);

    // Runs on every view creation. Pull-to-refresh repeats the same call.
    fetchBdt();
  }

  /**
   * Fetch bdt list.
   */
  private void fetchBdt() {
    this.viewModel.loadBdt();
  }

  /**
   * Refresh BDT data.
   */
  private void refreshData() {
    fetchBdt();
  }

  /**
   * Instantiate the fragment.
   *
   * @return BdtFragment.
   */
  public static BdtFragment newInstance() {
    Bundle args = new Bundle();
    BdtFragment fragment = new BdtFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void showBdtInfo(String message) {
    ExitDialog exitDialog = ExitDialog.newInstance(message);
    exitDialog.show(getParentFragmentManager(), "bdt_info");
  }

  @Override
  public void onProfileLoaded(RegistrationRecord profile) {
    // Each member state that carries a member starts a list load for that member's national id.
    this.viewModel.loadList(profile.getNationalId());
    this.nik = profile.getNationalId();
    this.username = profile.getName();
  }

  @Override
  public void onStateChanged(MemberState state) {
    BdtProfileStateDispatcher.dispatch(this, state);
  }

  @Override
  public void showLoading(boolean isLoading) {
    // Driven by both the member stream and the list stream. Whichever dispatches last sets the
    // spinner.
    binding.refresher.setRefreshing(isLoading);
  }

  @Override
  public void showError(String message) {
    // Messages that arrive while the fragment is not resumed are dropped, not queued.
    if (isResumed()) {
      showBdtInfo(message);
    }
  }

  public void onUiState(BdtResult state) {
    BdtViewStateDispatcher.dispatch(this, state);
  }

  @Override
  public void onItemClick(BDTItem item, int position) {
    Intent intent = new Intent(getActivity(), BDTDetailActivity.class);
    intent.putExtra("VALUE_BDT", item);
    intent.putExtra("VALUE_BDT_TITLE", item.getLabel());
    intent.putExtra("VALUE_BDT_STATUS", item.getStatusDTKS());
    // The year comes from the first entry of the item's year list.
    intent.putExtra("VALUE_YEAR", item.getDataTahun().get(0).getYear());
    intent.putExtra("VALUE_BDT_USERNAME", this.username);
    intent.putExtra("VALUE_BDT_NIK", this.nik);
    intent.putExtra("VALUE_BDT_ID", item.getId());
    getActivity().startActivity(intent);
  }

  @Override
  public void showBdtList(List<BDTItem> bdtList) {
    // For a non-empty list, the update text is taken from the first item, the list and footer are
    // shown, and a new adapter replaces the old one. For an empty list, the list and footer are
    // hidden and the empty section is shown.
    if (!bdtList.isEmpty()) {
      binding.emptyText.setVisibility(View.VISIBLE);
      binding.emptyText.setText("Terakhir diperbaruhi : " + bdtList.get(0).getPeriodeUpdate());
      binding.footer.setVisibility(View.VISIBLE);
      binding.section.getRoot().setVisibility(View.GONE);
      binding.list.setVisibility(View.VISIBLE);
      BdtAdapter adapter = new BdtAdapter(bdtList, this, getActivity());
      binding.list.setAdapter(adapter);
    } else {
      binding.footer.setVisibility(View.GONE);
      binding.list.setVisibility(View.GONE);
      binding.section.getRoot().setVisibility(View.VISIBLE);
    }
  }


}
