/*
 * Shows a read-only summary of a DlSpptData record and offers ways to change it. bindData fills
 * the text views from data, hides optional rows when values are missing, and picks the details or
 * footer layout by whether the record is personal. Two rows launch SyrefenActivity screens through
 * resultLauncher; a record they return is copied into the held data and the view is bound again.
 * The edit button hands data to the host's SyrefenNavigator, which is read from the activity in
 * onViewStateRestored.
 */
package app.syrefen.ui;

import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.ui.binding10.DetailItemBinding;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.SyrefenActivity;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;

public class SyrefenSummaryFragment extends Fragment {
  private static final org.slf4j.Logger logger = LoggerFactory.getLogger(SyrefenSummaryFragment.class);

  private DlSpptData data;
  private DetailItemBinding binding;
  private SyrefenNavigator navigator;

  /**
   * Registered as a field so it exists before the fragment is created, as the activity result API
   * requires; both launched screens report back through onDataResult.
   */
  private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
    new ActivityResultContracts.StartActivityForResult(),
    this::onDataResult
  );

  private String formatLocation() {
    if (data.getDownloaderLocation() == null) {
      return null;
    }

    return data.getDownloaderLocation().toString();
  }

  private String formatRelation() {
    if (data.getDownloaderRelation() == null) {
      return null;
    }

    return data.getDownloaderRelation().toString();
  }

  /**
   * Only RESULT_OK with an Intent counts, so cancelling leaves data and the view unchanged.
   * copyFrom fills the existing object instead of replacing the reference.
   */
  private void onDataResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
      DlSpptData data = (DlSpptData) result.getData().getSerializableExtra("data");

      this.data.copyFrom(data);

      bindData();
    }
  }

  private void onEditClicked(View view) {
    navigateToEdit();
  }

  private void onViewPdfClicked(View view) {
    Intent intent = SyrefenActivity.createEditDownloaderIntent(getActivity(), data);
    resultLauncher.launch(intent);
  }

  private void onViewDetailClicked(View view) {
    Intent intent = SyrefenActivity.createEditNopIntent(
      getActivity(), data
    );

    resultLauncher.launch(intent);
  }

  public static SyrefenSummaryFragment newInstance(DlSpptData data) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("data", data);

    SyrefenSummaryFragment fragment = new SyrefenSummaryFragment();
    fragment.setArguments(arguments);

    return fragment;
  }

  /**
   * Toggles visibility only and leaves the text as it was.
   */
  private void updateVisibility(TextView textView, String value) {
    if (value != null && !value.isEmpty()) {
      textView.setVisibility(View.VISIBLE);
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  private void bindOptionalText(TextView textView, String value) {
    if (value != null && !value.isEmpty()) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(value);
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  /**
   * Rows five and six only toggle visibility, while rows seven and eight receive the same NIK and
   * NPWP values as text. ninthText takes the relation directly, so a missing relation gives empty
   * text instead of hiding the row.
   */
  private void bindData() {
    binding.firstText.setText(data.getNop());
    binding.secondText.setText(data.getName());
    binding.thirdText.setText(data.getYear());
    binding.fourthText.setText(data.getEmail());

    updateVisibility(binding.fifthText, data.getDownloaderNik());
    updateVisibility(binding.sixthText, data.getDownloaderNpwp());

    bindOptionalText(binding.seventhText, data.getDownloaderNik());
    bindOptionalText(binding.eighthText, data.getDownloaderNpwp());

    binding.ninthText.setText(formatRelation());

    bindOptionalText(binding.tenthText, formatLocation());

    binding.eleventhText.setText(data.getDownloaderPhone());

    // contentLayout appears only when a location is set.
    if (data.getDownloaderLocation() != null) {
      binding.contentLayout.setVisibility(View.VISIBLE);
    } else {
      binding.contentLayout.setVisibility(View.GONE);
    }

    if (data.isPersonal()) {
      binding.detailsLayout.setVisibility(View.VISIBLE);
      binding.footerLayout.setVisibility(View.GONE);
    } else {
      binding.detailsLayout.setVisibility(View.GONE);
      binding.footerLayout.setVisibility(View.VISIBLE);
    }
  }

  protected void navigateToEdit() {
    navigator.onEditRequested(data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();

    if (arguments != null) {
      data = (DlSpptData) arguments.getSerializable("data");
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater layoutInflater,
    ViewGroup parent,
    Bundle s
  ) {
    binding = DetailItemBinding.inflate(layoutInflater, parent, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.actionButton.setOnClickListener(this::onEditClicked);
    binding.twelfthText.setOnClickListener(this::onViewPdfClicked);
    binding.thirteenthText.setOnClickListener(this::onViewDetailClicked);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Runs after onViewCreated each time the view is created, so navigator is set and the fields
    // are bound before the user can tap.
    navigator = (SyrefenNavigator) getActivity();
    bindData();
  }
}
