/*
 * Shows a dialog whose HTML message embeds the date thirty days ahead, formatted in the app
 * locale. Retry passes the reason from the arguments to lookUpPhone on the activity-scoped
 * CheckPhoneViewModel and closes the dialog, while continue only closes it.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.CheckPhoneViewModel;

import app.common3.ViewUtils;
import app.feature.FeatureProviders;
import app.image.options.ArrayIds;

import app.expiry.res.LayoutIds;
import app.expiry.res.StringIds;
import app.expiry.res.ViewIds;

import java.text.SimpleDateFormat;

public class ExpiryInfoFragment extends DialogFragment {

  /**
   * Taken from the activity's ViewModelProvider, so lookUpPhone in retryRequest still reaches a
   * live view model after dismiss.
   */
  private CheckPhoneViewModel viewModel;

  private String reason;

  private SimpleDateFormat dateFormat;

  private void onRetryClick(View v) {
    retryRequest();
  }

  private void onContinueClick(View v) {
    dismiss();
  }

  /**
   * Arguments survive fragment recreation, and onCreate reads the reason back with
   * requireArguments, which throws if the fragment was built without them.
   */
  public static ExpiryInfoFragment newInstance(String reason) {
    Bundle args = new Bundle();
    args.putString("reason", reason);
    ExpiryInfoFragment fragment = new ExpiryInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void retryRequest() {
    viewModel.lookUpPhone(reason);
    dismiss();
  }

  @Override
  public int getTheme() {
    return ArrayIds.expiryInfo;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = requireArguments();
    this.reason = args.getString("reason");
    // Built once per instance in the locale FeatureProviders returns; MMMM gives the full month
    // name.
    this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", FeatureProviders.getLocale(requireContext()));
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
   return inflater.inflate(LayoutIds.expiryInfo, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    viewModel = new ViewModelProvider(requireActivity()).get(CheckPhoneViewModel.class);
    TextView expiryLabelView = view.findViewById(ViewIds.expiryText);
    view.findViewById(ViewIds.retryButton).setOnClickListener(this::onRetryClick);
    view.findViewById(ViewIds.continueButton).setOnClickListener(this::onContinueClick);
    // The L keeps the product long: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above
    // the int limit of 2,147,483,647, so int arithmetic would overflow.
    String expiryDate = dateFormat.format(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000);
    ViewUtils.setHtmlText(expiryLabelView, getString(StringIds.expiryMessage, expiryDate));
  }
}
