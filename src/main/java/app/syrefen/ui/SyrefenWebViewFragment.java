/*
 * Shows a help page in a WebView with an agreement checkbox that controls a confirm button.
 * Confirming passes data to the host's SyrefenNavigator. Tapping the caption opens a ConfirmDialog
 * that asks whether to close, and a positive answer finishes the activity. The dialog's answer
 * travels through the parent fragment manager under a key that onCreate and showCloseConfirmation
 * both set.
 */
package app.syrefen.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.image.options.StyleIds;
import app.ui.binding10.WebViewBinding;
import app.pkb.dialog.ConfirmDialog;
import app.feature.FeatureProviders;
import app.res7.TextResIds;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;

public class SyrefenWebViewFragment
  extends Fragment implements ConfirmDialog.ConfirmListener {
  private DlSpptData data;
  private SyrefenNavigator navigator;
  private WebViewBinding binding;

  private void onConfirmClicked(View view) {
    closeWithData();
  }

  private void onCloseClicked(View view) {
    showCloseConfirmation();
  }

  /**
   * The confirm button follows the checkbox, so unticking the box disables it again.
   */
  private void onAgreementChanged(CompoundButton checkBoxView, boolean isChecked) {
    binding.actionButton.setEnabled(isChecked);
  }

  public static SyrefenWebViewFragment newInstance(DlSpptData data) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("data", data);

    SyrefenWebViewFragment fragment = new SyrefenWebViewFragment();
    fragment.setArguments(arguments);

    return fragment;
  }

  /**
   * The URL comes from the help_url string in the feature provider's resources.
   */
  private void loadHelpUrl() {
    String url = FeatureProviders.getFeatureProvider(requireActivity().getApplication())
      .getResources()
      .getString(TextResIds.help_url);

    binding.webView.loadUrl(url);
  }

  /**
   * A positive answer to the close dialog ends the whole activity, not just this fragment.
   */
  @Override
  public void onPositive(Bundle data) {
    requireActivity().finish();
  }

  @Override
  public void onNegative(Bundle data) {

  }

  protected void closeWithData() {
    navigator.onCloseConfirmed(data);
  }


  protected void showCloseConfirmation() {
    ConfirmDialog confirmDialog = ConfirmDialog.createFromResources(
      requireActivity(),
      TextResIds.confirm_close_title,
      TextResIds.confirm_close_message,
      StyleIds.confirm_primary,
      StyleIds.confirm_secondary
    );

    // Must match the key registered in onCreate, or the dialog's answer never reaches the listener
    // registered there.
    confirmDialog.setResultKey("confirm.dlsppt.close");

    confirmDialog.show(
      getParentFragmentManager(),
      "confirm_close"
    );
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();

    if (arguments != null) {
      data = (DlSpptData) arguments.getSerializable("data");
    }

    // Tied to this fragment's lifecycle; the key matches the one set on the dialog in
    // showCloseConfirmation.
    getParentFragmentManager().setFragmentResultListener(
      "confirm.dlsppt.close", this,
      ConfirmDialog.createResultListener(this)
    );
  }

  @Override
  public View onCreateView(
    LayoutInflater layoutInflater,
    ViewGroup parent,
    Bundle s
  ) {
    binding = WebViewBinding.inflate(layoutInflater, parent, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.actionButton.setOnClickListener(this::onConfirmClicked);
    binding.captionText.setOnClickListener(this::onCloseClicked);
    // Stays disabled until the agreement box is ticked.
    binding.actionButton.setEnabled(false);


    binding.checkBox.setOnCheckedChangeListener(this::onAgreementChanged);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // The navigator lookup and the page load happen on every view creation, so the help page
    // reloads whenever the view is rebuilt.
    navigator = (SyrefenNavigator) getActivity();
    loadHelpUrl();
  }
}
