/*
 * Submits the DlSpptData from the arguments through a fragment-scoped view model and shows the
 * outcome. The switcher shows child 1 while waiting, and the submit starts 500 ms later. Each
 * state emission passes through SpptSubmitDispatcher back into the show methods here. Error,
 * not-valid, not-found and not-ready outcomes open PajakBottomDialogActivity and finish the host
 * activity. A data outcome reveals the content and arms the download button.
 */
package app.syrefen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.common3.CustomTabs;
import app.syrefen.SyrefenSubmitViewModel;
import app.syrefen.SyrefenSubmitViewModelImpl;
import app.syrefen.download.DownloadLink;
import app.res7.TextResIds;
import app.ui.binding10.ViewSwitcherBinding;

import id.go.evrazo.smartcity.jaki.pajak.common.PajakActivity;
import id.go.evrazo.smartcity.jaki.pajak.common.PajakBottomDialogActivity;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenSubmitViewState;

public class SpptStatusFragment extends Fragment implements SpptStatusView {

  private ViewSwitcherBinding binding;

  private DlSpptData spptData;

  private SyrefenSubmitViewModel viewModel;
  private LegacyTracker progress;

  public static SpptStatusFragment newInstance(DlSpptData spptData) {

    Bundle b = new Bundle();
    b.putSerializable("data", spptData);
    SpptStatusFragment f = new SpptStatusFragment();
    f.setArguments(b);
    return f;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle b = getArguments();
    if (b != null) {
      spptData = (DlSpptData) b.getSerializable("data");
    }

  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = ViewSwitcherBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    viewModel = new ViewModelProvider(this).get(SyrefenSubmitViewModelImpl.class);

    binding.firstText.setOnClickListener(this::onHomeClicked);

    viewModel.getState().observe(getViewLifecycleOwner(), this::onStateChanged);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // The submit is posted on the switcher, so it runs on the main thread after 500 ms. This
    // happens on every view restoration, so a recreated view submits again.
    binding.viewSwitcher.setDisplayedChild(1);
    binding.viewSwitcher.postDelayed(this::loadSpptData, 500);

    progress = LegacyTrackerFactory.create(getActivity());
    progress.logCode(TextResIds.analyticsStatusCode);
  }

  public void loadSpptData() {
    viewModel.submit(spptData);
  }

  @Override
  public void onStateChanged(SyrefenSubmitViewState state) {
    SpptSubmitDispatcher.dispatch(this, state);
  }

  @Override
  public void showLoading(boolean show) {
    // Shows child 1 whatever show is. The dispatcher calls this first, and each outcome handler
    // then switches to child 0, so a state outside the handled cases leaves child 1 on screen.
    binding.viewSwitcher.setDisplayedChild(1);
  }

  @Override
  public void showError(String message) {
    binding.viewSwitcher.setDisplayedChild(0);
    startActivity(PajakBottomDialogActivity.createMessageIntent(getActivity(), message));
    // Finishing the host after starting the dialog activity removes this screen from the task, so
    // going back from the dialog does not return here.
    getActivity().finish();
  }

  @Override
  public void showNotValid() {
    binding.viewSwitcher.setDisplayedChild(0);
    startActivity(PajakBottomDialogActivity.createUrlIntent(getActivity(), "file:///android_asset/pajak/syrefen/notvalid.html"));
    getActivity().finish();
  }

  @Override
  public void showNotFound() {
    binding.viewSwitcher.setDisplayedChild(0);
    startActivity(PajakBottomDialogActivity.createUrlIntent(getActivity(), "file:///android_asset/pajak/syrefen/notfound.html"));
    getActivity().finish();
  }

  @Override
  public void showNotReady() {
    binding.viewSwitcher.setDisplayedChild(0);
    startActivity(PajakBottomDialogActivity.createUrlIntent(getActivity(), "file:///android_asset/pajak/syrefen/notready.html"));
    getActivity().finish();
  }

  @Override
  public void showData(DownloadLink downloadLink) {
    binding.viewSwitcher.setDisplayedChild(0);

    binding.contentLayout.setVisibility(View.VISIBLE);

    // Set on each data state, replacing any earlier listener, so the button opens the most recent
    // link.
    binding.secondText.setOnClickListener(view -> onDownloadClicked(downloadLink, view));
  }

  private void onDownloadClicked(DownloadLink downloadLink, View view) {
    // If the link has no URL, the button does nothing.
    if (downloadLink.getDownloadUrl() != null) {
      CustomTabs.openInChrome(getActivity(), downloadLink.getDownloadUrl());
    }
  }

  private void onHomeClicked(View view) {
    openHome();
  }

  protected void openHome() {
    Intent i = PajakActivity.createIntent(getActivity());
    // CLEAR_TOP with SINGLE_TOP reuses a PajakActivity already in the task: activities above it
    // are cleared and it gets the intent in onNewIntent instead of a new instance being created.
    i.setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(i);
  }

}
