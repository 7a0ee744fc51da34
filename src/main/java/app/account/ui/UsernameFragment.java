/*
 * Registration step that reads a username, requires it to be non-empty and to match a pattern,
 * then asks the activity-scoped RegisterViewModel to check it through checkEmail. The check state
 * is observed and routed through UsernameStateRouter back to this fragment. Progress toggles the
 * progress bar and errors open an alert dialog. An available name is stored in the registration
 * form before the wizard moves to USER_NAME_RETRIEVED, while a taken name opens an unavailable
 * dialog.
 */
package app.account.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import account.viewmodel.RegisterContract;
import account.viewmodel.RegisterViewModel;

import app.binding5.ProgressFormBinding;
import app.common3.EditTextUtils;
import app.common3.FormWatcher;
import app.image.options.StyleIds;
import app.resources.StringIds;

import id.go.evrazo.smartcity.jaki.account.model.RegisterWizardStep;

import java.util.regex.Pattern;

import state.CheckState;

public class UsernameFragment extends Fragment implements UsernameView {

  private static final Logger LOG = LoggerFactory.getLogger(UsernameFragment.class);

  private ProgressFormBinding binding;

  private FormWatcher presenter;

  private Pattern usernamePattern;

  private RegisterContract viewModel;


  private void onSubmitClick(View v) {
    submitUsername();
  }

  private void showMessageDialog(String message) {
    AlertDialogFragment.newInstance(getString(StringIds.errorTitle), message).show(getParentFragmentManager(), "username_dialog");
  }

  public static UsernameFragment newInstance() {
    Bundle args = new Bundle();
    UsernameFragment fragment = new UsernameFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onUsernameResult(boolean result, String username) {
    if (result) {
      viewModel.getRegistrationForm().setUsername(username);
      // The username is stored before the step changes, so the form already holds it when the new
      // step is published.
      viewModel.resetCheck();
      viewModel.setWizardStep(RegisterWizardStep.USER_NAME_RETRIEVED);
    } else {
      AlertDialogFragment.newInstance(getString(StringIds.unavailableTitle), getString(StringIds.unavailableMessage)).show(getParentFragmentManager(), "username_unavailable");
    }
  }

  @Override
  public void setProgressVisible(boolean visible) {
    // GONE also frees the bar's layout space.
    binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showError(String message) {
    showMessageDialog(message);
  }

  protected void submitUsername() {
    String username = binding.inputField.getText().toString();
    if (EditTextUtils.setRequiredErrors(StyleIds.requiredMessage, binding.inputField)) return;
    // Needs at least six letters, digits, underscores or dots and nothing else: abc_12 passes,
    // while abc12 (five characters) and ab c12 (a space) fail.
    if (!usernamePattern.matcher(username).matches()) {
      binding.inputField.setError(getString(StringIds.invalidUsername));
      return;
    }
    viewModel.checkEmail(username);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Compiled once per fragment instance and reused on every submit.
    usernamePattern = Pattern.compile("^[a-zA-Z_0-9.]{6,}$");
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = ProgressFormBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Activity-scoped, so the registration form and wizard step are shared with the other steps of
    // the same activity.
    viewModel = new ViewModelProvider(requireActivity()).get(RegisterViewModel.class);
    // The subtitle view serves as the submit control and is also handed to FormWatcher along with
    // the input field.
    binding.subtitleView.setOnClickListener(this::onSubmitClick);
    presenter = new FormWatcher(binding.subtitleView, binding.inputField);
    presenter.watch();
    viewModel.getCheckState().observe(getViewLifecycleOwner(), this::onStateChanged);
  }

  @Override
  public void onStateChanged(CheckState state) {
    UsernameStateRouter.dispatch(this, state);
  }
}
