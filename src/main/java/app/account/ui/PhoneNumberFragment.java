/*
 * Form that prefills a phone number from its arguments, checks that the field is filled, and sends
 * it to updatePhone on a ProfileComponentViewModel scoped to this fragment. The view model's state
 * LiveData is observed and handed to ProfileStateRouter, which calls back into the ProfileView
 * methods here. Those calls toggle the progress switcher, show a toast or error dialog, and on
 * completion finish the activity with RESULT_OK. Error dialogs raised while the fragment is not
 * resumed wait in a RunnableQueue until onResume.
 */
package app.account.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.ProfileComponentContract;
import account.viewmodel.ProfileComponentViewModel;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.common3.EditTextUtils;
import app.common3.RunnableQueue;
import app.common3.ToastUtils;
import app.image.options.StyleIds;
import app.pkb.dialog.InfoDialog;
import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;

import id.go.evrazo.smartcity.jaki.account.model.ProfileComponentViewState;

@Deprecated
public class PhoneNumberFragment extends Fragment implements ProfileView {

  private EditText phoneInput;

  private ViewSwitcher switcher;

  private String phoneNumber;

  /**
   * Holds deferred error dialogs, because showing a DialogFragment commits a fragment transaction,
   * and that fails once the state has been saved.
   */
  private RunnableQueue pendingActions;

  private LegacyTracker analytics;

  private ProfileComponentContract viewModel;

  private void onNextClick(View v) {
    submitPhone();
  }

  private void showErrorDialog(String message) {
    InfoDialog.newInstance(message).show(getParentFragmentManager(), "profile_component_error");
  }

  private void showErrorAfterResume(String message) {
    showErrorDialog(message);
  }

  public static PhoneNumberFragment newInstance(String phoneNumber) {
    Bundle args = new Bundle();
    args.putString("phoneNumber", phoneNumber);
    PhoneNumberFragment fragment = new PhoneNumberFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onFinished() {
    getActivity().setResult(Activity.RESULT_OK);
    getActivity().finish();
  }

  @Override
  public void setProgressVisible(boolean visible) {
    switcher.setDisplayedChild(visible ? 1 : 0);
  }

  @Override
  public void showError(String message) {
    if (isResumed()) {
      showErrorDialog(message);
    } else {
      pendingActions.enqueue(() -> showErrorAfterResume(message));
    }
  }

  protected void submitPhone() {
    // Logged before validation, so taps on an empty field are counted too.
    analytics.logCodes(StringIds.submitEventCategory, StringIds.submitEventAction);
    // When setRequiredErrors reports an error, the view model is never called.
    if (EditTextUtils.setRequiredErrors(StyleIds.requiredMessage, phoneInput)) return;
    String phoneNumber = phoneInput.getText().toString();
    viewModel.updatePhone(phoneNumber);
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showText(getActivity(), message);
  }

  @Override
  public void onStateChanged(ProfileComponentViewState state) {
    ProfileStateRouter.dispatch(this, state);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Null when the fragment was created without newInstance, in which case phoneNumber stays
    // null.
    Bundle args = getArguments();
    if (args != null) {
      phoneNumber = args.getString("phoneNumber");
    }
    pendingActions = new RunnableQueue();
    analytics = LegacyTrackerFactory.create(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.phoneNumberForm, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    pendingActions.runAll();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Scoped to this fragment, so its state is discarded with the fragment instead of being shared
    // with the activity.
    viewModel = new ViewModelProvider(this).get(ProfileComponentViewModel.class);
    switcher = view.findViewById(ViewIds.progressSwitcher);
    phoneInput = view.findViewById(ViewIds.phoneInput);
    view.findViewById(ViewIds.nextButton).setOnClickListener(this::onNextClick);
    phoneInput.setText(phoneNumber);
    // Bound to the view lifecycle, so the observer is dropped with the view and added again when
    // the view is recreated.
    viewModel.getState().observe(getViewLifecycleOwner(), this::onStateChanged);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    analytics.logCode(StringIds.screenName);
    // Runs after onViewCreated on every view creation, so viewModel is already assigned and the
    // observer already registered when start is called.
    viewModel.start();
  }
}
